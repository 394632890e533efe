// Stand-in for the club's content server: the request handlers (users, likes, comments, reads, shares, votes, results, rankings, uploads, paging) and their XML replies.
package stubs;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

public class Api {
    static final int PAGE = 10;
    /** rewards.properties: "<deed>=<points>,<coins>" */
    static final Properties rewards = new Properties();

    static void loadRewards(File f) throws IOException {
        if (f.isFile()) try (Reader r = new FileReader(f)) {
            rewards.load(r);
        }
    }

    static Store s() {
        return StubServer.store;
    }

    /** handler is "name" or "name:kind" (the kind of item a path serves: news, video, picture, podcast). */
    static String call(String handler, Map<String, String> p) throws Exception {
        if (handler.contains(":")) {
            p.put("_kind", handler.substring(handler.indexOf(':') + 1));
            handler = handler.substring(0, handler.indexOf(':'));
        }
        switch (handler) {
            case "register": return register(p);
            case "login": return login(p);
            case "check_nickname": return checkNickname(p);
            case "password_recovery": return passwordRecovery(p);
            case "push_token": return pushToken(p);
            case "delete_account": return deleteAccount(p);
            case "like": return like(p);
            case "post_comment": return postComment(p);
            case "comments": return comments(p);
            case "read": return read(p);
            case "share": return share(p);
            case "vote": return vote(p);
            case "quiz_result": return result("quiz", "game_results", p);
            case "game_result": return result("game", "game_results", p);
            case "quiz_results": return "0".equals(p.get("action")) ? quizRanking(p) : result("quiz", "quiz_results", p);
            case "profile": return profile(p);
            case "user_pictures": return userMedia("picture", p);
            case "user_videos": return userMedia("video", p);
            case "avatar": return ProfileApi.avatar(p);
            case "report": return ProfileApi.report(p);
            case "block": return ProfileApi.block(p);
            case "upload": return upload(p);
            case "share_upload": return shareUpload(p);
            case "news_more": return newsMore(p);
            case "galleries": return galleries(p);
            case "gallery_pictures": return galleryPictures(p);
            case "sponsor": return sponsor(p);
            case "user_email": return ShellApi.email(p);
            case "email_confirmed": return ShellApi.emailConfirmed(p);
            case "user_nickname": return ShellApi.nickname(p);
            case "stats": return ShellApi.stats(p);
            case "main_data": return mainData(p);
            case "bets": return MatchApi.bets(p);
            case "bet_place": return MatchApi.place(p);
            default: throw new IllegalArgumentException("no handler " + handler);
        }
    }

    // ---- helpers ----

    /** The first non-empty value among the given field names. */
    static String f(Map<String, String> p, String... names) {
        for (String n : names) {
            String v = p.get(n);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    static String uid(Map<String, String> p) {
        return f(p, "user_id");
    }

    static Map<String, String> user(Map<String, String> p) {
        return s().users.get(uid(p));
    }

    /** The user a profile request is about: "other_user" unless it is "0", else the caller. */
    static String subject(Map<String, String> p) {
        String other = f(p, "other_user");
        return other.isEmpty() || other.equals("0") ? uid(p) : other;
    }

    static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static {
        TIME.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    static String now() {
        return TIME.format(new Date());
    }

    /** Now, or one second after the last time of a list when that is not earlier, so the list's times stay unique for its cursor. */
    static String after(String last) throws Exception {
        String time = now();
        return last.isEmpty() || time.compareTo(last) > 0 ? time : TIME.format(new Date(TIME.parse(last).getTime() + 1000));
    }

    static int num(String v) {
        try {
            return (int) Math.round(Double.parseDouble(v.trim()));
        } catch (Exception e) {
            return 0;
        }
    }

    /** The kind of item, its id and the id's field: the kind from the route, the id from its field ("p" for podcasts). */
    static String[] item(Map<String, String> p) {
        String kind = f(p, "_kind");
        switch (kind) {
            case "video": return new String[]{kind, f(p, "video_id"), "video_id"};
            case "picture": return new String[]{kind, f(p, "gallery_picture_id"), "gallery_picture_id"};
            case "news": return new String[]{kind, f(p, "news_id"), "news_id"};
            default: return new String[]{kind, f(p, "podcast_id", "p"), "podcast_id"};
        }
    }

    /** Adds the reward for a deed (null: none) to the user's totals and returns the user_info element. */
    static X reward(Map<String, String> u, String deed) {
        String[] r = (deed == null ? "0,0" : rewards.getProperty(deed, "0,0")).split(",");
        return reward(u, num(r[0]), num(r[1]));
    }

    static X reward(Map<String, String> u, int points, int coins) {
        if (u != null) {
            u.put("points", String.valueOf(num(u.getOrDefault("points", "0")) + points));
            u.put("coins", String.valueOf(num(u.getOrDefault("coins", "0")) + coins));
        }
        return new X("user_info").a("reward_term_id", "")
                .c(new X("reward_coins").a("reward", coins))
                .c(new X("reward_points").a("reward", points))
                .c(new X("virtual_points").a("value", u == null ? "" : u.get("points")))
                .c(new X("wallet_coins").a("value", u == null ? "" : u.get("coins")));
    }

    static X root(String name, String status) {
        return new X(name).a("status", status).a("term", "");
    }

    static String nok(String name, String term) {
        return new X(name).a("status", "NOK").a("term", term).toString();
    }

    // ---- users ----

    /** Registration with the registration form's fields (reg_email, reg_password, reg_nick, ...). */
    static String register(Map<String, String> p) throws Exception {
        String email = f(p, "reg_email"), password = f(p, "reg_password"), nick = f(p, "reg_nick");
        if (email.isEmpty() || password.isEmpty()) return nok("login_user", "err_mandatory");
        if (s().userByField("email", email) != null) return nok("login_user", "reg_email_exists");
        if (!nick.isEmpty() && s().userByField("nick", nick) != null) return nok("login_user", "reg_nick_exists");
        Map<String, String> u = new LinkedHashMap<>();
        p.forEach((k, v) -> { if (k.startsWith("reg_")) u.put(k, v); });
        String id = s().newId();
        u.put("user_id", id);
        u.put("email", email);
        u.put("password", password);
        u.put("nick", nick);
        u.put("registered", now());
        u.put("last_login", now().substring(0, 10));
        s().users.put(id, u);
        ShellApi.sendConfirmation(u);
        return loginReply(u, "register", "reg_success");
    }

    /** Email login (password checked); a social login (facebook_id / google_id) finds or makes its account. */
    static String login(Map<String, String> p) {
        String social = f(p, "facebook_id", "google_id");
        Map<String, String> u;
        if (!social.isEmpty()) {
            u = s().userByField("social_id", social);
            if (u == null) {
                u = new LinkedHashMap<>();
                u.put("user_id", s().newId());
                u.put("social_id", social);
                u.put("email", f(p, "email"));
                u.put("nick", f(p, "nick", "name"));
                u.put("registered", now());
                s().users.put(u.get("user_id"), u);
            }
        } else {
            u = s().userByField("email", f(p, "email"));
            if (u == null || !f(p, "password").equals(u.get("password"))) return nok("login_user", "login_wrong_credentials");
        }
        String today = now().substring(0, 10);
        boolean daily = !today.equals(u.get("last_login"));
        u.put("last_login", today);
        return loginReply(u, daily ? "daily_open" : null, "");
    }

    /** The login_user reply: the user, totals, what the user has solved, voted, uploaded and liked, and the day's reward. */
    static String loginReply(Map<String, String> u, String deed, String term) {
        String id = u.get("user_id");
        X info = reward(u, deed);
        X liked = new X("liked_news_list");
        s().likes.forEach((k, v) -> { if (k.startsWith("news:") && v.containsKey(id)) liked.c(new X("liked_news").a("news_id", k.substring(5)).a("like_id", v.get(id))); });
        X quizzes = new X("quizzes"), polls = new X("polls"), surveys = new X("surveys"), linking = new X("games_linking"), direction = new X("game_direction");
        s().scores.forEach((k, v) -> {
            if (!v.containsKey(id)) return;
            String gid = k.substring(k.lastIndexOf(':') + 1);
            if (k.startsWith("quiz:")) quizzes.c(new X("quiz").a("id", gid));
            else (k.startsWith("game:linkingGame:") ? linking : direction).c(new X("id").t(gid));
        });
        s().votes.forEach((k, v) -> { if (v.containsKey(id)) (k.startsWith("survey:") ? surveys : polls).c(new X("id").t(k.substring(k.indexOf(':') + 1))); });
        X lineup = new X("event_lineup");
        s().uploads.stream().filter(m -> id.equals(m.get("user_id")) && !m.get("event_id").isEmpty())
                .map(m -> m.get("event_id")).distinct().forEach(e -> lineup.c(new X("sport_event").a("sport_event_id", e)));
        String email = u.getOrDefault("email", "");
        return root("login_user", "OK").a("term", term).a("user_id", id).a("user_nick", u.get("nick"))
                .a("avatar_url", u.getOrDefault("avatar_url", "")).a("need_email", email.isEmpty() ? "1" : "0")
                .a("need_confirm", u.getOrDefault("need_confirm", "0")).a("reg_confirm_max", u.getOrDefault("confirm_sent", "0"))
                .c(info.kids.get(3)).c(info.kids.get(2))
                .c(quizzes).c(lineup).c(polls).c(surveys).c(linking).c(direction).c(liked)
                .c(new X("daily_open_app").c(new X("user_info_add_user")
                        .a("reward_coins", info.kids.get(0).attrs.get("reward")).a("reward_points", info.kids.get(1).attrs.get("reward"))
                        .a("virtual_points", u.get("points")).a("wallet_coins", u.get("coins"))))
                .toString();
    }

    /** OK when the nickname is free (or the caller's own), else NOK with free nicknames built from it. */
    static String checkNickname(Map<String, String> p) {
        String nick = f(p, "reg_nick");
        if (nick.isEmpty()) return nok("check_nickname", "err_mandatory");
        Map<String, String> owner = s().userByField("nick", nick);
        if (owner == null || owner.get("user_id").equals(uid(p))) return root("check_nickname", "OK").toString();
        X list = new X("suggestions");
        for (int n = 1, found = 0; found < 3; n++) {
            String cand = nick + (n < 10 ? n : n * 7 % 1000);
            if (s().userByField("nick", cand) == null) {
                list.c(new X("nick").t(cand));
                found++;
            }
        }
        return root("check_nickname", "NOK").a("term", "reg_nick_exists").c(list).toString();
    }

    /** A new password for the account of the email, mailed to it (the mail goes to this server's log). */
    static String passwordRecovery(Map<String, String> p) {
        Map<String, String> u = s().userByField("email", f(p, "email"));
        if (u == null) return nok("password_recovery", "reg_pw_unknown_email");
        String password = UUID.randomUUID().toString().substring(0, 8);
        u.put("password", password);
        System.out.println("mail to " + u.get("email") + ": your new password is " + password);
        return root("password_recovery", "OK").toString();
    }

    /** Keeps a device's push token with its user, app and notification switch ("7" on, "0" off). */
    static String pushToken(Map<String, String> p) {
        String token = f(p, "token");
        if (token.isEmpty()) return nok("push_token", "err_mandatory");
        Map<String, String> d = new LinkedHashMap<>();
        d.put("user_id", f(p, "user_id"));
        d.put("app_id", f(p, "app_id"));
        d.put("app_notifications", f(p, "app_notifications"));
        d.put("updated", now());
        s().devices.put(token, d);
        return root("push_token", "OK").toString();
    }

    /** Deletes the account and what it owns; the reasons (terms_id, improve, other) are kept. */
    static String deleteAccount(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("account_deletion", "user_not_found");
        String id = u.get("user_id");
        s().users.remove(id);
        s().likes.values().forEach(v -> v.remove(id));
        s().votes.values().forEach(v -> v.remove(id));
        s().scores.values().forEach(v -> v.remove(id));
        s().uploads.removeIf(m -> id.equals(m.get("user_id")));
        s().add("deletions:" + f(p, "terms_id") + ":" + f(p, "improve"), 1);
        return root("account_deletion", "OK").toString();
    }

    // ---- likes, comments, reads, shares ----

    /** like_id is the user's reaction ("0" removes it); the first like of an item pays once per user. */
    static String like(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("likes", "login_needed");
        String[] it = item(p);
        String key = it[0] + ":" + it[1];
        String reaction = f(p, "like_id");
        boolean on = !reaction.isEmpty() && !reaction.equals("0");
        Map<String, String> all = s().likes(key);
        if (on) all.put(u.get("user_id"), reaction);
        else all.remove(u.get("user_id"));
        String deed = on && s().first("like:" + key, u.get("user_id")) ? "like" : null;
        return root("likes", "OK").a(it[2], it[1]).a("liked", on ? reaction : "0").a("likes_count", all.size())
                .c(reward(u, deed)).toString();
    }

    static String postComment(Map<String, String> p) throws Exception {
        Map<String, String> u = user(p);
        if (u == null) return nok("post_comment", "login_needed");
        String text = f(p, "comment");
        if (text.trim().isEmpty()) return nok("post_comment", "comment_empty_value");
        String[] it = item(p);
        List<Map<String, String>> list = s().comments(it[0] + ":" + it[1]);
        Map<String, String> c = new LinkedHashMap<>();
        c.put("id", s().newId());
        c.put("user_id", u.get("user_id"));
        c.put("user_nick", u.get("nick"));
        c.put("avatar_url", u.getOrDefault("avatar_url", ""));
        c.put("avatar_ts", u.getOrDefault("avatar_ts", ""));
        c.put("comment", text);
        c.put("datetime", after(list.isEmpty() ? "" : list.get(list.size() - 1).get("datetime")));
        c.put("approved", "1");
        list.add(c);
        X r = root("post_comment", "OK").a("comments_count", list.size());
        if (!it[0].equals("news") && !it[0].equals("podcast")) r.a(it[2], it[1]);
        if (it[0].equals("news")) r.c(new X("news_id").t(it[1]));
        return r.c(new X("comment").a(c)).c(reward(u, "comment")).toString();
    }

    /** Newest first, PAGE at a time, older than the "datetime" cursor when one is sent. */
    static String comments(Map<String, String> p) {
        String[] it = item(p);
        String cursor = f(p, "datetime");
        List<Map<String, String>> older = new ArrayList<>(s().comments(it[0] + ":" + it[1]));
        older.removeIf(c -> !cursor.isEmpty() && c.get("datetime").compareTo(cursor) >= 0);
        Collections.reverse(older);
        X list = new X("comments").a("more_pages", older.size() > PAGE ? "1" : "0");
        older.stream().limit(PAGE).forEach(c -> list.c(new X("comment").a(c)));
        return root("comments_page", "OK").c(list).toString();
    }

    static String read(Map<String, String> p) {
        String[] it = item(p);
        int views = s().add("views:" + it[0] + ":" + it[1], 1);
        Map<String, String> u = user(p);
        String deed = u != null && s().first("read:" + it[0] + ":" + it[1], u.get("user_id")) ? "read" : null;
        return root("application", "OK").a("view_counts", views).c(reward(u, deed)).toString();
    }

    static String share(Map<String, String> p) {
        String[] it = item(p);
        s().add("shares:" + it[0] + ":" + it[1], 1);
        Map<String, String> u = user(p);
        String deed = u != null && s().first("share:" + it[0] + ":" + it[1], u.get("user_id")) ? "share" : null;
        return root("application", "OK").a("view_counts", s().count("views:" + it[0] + ":" + it[1])).c(reward(u, deed)).toString();
    }

    // ---- polls, surveys, quizzes, games, rankings ----

    /** A poll vote (type "1": polls_id, answer_id) or a survey's answers (other types; answer_id values joined by ","); one per user, a new one replaces the old. */
    static String vote(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("poll_results", "login_needed");
        String kind = "1".equals(f(p, "type")) ? "poll" : "survey";
        String poll = f(p, "polls_id", "survey_id"), answer = f(p, "answer_id", "answers");
        if (poll.isEmpty() || answer.isEmpty()) return nok("poll_results", "basic_error");
        Map<String, String> v = s().votes.computeIfAbsent(kind + ":" + poll, k -> new HashMap<>());
        String deed = v.put(u.get("user_id"), answer) == null ? kind : null;
        Map<String, Integer> counts = new TreeMap<>();
        v.values().forEach(a -> Arrays.stream(a.split(",")).forEach(x -> counts.merge(x, 1, Integer::sum)));
        X answers = new X("answers");
        counts.forEach((a, n) -> answers.c(new X("polls_answer").a("polls_answer_id", a).a("votes", n)
                .a("percentage", Math.round(100.0 * n / v.size()))));
        return root("poll_results", "OK").c(reward(u, deed)).c(answers).toString();
    }

    /** Keeps each user's best score; the first result pays its score in points and its coins (a coin per ten points when none are sent). */
    static String result(String kind, String rootName, Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok(rootName, "login_needed");
        String id = f(p, kind + "_id");
        String key = kind.equals("quiz") ? "quiz:" + id : "game:" + f(p, "game_type") + ":" + id;
        int score = num(f(p, "score", "points"));
        Map<String, Integer> sc = s().scores.computeIfAbsent(key, k -> new HashMap<>());
        boolean first = !sc.containsKey(u.get("user_id"));
        sc.merge(u.get("user_id"), score, Math::max);
        int points = first ? Math.max(score, 0) : 0;
        int coins = !first ? 0 : p.containsKey("coins") ? Math.max(num(p.get("coins")), 0) : points / 10;
        return root(rootName, "OK").a("game_id", id).c(reward(u, points, coins)).toString();
    }

    static int rank(Map<String, Integer> sc, String user) {
        Integer mine = sc.get(user);
        return mine == null ? 0 : 1 + (int) sc.values().stream().filter(v -> v > mine).count();
    }

    /** A UserRankList: the top rows (rank_list_user), the rows around the user (user_rank_in_list, the top when unranked) and the user's own row (rank_user, rn "0" when unranked). */
    static X rankList(String name, Map<String, Integer> sc, String user) {
        List<String> rows = sc.keySet().stream().filter(s().users::containsKey)
                .sorted((a, b) -> sc.get(b) - sc.get(a)).collect(Collectors.toList());
        int from = Math.max(0, Math.min(rows.indexOf(user) - 2, rows.size() - 5));
        X top = new X("rank_list_user"), around = new X("user_rank_in_list");
        rows.stream().limit(50).forEach(id -> top.c(rankUser(id, sc)));
        rows.stream().skip(from).limit(5).forEach(id -> around.c(rankUser(id, sc)));
        return new X(name).c(top).c(around).c(rankUser(user, sc));
    }

    static X rankUser(String id, Map<String, Integer> sc) {
        Map<String, String> u = s().users.getOrDefault(id, Map.of());
        return new X("rank_user").a("rn", rank(sc, id)).a("user_id", id).a("user_nick", u.getOrDefault("nick", ""))
                .a("points", sc.getOrDefault(id, 0)).a("avatar_url", u.getOrDefault("avatar_url", "")).a("avatar_ts", u.getOrDefault("avatar_ts", ""));
    }

    /** Action "0" of quiz_results: the quiz's ranking. */
    static String quizRanking(Map<String, String> p) {
        Map<String, Integer> sc = s().scores.getOrDefault("quiz:" + f(p, "quiz_id"), Map.of());
        return root("quiz_results", "OK").c(reward(user(p), 0, 0)).c(rankList("quiz_ranking", sc, uid(p))).toString();
    }

    /** A user's profile: totals, counts, global (points) and fantasy (game, quiz and bet scores) rankings, media, polls and quizzes. */
    static String profile(Map<String, String> p) throws Exception {
        MatchApi.settle(MatchApi.events());
        String id = subject(p);
        Map<String, String> u = s().users.get(id);
        if (u == null) return nok("user_rankings", "user_not_found");
        Map<String, Integer> global = new HashMap<>(), games = new HashMap<>();
        s().users.forEach((k, v) -> global.put(k, num(v.getOrDefault("points", "0"))));
        s().scores.forEach((k, v) -> v.forEach((user, sc) -> games.merge(user, sc, Integer::sum)));
        long likes = s().likes.values().stream().filter(v -> v.containsKey(id)).count();
        long comments = s().comments.values().stream().flatMap(List::stream).filter(c -> id.equals(c.get("user_id"))).count();
        long uploads = s().uploads.stream().filter(m -> id.equals(m.get("user_id"))).count();
        X quizzes = new X("quizzes"), polls = new X("polls");
        Map<String, String> quizNames = names("home_page.xml", "quiz_details", "quiz_id", "name");
        Map<String, String> pollNames = names("home_page.xml", "polls_details", "poll_id", "poll_name");
        s().scores.forEach((k, v) -> { if (k.startsWith("quiz:") && v.containsKey(id)) quizzes.c(new X("quiz").a("quiz_id", k.substring(5)).a("name", quizNames.getOrDefault(k.substring(5), k.substring(5))).a("score", v.get(id))); });
        s().votes.forEach((k, v) -> { if (v.containsKey(id)) polls.c(new X("poll").a("title", pollNames.getOrDefault(k.substring(k.indexOf(':') + 1), ""))); });
        return root("user_rankings", "OK").c(new X("user_info").a("coins", u.get("coins")).a("points", u.get("points"))
                        .a("user_nick", u.get("nick")).a("avatar_url", u.getOrDefault("avatar_url", "")).a("avatar_ts", u.getOrDefault("avatar_ts", ""))
                        .a("likes_count", likes).a("comments_count", comments).a("upload_count", uploads))
                .c(media("video", id, "", uid(p), new X("videos"))).c(media("picture", id, "", uid(p), new X("pictures")))
                .c(polls).c(quizzes)
                .c(rankList("global_ranking", global, id)).c(rankList("fantasy_ranking", games, id)).toString();
    }

    // ---- uploads and user media ----

    /** A multipart upload (part "image": a line-up picture, or a video) with its fields (user_id, sport_event_id, description); one line-up per user and event. */
    static String upload(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("lineup", "login_needed");
        String file = p.values().stream().filter(v -> v.startsWith("uploads/")).findFirst().orElse("");
        if (file.isEmpty()) return nok("lineup", "basic_error");
        String event = f(p, "sport_event_id", "event_id");
        if (!event.isEmpty() && s().uploads.stream().anyMatch(m -> u.get("user_id").equals(m.get("user_id")) && event.equals(m.get("event_id"))))
            return nok("lineup", "lineup_already_sent");
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", s().newId());
        m.put("user_id", u.get("user_id"));
        m.put("kind", file.matches(".*\\.(mp4|3gp|mov|webm)$") ? "video" : "picture");
        m.put("url", StubServer.base + file);
        m.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("description", f(p, "description"));
        m.put("event_id", event);
        m.put("datetime", now());
        m.put("approved", "1");
        s().uploads.add(m);
        return root("lineup", "OK").c(reward(u, "upload")).c(mediaRow(m, u.get("user_id"))).toString();
    }

    /** Shares the user's upload for an event (sport_event_id) or the given id. */
    static String shareUpload(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("lineup", "login_needed");
        String event = f(p, "sport_event_id", "event_id"), id = f(p, "id", "media_id");
        Optional<Map<String, String>> m = s().uploads.stream().filter(x -> u.get("user_id").equals(x.get("user_id"))
                && (id.isEmpty() ? event.equals(x.get("event_id")) : id.equals(x.get("id")))).reduce((a, b) -> b);
        if (m.isEmpty()) return nok("lineup", "basic_error");
        s().add("shares:" + m.get().get("kind") + ":" + m.get().get("id"), 1);
        String deed = s().first("share:" + m.get().get("kind") + ":" + m.get().get("id"), u.get("user_id")) ? "share" : null;
        return root("lineup", "OK").c(reward(u, deed)).toString();
    }

    static String userMedia(String kind, Map<String, String> p) {
        return media(kind, subject(p), f(p, "datetime"), uid(p), new X("user_" + kind + "s")).toString();
    }

    /** A user's uploads of one kind, newest first, PAGE at a time before the cursor, into list. */
    static X media(String kind, String owner, String cursor, String viewer, X list) {
        List<Map<String, String>> rows = s().uploads.stream().filter(m -> kind.equals(m.get("kind")) && owner.equals(m.get("user_id"))
                && (cursor.isEmpty() || m.get("datetime").compareTo(cursor) < 0)).collect(Collectors.toList());
        Collections.reverse(rows);
        list.a("more_pages", rows.size() > PAGE ? "1" : "0");
        rows.stream().limit(PAGE).forEach(m -> list.c(mediaRow(m, viewer)));
        return list;
    }

    static X mediaRow(Map<String, String> m, String viewer) {
        String key = m.get("kind") + ":" + m.get("id");
        Map<String, String> u = s().users.getOrDefault(m.get("user_id"), Map.of());
        return new X(m.get("kind")).a(m).a("width", "").a("height", "").a("count_likes", s().likes(key).size())
                .a("count_comments", s().comments(key).size()).a("user_liked", s().likes(key).getOrDefault(viewer, "0"))
                .a("user_nick", u.getOrDefault("nick", "")).a("avatar_url", u.getOrDefault("avatar_url", ""))
                .a("avatar_ts", u.getOrDefault("avatar_ts", ""));
    }

    // ---- paging over the data files ----

    /**
     * The news of app_data/news.xml, newest first, PAGE at a time: after the news whose id is sent as "news_type" and of
     * its kind (video types 3, 5, 7 or articles), else older than "datetime".
     */
    static String newsMore(Map<String, String> p) throws Exception {
        List<Element> all = elements("news.xml", "news");
        Function<Element, String> time = e -> e.getAttribute("news_date") + " " + e.getAttribute("news_time");
        Function<Element, Boolean> video = e -> Arrays.asList("3", "5", "7").contains(e.getAttribute("news_type"));
        all.sort((a, b) -> time.apply(b).compareTo(time.apply(a)));
        String last = f(p, "news_type"), cursor = f(p, "datetime");
        all.stream().filter(e -> e.getAttribute("news_id").equals(last)).findFirst().map(video)
                .ifPresent(kind -> all.removeIf(e -> video.apply(e) != kind));
        int from = 0;
        for (int i = 0; i < all.size(); i++) if (all.get(i).getAttribute("news_id").equals(last)) from = i + 1;
        if (from == 0 && !cursor.isEmpty()) from = (int) all.stream().filter(e -> time.apply(e).compareTo(cursor) >= 0).count();
        X page = new X("home_page").a("more_pages", all.size() > from + PAGE ? "1" : "0");
        all.stream().skip(from).limit(PAGE).forEach(e -> page.raw(overlay(text(e), p)));
        return root("news_page", "OK").c(page).toString();
    }

    /** The albums of app_data/galleries.xml of one gallery_type_id, newest first, PAGE at a time, older than "datetime". */
    static String galleries(Map<String, String> p) throws Exception {
        String type = f(p, "gallery_type_id"), cursor = f(p, "datetime");
        List<Element> all = elements("galleries.xml", "gallery_detail");
        all.removeIf(e -> !type.isEmpty() && !type.equals(e.getAttribute("gallery_type"))
                || !cursor.isEmpty() && e.getAttribute("start_date").compareTo(cursor) >= 0);
        all.sort((a, b) -> b.getAttribute("start_date").compareTo(a.getAttribute("start_date")));
        X page = new X("user_galleries").a("more_pages", all.size() > PAGE ? "1" : "0");
        all.stream().limit(PAGE).forEach(e -> page.raw(text(e)));
        return root("user_galleries_page", "OK").c(page).toString();
    }

    /** One album of app_data/galleries.xml (gallery_id) with its media_info rows and live counts; the album marked uploads="1" adds the uploaded line-ups, newest first. */
    static String galleryPictures(Map<String, String> p) throws Exception {
        String id = f(p, "gallery_id");
        Element g = elements("galleries.xml", "gallery_detail").stream().filter(e -> id.equals(e.getAttribute("id"))).findFirst().orElse(null);
        if (g == null) return new X("gallery").a("gallery_id", id).toString();
        X r = new X("gallery").a("gallery_id", id).a("gallery_name", g.getAttribute("name"))
                .a("gallery_type", g.getAttribute("gallery_type")).a("desc", g.getAttribute("description"));
        if ("1".equals(g.getAttribute("uploads"))) {
            List<Map<String, String>> ups = s().uploads.stream().filter(m -> "picture".equals(m.get("kind")) && !m.get("event_id").isEmpty()).collect(Collectors.toList());
            Collections.reverse(ups);
            for (Map<String, String> m : ups) {
                Map<String, String> u = s().users.getOrDefault(m.get("user_id"), Map.of());
                r.c(new X("media_info").a("media_id", m.get("id")).a("user_id", m.get("user_id")).a("user_nick", u.getOrDefault("nick", ""))
                        .a("avatar_url", u.getOrDefault("avatar_url", "")).a("thumbnail_url", m.get("url")).a("thumbnail_ts", m.get("ts")));
            }
        }
        NodeList media = g.getElementsByTagName("media_info");
        for (int i = 0; i < media.getLength(); i++) r.raw(text((Element) media.item(i)));
        return overlay(r.toString(), p);
    }

    static List<Element> elements(String file, String tag) throws Exception {
        File f = new File(StubServer.data, "app_data/" + file);
        if (!f.isFile()) return new ArrayList<>();
        String xml = StubServer.fill(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        NodeList nodes = doc.getElementsByTagName(tag);
        List<Element> list = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) list.add((Element) nodes.item(i));
        return list;
    }

    /** id -> name of the elements tag of a data file. */
    static Map<String, String> names(String file, String tag, String idAttr, String nameAttr) throws Exception {
        Map<String, String> m = new HashMap<>();
        for (Element e : elements(file, tag)) m.put(e.getAttribute(idAttr), e.getAttribute(nameAttr));
        return m;
    }

    static String text(Element e) {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter w = new StringWriter();
            t.transform(new DOMSource(e), new StreamResult(w));
            return w.toString();
        } catch (Exception x) {
            throw new IllegalStateException(x);
        }
    }

    // ---- main data ----

    /**
     * app_data/main_data.xml for the sent app version and user: its status from the document's maintenance switch and
     * min_version_code, the user's register_date, and the news lists of app_data/news.xml (with live counters).
     */
    static String mainData(Map<String, String> p) throws Exception {
        Element doc = elements("main_data.xml", "main_data").get(0);
        Map<String, String> u = user(p);
        doc.setAttribute("status", "1".equals(doc.getAttribute("maintenance")) ? "app_maintenance_on"
                : num(f(p, "version")) < num(doc.getAttribute("min_version_code")) ? "app_version_protect" : "OK");
        doc.setAttribute("register_date", u == null ? "" : u.get("registered").substring(0, 10));
        X news = new X("news_list"), videos = new X("video_news_list"), all = new X("aggregated_news"), high = new X("highlighted_news");
        for (Element e : elements("news.xml", "news")) {
            String xml = text(e);
            (e.getAttribute("news_youtube_url").isEmpty() ? news : videos).raw(xml);
            all.raw(xml);
            if ("1".equals(e.getAttribute("news_highlight"))) high.raw(xml.replaceFirst("^<news", "<highlight_news").replaceFirst("</news>$", "</highlight_news>"));
        }
        StringBuilder b = new StringBuilder(text(doc));
        b.setLength(b.lastIndexOf("</main_data>"));
        for (X x : List.of(news, videos, all, high)) x.write(b);
        return overlay(b.append("</main_data>").toString(), p);
    }

    // ---- sponsor integration ----

    /** The integration link of the sponsor for a signed-in user; counts the calls. */
    static String sponsor(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("sponsor_api", "login_needed");
        int n = s().add("sponsor:" + u.get("user_id"), 1);
        return root("sponsor_api", "OK").a("integration_url", StubServer.base + "pages/sponsor.html?user_id=" + u.get("user_id") + "&visit=" + n).toString();
    }

    /**
     * Live counters over served data: an element with a news_id gets its current news_likes, news_comments, news_views
     * and the caller's user_liked; one with a media_id (a gallery picture) its count_likes, count_comments and user_liked;
     * a polls_answer its votes and percentage.
     */
    static String overlay(String xml, Map<String, String> p) {
        String viewer = uid(p);
        xml = replace(xml, "news_id", id -> {
            String key = "news:" + id;
            return "news_likes=\"" + s().likes(key).size() + "\" news_comments=\"" + s().comments(key).size()
                    + "\" news_views=\"" + s().count("views:" + key) + "\" user_liked=\"" + s().likes(key).getOrDefault(viewer, "0") + "\"";
        });
        xml = replace(xml, "media_id", id -> {
            String key = "picture:" + id;
            return "count_likes=\"" + s().likes(key).size() + "\" count_comments=\"" + s().comments(key).size()
                    + "\" user_liked=\"" + s().likes(key).getOrDefault(viewer, "0") + "\"";
        });
        return replace(xml, "polls_answer_id", id -> {
            int votes = 0, total = 0;
            for (Map.Entry<String, Map<String, String>> e : s().votes.entrySet()) {
                long n = e.getValue().values().stream().filter(a -> Arrays.asList(a.split(",")).contains(id)).count();
                if (n > 0) {
                    votes += n;
                    total = e.getValue().size();
                }
            }
            return "votes=\"" + votes + "\" percentage=\"" + (total == 0 ? 0 : Math.round(100.0 * votes / total)) + "\"";
        });
    }

    /** Adds the attributes made from the value of attr to every element that has it. */
    static String replace(String xml, String attr, Function<String, String> extra) {
        if (!xml.contains(" " + attr + "=\"")) return xml;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(<\\w+[^>]*?\\s" + attr + "=\"([^\"]*)\")").matcher(xml);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(m.group(1) + " " + extra.apply(m.group(2))));
        return m.appendTail(out).toString();
    }

    /** A tiny XML element builder. */
    static class X {
        final String name;
        final Map<String, String> attrs = new LinkedHashMap<>();
        final List<X> kids = new ArrayList<>();
        String text;

        X(String name) {
            this.name = name;
        }

        X a(String k, Object v) {
            attrs.put(k, v == null ? "" : String.valueOf(v));
            return this;
        }

        /** Attributes from a stored record (its internal fields left out). */
        X a(Map<String, String> m) {
            m.forEach((k, v) -> { if (!k.equals("kind") && !k.equals("password")) a(k, v); });
            return this;
        }

        X c(X kid) {
            kids.add(kid);
            return this;
        }

        X t(String s) {
            text = esc(s);
            return this;
        }

        /** A child given as ready XML. */
        X raw(String xml) {
            X k = new X(null);
            k.text = xml;
            return c(k);
        }

        void write(StringBuilder b) {
            if (name == null) {
                b.append(text);
                return;
            }
            b.append('<').append(name);
            attrs.forEach((k, v) -> b.append(' ').append(k).append("=\"").append(esc(v)).append('"'));
            if (kids.isEmpty() && text == null) {
                b.append("/>");
                return;
            }
            b.append('>');
            if (text != null) b.append(text);
            kids.forEach(k -> k.write(b));
            b.append("</").append(name).append('>');
        }

        static String esc(String v) {
            return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            write(b);
            return b.toString();
        }
    }
}
