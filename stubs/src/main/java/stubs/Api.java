// Stand-in for the club's content server: the request handlers (users, likes, comments, reads, shares, votes, results, rankings, uploads, paging) and their XML replies.
package stubs;

import java.io.*;
import java.text.SimpleDateFormat;
import java.util.*;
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
            case "delete_account": return deleteAccount(p);
            case "like": return like(p);
            case "post_comment": return postComment(p);
            case "comments": return comments(p);
            case "read": return read(p);
            case "share": return share(p);
            case "vote": return vote(p);
            case "quiz_result": return result("quiz", p);
            case "game_result": return result("game", p);
            case "quiz_ranking": return quizRanking(p);
            case "profile": return profile(p);
            case "user_pictures": return userMedia("picture", p);
            case "user_videos": return userMedia("video", p);
            case "upload": return upload(p);
            case "sponsor": return sponsor(p);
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
        return f(p, "user_id", "userR", "uid");
    }

    static Map<String, String> user(Map<String, String> p) {
        return s().users.get(uid(p));
    }

    static String now() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        return fmt.format(new Date());
    }

    /** One second after a "yyyy-MM-dd HH:mm:ss" time, so that a list's times stay unique for its cursor. */
    static String later(String time) throws Exception {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        return fmt.format(new Date(fmt.parse(time).getTime() + 1000));
    }

    static int num(String v) {
        try {
            return (int) Math.round(Double.parseDouble(v.trim()));
        } catch (Exception e) {
            return 0;
        }
    }

    /** The kind of item and its id, told by which id field a request carries. */
    static String[] item(Map<String, String> p) {
        String kind = f(p, "_kind");
        for (String[] k : new String[][]{{"video_id", "video"}, {"gallery_picture_id", "picture"},
                {"news_id", "news"}, {"podcast_id", "podcast"}}) {
            if (!f(p, k[0]).isEmpty() && (kind.isEmpty() || kind.equals(k[1]))) return new String[]{k[1], f(p, k[0]), k[0]};
        }
        return new String[]{kind.isEmpty() ? "podcast" : kind, f(p, "id", "media_id", "p"), "id"};
    }

    /** Adds the reward for a deed to the user's totals and returns the user_info element. */
    static X reward(Map<String, String> u, String deed) {
        String[] r = (deed == null ? "0,0" : rewards.getProperty(deed, "0,0")).split(",");
        return reward(u, num(r[0]), num(r[1]));
    }

    static X reward(Map<String, String> u, int points, int coins) {
        if (u != null) {
            u.put("points", String.valueOf(num(u.get("points")) + points));
            u.put("coins", String.valueOf(num(u.get("coins")) + coins));
        }
        return userInfo(u, points, coins);
    }

    static X userInfo(Map<String, String> u, int points, int coins) {
        return new X("user_info")
                .c(new X("reward_points").a("reward", points))
                .c(new X("reward_coins").a("reward", coins))
                .c(new X("virtual_points").a("virtual_points", u == null ? "" : u.get("points")))
                .c(new X("wallet_coins").a("wallet_coins", u == null ? "" : u.get("coins")));
    }

    static X root(String status) {
        return new X("meritum").a("status", status);
    }

    static String nok(String term) {
        return root("NOK").a("term", term).toString();
    }

    // ---- users ----

    static String register(Map<String, String> p) {
        String email = f(p, "reg_email", "email"), password = f(p, "reg_password", "password");
        String nick = f(p, "reg_nickname", "reg_nick", "nickname", "nick");
        if (email.isEmpty() || password.isEmpty()) return nok("reg_mandatory_fields");
        if (s().userByField("email", email) != null) return nok("reg_email_exists");
        if (!nick.isEmpty() && s().userByField("nick", nick) != null) return nok("reg_nickname_exists");
        Map<String, String> u = new LinkedHashMap<>();
        p.forEach((k, v) -> { if (k.startsWith("reg_")) u.put(k, v); });
        String id = s().newId();
        u.put("user_id", id);
        u.put("email", email);
        u.put("password", password);
        u.put("nick", nick);
        u.put("avatar_url", "");
        u.put("registered", now());
        s().users.put(id, u);
        return loginReply(u, "register");
    }

    /** Email login (password checked); a social login (facebook_id / google_id) finds or makes its account. */
    static String login(Map<String, String> p) {
        String social = f(p, "facebook_id", "google_id", "social_id");
        Map<String, String> u;
        if (!social.isEmpty()) {
            u = s().userByField("social_id", social);
            if (u == null) {
                String id = s().newId();
                u = new LinkedHashMap<>();
                u.put("user_id", id);
                u.put("social_id", social);
                u.put("email", f(p, "email"));
                u.put("nick", "");
                u.put("registered", now());
                s().users.put(id, u);
            }
        } else {
            u = s().userByField("email", f(p, "email", "reg_email"));
            if (u == null || !u.get("password").equals(f(p, "password", "reg_password"))) return nok("login_wrong_credentials");
        }
        String today = now().substring(0, 10);
        boolean daily = !today.equals(u.get("last_login"));
        u.put("last_login", today);
        return loginReply(u, daily ? "daily_open" : null);
    }

    static String loginReply(Map<String, String> u, String deed) {
        X info = reward(u, deed);
        Set<String> liked = new TreeSet<>();
        s().likes.forEach((k, v) -> { if (k.startsWith("news:") && v.contains(u.get("user_id"))) liked.add(k.substring(5)); });
        return root("OK").a("user_id", u.get("user_id")).a("nick", u.get("nick"))
                .a("email", u.get("email")).a("avatar_url", u.getOrDefault("avatar_url", ""))
                .a("need_email", u.get("email") == null || u.get("email").isEmpty() ? "1" : "0").a("need_confirm", "0")
                .a("coins", u.get("coins")).a("points", u.get("points"))
                .a("liked_news", String.join(",", liked))
                .a("quiz_ids", solved("quiz:", u)).a("game_ids", solved("game:", u))
                .a("poll_ids", s().votes.entrySet().stream().filter(e -> e.getValue().containsKey(u.get("user_id")))
                        .map(e -> e.getKey() + ":" + e.getValue().get(u.get("user_id"))).collect(Collectors.joining(",")))
                .c(info).toString();
    }

    static String solved(String prefix, Map<String, String> u) {
        return s().scores.entrySet().stream().filter(e -> e.getKey().startsWith(prefix) && e.getValue().containsKey(u.get("user_id")))
                .map(e -> e.getKey().substring(prefix.length())).sorted().collect(Collectors.joining(","));
    }

    /** OK when the nickname is free, else NOK with free nicknames built from it. */
    static String checkNickname(Map<String, String> p) {
        String nick = f(p, "nickname", "reg_nickname", "nick", "reg_nick");
        if (nick.isEmpty()) return nok("reg_nickname_empty");
        Map<String, String> owner = s().userByField("nick", nick);
        if (owner == null || owner.get("user_id").equals(uid(p))) return root("OK").a("nickname", nick).toString();
        X r = root("NOK").a("term", "reg_nickname_exists");
        X list = new X("suggestions");
        for (int n = 1, found = 0; found < 3; n++) {
            String cand = nick + (n < 10 ? n : n * 7 % 1000);
            if (s().userByField("nick", cand) == null) {
                list.c(new X("suggestion").a("nickname", cand));
                found++;
            }
        }
        return r.c(list).toString();
    }

    static String deleteAccount(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("account_not_found");
        String id = u.get("user_id");
        s().users.remove(id);
        s().likes.values().forEach(v -> v.remove(id));
        s().votes.values().forEach(v -> v.remove(id));
        s().scores.values().forEach(v -> v.remove(id));
        s().uploads.removeIf(m -> id.equals(m.get("user_id")));
        return root("OK").a("term", "account_deleted").toString();
    }

    // ---- likes, comments, reads, shares ----

    /** Like ("1" / action "0" add) or unlike ("0"); pays once per user and item. */
    static String like(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("login_needed");
        String[] it = item(p);
        String key = it[0] + ":" + it[1];
        boolean on = !"0".equals(f(p, "like", "like_id", "liked"));
        Set<String> set = s().likes(key);
        boolean changed = on ? set.add(u.get("user_id")) : set.remove(u.get("user_id"));
        String deed = on && changed && s().first("like:" + key, u.get("user_id")) ? "like" : null;
        return root("OK").a(it[2], it[1]).a("liked", on ? "1" : "0").a("likes_count", set.size())
                .c(reward(u, deed)).toString();
    }

    static String postComment(Map<String, String> p) throws Exception {
        Map<String, String> u = user(p);
        if (u == null) return nok("login_needed");
        String text = f(p, "comment", "message", "text");
        if (text.trim().isEmpty()) return nok("comment_empty");
        String[] it = item(p);
        List<Map<String, String>> list = s().comments(it[0] + ":" + it[1]);
        Map<String, String> c = new LinkedHashMap<>();
        c.put("comment_id", s().newId());
        c.put("user_id", u.get("user_id"));
        c.put("nick_name", u.get("nick"));
        c.put("avatar_url", u.getOrDefault("avatar_url", ""));
        c.put("comment", text);
        String last = list.isEmpty() ? "" : list.get(list.size() - 1).get("datetime"), time = now();
        c.put("datetime", time.compareTo(last) > 0 ? time : later(last));
        c.put("approved", "1");
        list.add(c);
        return root("OK").a(it[2], it[1]).a("comments_count", list.size())
                .c(new X("comment").a(c)).c(reward(u, "comment")).toString();
    }

    /** Newest first, PAGE at a time, older than the "datetime" cursor when one is sent. */
    static String comments(Map<String, String> p) {
        String[] it = item(p);
        String cursor = f(p, "datetime", "last_datetime");
        List<Map<String, String>> all = new ArrayList<>(s().comments(it[0] + ":" + it[1]));
        Collections.reverse(all);
        List<Map<String, String>> older = all.stream().filter(c -> cursor.isEmpty() || c.get("datetime").compareTo(cursor) < 0)
                .collect(Collectors.toList());
        X list = new X("comments").a("more_pages", older.size() > PAGE ? "1" : "0");
        older.stream().limit(PAGE).forEach(c -> list.c(new X("comment").a(c)));
        return root("OK").a(it[2], it[1]).a("comments_count", all.size()).c(list).toString();
    }

    static String read(Map<String, String> p) {
        String[] it = item(p);
        int views = s().add("views:" + it[0] + ":" + it[1], 1);
        Map<String, String> u = user(p);
        String deed = u != null && s().first("read:" + it[0] + ":" + it[1], u.get("user_id")) ? "read" : null;
        return root("OK").a(it[2], it[1]).a("view_counts", views).c(reward(u, deed)).toString();
    }

    static String share(Map<String, String> p) {
        String[] it = item(p);
        int shares = s().add("shares:" + it[0] + ":" + it[1], 1);
        Map<String, String> u = user(p);
        String deed = u != null && s().first("share:" + it[0] + ":" + it[1], u.get("user_id")) ? "share" : null;
        return root("OK").a(it[2], it[1]).a("share_counts", shares)
                .a("view_counts", s().count("views:" + it[0] + ":" + it[1])).c(reward(u, deed)).toString();
    }

    // ---- polls, surveys, quizzes, games, rankings ----

    /** One vote per user and poll (a new vote replaces the old); survey answers come as answer_id values joined by ",". */
    static String vote(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("login_needed");
        String poll = f(p, "poll_id", "survey_id", "polls_id");
        String answer = f(p, "answer_id", "polls_answer_id", "answers");
        if (poll.isEmpty() || answer.isEmpty()) return nok("poll_no_answer");
        Map<String, String> v = s().votes.computeIfAbsent(poll, k -> new HashMap<>());
        String deed = v.put(u.get("user_id"), answer) == null ? (f(p, "survey_id").isEmpty() ? "vote" : "survey") : null;
        Map<String, Integer> counts = new TreeMap<>();
        v.values().forEach(a -> Arrays.stream(a.split(",")).forEach(x -> counts.merge(x, 1, Integer::sum)));
        X results = new X("answers");
        counts.forEach((a, n) -> results.c(new X("answer").a("polls_answer_id", a).a("votes", n)
                .a("percentage", Math.round(100.0 * n / v.size()))));
        return root("OK").a("poll_id", poll).a("votes", v.size()).c(results).c(reward(u, deed)).toString();
    }

    /** Keeps each user's best score; pays score points and a coin per ten. */
    static String result(String kind, Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("login_needed");
        String id = f(p, kind + "_id", "id");
        int score = num(f(p, "points", "score", "result"));
        Map<String, Integer> sc = s().scores.computeIfAbsent(kind + ":" + id, k -> new HashMap<>());
        boolean first = !sc.containsKey(u.get("user_id"));
        sc.merge(u.get("user_id"), score, Math::max);
        int points = first ? Math.max(score, 0) : 0;
        return root("OK").a(kind + "_id", id).a("score", score).a("rank", rank(sc, u.get("user_id")))
                .c(reward(u, points, points / 10)).toString();
    }

    static int rank(Map<String, Integer> sc, String user) {
        Integer mine = sc.get(user);
        return mine == null ? 0 : 1 + (int) sc.values().stream().filter(v -> v > mine).count();
    }

    /** Ranking rows by score (highest first); rn counts ties alike. */
    static X rankList(String name, Map<String, Integer> sc, String user, int limit) {
        X list = new X(name);
        List<Map.Entry<String, Integer>> rows = sc.entrySet().stream().filter(e -> s().users.containsKey(e.getKey()))
                .sorted((a, b) -> b.getValue() - a.getValue()).collect(Collectors.toList());
        X top = new X("rank_list");
        rows.stream().limit(limit).forEach(e -> top.c(rankUser(e.getKey(), rank(sc, e.getKey()), e.getValue())));
        list.c(top);
        list.c(rankUser(user, rank(sc, user), sc.getOrDefault(user, 0)).name("rank_user"));
        return list;
    }

    static X rankUser(String id, int rn, int points) {
        Map<String, String> u = s().users.getOrDefault(id, Map.of());
        return new X("user").a("rn", rn).a("user_id", id).a("user_nick", u.getOrDefault("nick", ""))
                .a("points", points).a("avatar_url", u.getOrDefault("avatar_url", "")).a("avatar_ts", u.getOrDefault("avatar_ts", ""));
    }

    static String quizRanking(Map<String, String> p) {
        String id = f(p, "quiz_id", "id");
        Map<String, Integer> sc = s().scores.getOrDefault("quiz:" + id, Map.of());
        return root("OK").a("quiz_id", id).c(rankList("quiz_ranking", sc, uid(p), 50)).c(userInfo(user(p), 0, 0)).toString();
    }

    static Map<String, Integer> globalPoints() {
        Map<String, Integer> sc = new HashMap<>();
        s().users.forEach((id, u) -> sc.put(id, num(u.getOrDefault("points", "0"))));
        return sc;
    }

    /** A user's profile: totals, counts, global and games rankings, media, polls and quizzes. */
    static String profile(Map<String, String> p) {
        String id = f(p, "selected_user_id", "user_id");
        Map<String, String> u = s().users.get(id);
        if (u == null) return nok("user_not_found");
        Map<String, Integer> games = new HashMap<>();
        s().scores.forEach((k, v) -> v.forEach((user, sc) -> games.merge(user, sc, Integer::sum)));
        long likes = s().likes.values().stream().filter(v -> v.contains(id)).count();
        long comments = s().comments.values().stream().flatMap(List::stream).filter(c -> id.equals(c.get("user_id"))).count();
        long uploads = s().uploads.stream().filter(m -> id.equals(m.get("user_id"))).count();
        X quizzes = new X("quizzes");
        s().scores.forEach((k, v) -> { if (k.startsWith("quiz:") && v.containsKey(id)) quizzes.c(new X("quiz").a("quiz_id", k.substring(5)).a("score", v.get(id))); });
        X polls = new X("polls");
        s().votes.forEach((k, v) -> { if (v.containsKey(id)) polls.c(new X("poll").a("poll_id", k).a("answer_id", v.get(id))); });
        return root("OK").c(new X("user").a("user_id", id).a("user_nick", u.get("nick")).a("coins", u.get("coins"))
                        .a("points", u.get("points")).a("avatar_url", u.getOrDefault("avatar_url", "")).a("avatar_ts", u.getOrDefault("avatar_ts", ""))
                        .a("likes_count", likes).a("comments_count", comments).a("upload_count", uploads))
                .c(rankList("global_ranking", globalPoints(), id, 5))
                .c(rankList("games_ranking", games, id, 5))
                .c(media("picture", id, "", PAGE, uid(p))).c(media("video", id, "", PAGE, uid(p)))
                .c(polls).c(quizzes).toString();
    }

    // ---- uploads and user media ----

    static String upload(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("login_needed");
        String file = p.values().stream().filter(v -> v.startsWith("uploads/")).findFirst().orElse("");
        if (file.isEmpty()) return nok("upload_no_file");
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", s().newId());
        m.put("user_id", u.get("user_id"));
        m.put("kind", file.matches(".*\\.(mp4|3gp|mov|webm)$") ? "video" : "picture");
        m.put("url", StubServer.base + file);
        m.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("description", f(p, "description", "desc"));
        m.put("event_id", f(p, "event_id", "sport_event_id"));
        m.put("datetime", now());
        m.put("approved", "1");
        s().uploads.add(m);
        return root("OK").c(mediaRow(m, u.get("user_id"))).c(reward(u, "upload")).toString();
    }

    static String userMedia(String kind, Map<String, String> p) {
        return root("OK").c(media(kind, f(p, "selected_user_id", "user_id"), f(p, "datetime", "start_date"), PAGE, uid(p))).toString();
    }

    /** A user's uploads of one kind, newest first, PAGE at a time before the cursor. */
    static X media(String kind, String owner, String cursor, int size, String viewer) {
        List<Map<String, String>> rows = s().uploads.stream().filter(m -> kind.equals(m.get("kind")) && owner.equals(m.get("user_id"))
                && (cursor.isEmpty() || m.get("datetime").compareTo(cursor) < 0)).collect(Collectors.toList());
        Collections.reverse(rows);
        X list = new X(kind + "s").a("more_pages", rows.size() > size ? "1" : "0");
        rows.stream().limit(size).forEach(m -> list.c(mediaRow(m, viewer)));
        return list;
    }

    static X mediaRow(Map<String, String> m, String viewer) {
        String key = m.get("kind") + ":" + m.get("id");
        Map<String, String> u = s().users.getOrDefault(m.get("user_id"), Map.of());
        return new X(m.get("kind")).a(m).a("count_likes", s().likes(key).size()).a("count_comments", s().comments(key).size())
                .a("user_liked", s().likes(key).contains(viewer) ? "1" : "0")
                .a("user_nick", u.getOrDefault("nick", "")).a("avatar_url", u.getOrDefault("avatar_url", ""));
    }

    // ---- sponsor integration ----

    /** Integration link of a sponsor banner for a signed-in user. */
    static String sponsor(Map<String, String> p) {
        Map<String, String> u = user(p);
        if (u == null) return nok("login_needed");
        String banner = f(p, "banner_id", "sponsor_id", "id");
        s().add("sponsor:" + banner, 1);
        return root("OK").a("integration_url", StubServer.base + "sponsor/" + banner + ".html?user=" + u.get("user_id")).toString();
    }

    /** Live counters over a served data file: every element with a news_id gets its current likes, comments, views and the caller's like. */
    static String overlay(String xml, Map<String, String> p) {
        if (!xml.contains("news_id=\"")) return xml;
        StringBuilder out = new StringBuilder();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<(\\w+)([^>]*?)\\snews_id=\"([^\"]*)\"").matcher(xml);
        String viewer = uid(p);
        while (m.find()) {
            String key = "news:" + m.group(3);
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement("<" + m.group(1) + m.group(2) + " news_id=\"" + m.group(3)
                    + "\" news_likes=\"" + s().likes(key).size() + "\" news_comments=\"" + s().comments(key).size()
                    + "\" news_views=\"" + s().count("views:" + key) + "\" user_liked=\"" + (s().likes(key).contains(viewer) ? "1" : "0") + "\""));
        }
        return m.appendTail(out).toString();
    }

    /** A tiny XML element builder. */
    static class X {
        String name;
        final Map<String, String> attrs = new LinkedHashMap<>();
        final List<X> kids = new ArrayList<>();

        X(String name) {
            this.name = name;
        }

        X name(String n) {
            name = n;
            return this;
        }

        X a(String k, Object v) {
            attrs.put(k, v == null ? "" : String.valueOf(v));
            return this;
        }

        X a(Map<String, String> m) {
            attrs.putAll(m);
            return this;
        }

        X c(X kid) {
            kids.add(kid);
            return this;
        }

        void write(StringBuilder b) {
            b.append('<').append(name);
            attrs.forEach((k, v) -> b.append(' ').append(k).append("=\"").append(esc(v)).append('"'));
            if (kids.isEmpty()) {
                b.append("/>");
                return;
            }
            b.append('>');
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
