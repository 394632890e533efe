// Stand-in for the club's content server: the signed-in user's email (give, change, confirm by the mailed link, resend) and nickname, and the app's statistics.
package stubs;

import java.util.*;

import static stubs.Api.*;

public class ShellApi {
    static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";

    /** api/user/email: action "1" gives or changes the email (a password too with need_password), "2" resends the link, "3" the state; replies login_user. */
    static String email(Map<String, String> p) throws Exception {
        Map<String, String> u = user(p);
        if (u == null) return nok("login_user", "login_needed");
        String action = f(p, "action"), email = f(p, "email");
        if (action.equals("1")) {
            if (!email.matches(EMAIL)) return nok("login_user", "err_wrong_email");
            Map<String, String> owner = s().userByField("email", email);
            if (owner != null && owner != u) return nok("login_user", "reg_email_exists");
            u.put("email", email);
            if (f(p, "need_password").equals("1") && u.getOrDefault("password", "").isEmpty()) {
                u.put("password", Long.toString(new Random().nextLong() & Long.MAX_VALUE, 36).substring(0, 8));
                u.put("password_new", "1");
            }
            u.put("confirm_sent", "0");
            if (!sendConfirmation(u)) return nok("login_user", "email_confirm_limit");
        } else if (action.equals("2")) {
            if (!"1".equals(u.get("need_confirm"))) return nok("login_user", "email_already_confirmed");
            if (!sendConfirmation(u)) return nok("login_user", "email_confirm_limit");
        }
        return loginReply(u, null, "");
    }

    /** Mails (to this server's log) a new confirmation link, while fewer than the header's reg_confirm_max were sent. */
    static boolean sendConfirmation(Map<String, String> u) throws Exception {
        int sent = num(u.getOrDefault("confirm_sent", "0"));
        int max = elements("main_data.xml", "header").stream().mapToInt(h -> num(h.getAttribute("reg_confirm_max"))).findFirst().orElse(0);
        if (max > 0 && sent >= max) return false;
        String code = UUID.randomUUID().toString().replace("-", "");
        u.put("need_confirm", "1");
        u.put("confirm_code", code);
        u.put("confirm_sent", String.valueOf(sent + 1));
        System.out.println("mail to " + u.get("email") + ": confirm at " + StubServer.base + "api/user/email_confirmed?user_id=" + u.get("user_id") + "&code=" + code
                + (u.remove("password_new") != null ? " (password " + u.get("password") + ")" : ""));
        return true;
    }

    /** The mailed link: the code confirms the email it was sent for. */
    static String emailConfirmed(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null || !f(p, "code").equals(u.get("confirm_code"))) return nok("login_user", "email_confirm_invalid");
        u.put("need_confirm", "0");
        u.remove("confirm_code");
        return loginReply(u, null, "");
    }

    /** api/user/nickname: saves reg_nick when it is free (replies as the nickname check, with suggestions when taken). */
    static String nickname(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("check_nickname", "login_needed");
        String reply = checkNickname(p);
        if (reply.contains("status=\"OK\"")) u.put("nick", f(p, "reg_nick"));
        return reply;
    }

    /** stats: counts each queued entry ("a,b,...,time" joined by ";") of user_stats (stat id), sponsor_stats (banner, position, hit type) and media_stats (media, type, flag, seconds). */
    static String stats(Map<String, String> p) {
        X reply = root("stats", "OK");
        for (String kind : new String[]{"user", "sponsor", "media"}) {
            int n = 0;
            for (String entry : f(p, kind + "_stats").split(";")) {
                String[] v = entry.split(",");
                if (v.length < 2) continue;
                n++;
                if (kind.equals("media")) s().add("stats:media:" + v[0] + ":" + v[1] + ":seconds", num(v[v.length - 2]));
                else s().add("stats:" + kind + ":" + String.join(":", Arrays.copyOf(v, v.length - 1)), 1);
            }
            reply.a(kind, n);
        }
        return reply.toString();
    }
}
