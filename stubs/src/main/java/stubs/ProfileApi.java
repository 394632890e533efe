// Stand-in for the club's content server: the profile's avatars (list, buy with coins, set), reports of content or users, and blocked users.
package stubs;

import org.w3c.dom.Element;

import java.util.*;

import static stubs.Api.*;

public class ProfileApi {

    /** api/user/avatar: the avatars of app_data/avatars.xml with the user's coins; action "2" sets avatar_id, buying it first when not owned (cost in coins); the first avatar pays the "avatar" reward. */
    static String avatar(Map<String, String> p) throws Exception {
        Map<String, String> u = user(p);
        if (u == null) return nok("user_avatars", "login_needed");
        Set<String> owned = new HashSet<>(Arrays.asList(u.getOrDefault("avatars", "").split(",")));
        List<Element> all = elements("avatars.xml", "avatar");
        String term = "";
        if (f(p, "action").equals("2")) {
            Element a = all.stream().filter(e -> e.getAttribute("id").equals(f(p, "avatar_id"))).findFirst().orElse(null);
            if (a == null) return nok("user_avatars", "basic_error");
            int cost = owned.contains(a.getAttribute("id")) ? 0 : num(a.getAttribute("cost"));
            if (cost > num(u.getOrDefault("coins", "0"))) return nok("user_avatars", "avatar_no_coins");
            reward(u, 0, -cost);
            owned.add(a.getAttribute("id"));
            u.put("avatars", String.join(",", owned));
            u.put("avatar_url", a.getAttribute("url"));
            u.put("avatar_ts", String.valueOf(System.currentTimeMillis() / 1000));
            if (s().first("avatar", u.get("user_id"))) reward(u, "avatar");
            term = "avatar_saved";
        }
        X r = root("user_avatars", "OK").a("term", term).a("coins", u.get("coins"))
                .a("avatar_url", u.getOrDefault("avatar_url", "")).a("avatar_ts", u.getOrDefault("avatar_ts", ""));
        for (Element e : all) r.c(new X("avatar").a("id", e.getAttribute("id")).a("url", e.getAttribute("url"))
                .a("cost", e.getAttribute("cost")).a("owned", owned.contains(e.getAttribute("id")) ? "1" : "0"));
        return r.toString();
    }

    /** api/report: a report of source_type ("1" news or story, "2" a user) and source_id with an optional reason; once per user and source. */
    static String report(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("user_report", "login_needed");
        String key = "report:" + f(p, "source_type") + ":" + f(p, "source_id");
        if (f(p, "source_id").isEmpty()) return nok("user_report", "basic_error");
        if (!s().first(key, u.get("user_id"))) return nok("user_report", "report_already_sent");
        s().add("reports:" + f(p, "source_type") + ":" + f(p, "source_id"), 1);
        if (!f(p, "reason").isEmpty()) System.out.println("report " + key + " by " + u.get("user_id") + ": " + f(p, "reason"));
        return root("user_report", "OK").a("term", "report_sent").toString();
    }

    /** api/user/block: adds blocked_user_id to the user's blocked users. */
    static String block(Map<String, String> p) {
        Map<String, String> u = user(p);
        String blocked = f(p, "blocked_user_id");
        if (u == null) return nok("user_report", "login_needed");
        if (!s().users.containsKey(blocked) || blocked.equals(u.get("user_id"))) return nok("user_report", "basic_error");
        Set<String> all = new LinkedHashSet<>(Arrays.asList(u.getOrDefault("blocked", "").split(",")));
        all.remove("");
        all.add(blocked);
        u.put("blocked", String.join(",", all));
        return root("user_report", "OK").a("term", "block_done").toString();
    }
}
