// Stand-in for the club's content server: bets on the matches of the schedule files, settled when a match is finished.
package stubs;

import org.w3c.dom.Element;

import java.io.File;
import java.util.*;

public class MatchApi {

    /** Every event of app_data/schedule/*.xml by sport_event_id; its section (history, live, next) is its parent's name. */
    static Map<String, Element> events() throws Exception {
        Map<String, Element> m = new LinkedHashMap<>();
        File[] files = new File(StubServer.data, "app_data/schedule").listFiles();
        if (files != null) for (File f : files) {
            for (Element e : Api.elements("schedule/" + f.getName(), "event")) m.put(e.getAttribute("sport_event_id"), e);
        }
        return m;
    }

    static String section(Element e) {
        return e.getParentNode().getNodeName();
    }

    /** A bet (user_id, sport_event_id, bet_type "1" home / "2" away, coins) on a match not started with odds: its coins leave the wallet. */
    static String place(Map<String, String> p) throws Exception {
        Map<String, String> u = Api.user(p);
        if (u == null) return Api.nok("game_results", "login_needed");
        String id = Api.f(p, "sport_event_id"), type = Api.f(p, "bet_type");
        Element e = events().get(id);
        if (e == null || !section(e).equals("next")) return Api.nok("game_results", "bet_closed");
        String odd = e.getAttribute(type.equals("1") ? "home_odd" : type.equals("2") ? "away_odd" : "none");
        if (odd.isEmpty()) return Api.nok("game_results", "bet_no_odd");
        int coins = Api.num(Api.f(p, "coins"));
        if (coins <= 0) return Api.nok("game_results", "bet_risk_invalid");
        if (coins > Api.num(u.getOrDefault("coins", "0"))) return Api.nok("game_results", "bet_not_enough_coins");
        for (Map<String, String> b : Api.s().bets) {
            if (b.get("user_id").equals(u.get("user_id")) && b.get("sport_event_id").equals(id)) return Api.nok("game_results", "bet_already_placed");
        }
        Map<String, String> bet = new HashMap<>(Map.of("user_id", u.get("user_id"), "sport_event_id", id, "bet_type", type,
                "coins", String.valueOf(coins), "odd", odd, "win", ""));
        Api.s().bets.add(bet);
        return Api.root("game_results", "OK").a("game_id", id).c(Api.reward(u, 0, -coins)).toString();
    }

    /** Pays the bets on finished matches: a right side wins its coins times the odd, to the wallet and to the fantasy ranking. */
    static void settle(Map<String, Element> events) {
        for (Map<String, String> b : Api.s().bets) {
            Element e = events.get(b.get("sport_event_id"));
            if (!b.get("win").isEmpty() || e == null || !section(e).equals("history")) continue;
            int home = Api.num(e.getAttribute("home_score")), away = Api.num(e.getAttribute("away_score"));
            String side = home > away ? "1" : home < away ? "2" : "";
            int win = side.equals(b.get("bet_type")) ? (int) Math.round(Api.num(b.get("coins")) * Double.parseDouble(b.get("odd"))) : 0;
            b.put("win", String.valueOf(win));
            Api.reward(Api.s().users.get(b.get("user_id")), 0, win);
            Api.s().scores.computeIfAbsent("bet:" + b.get("sport_event_id"), k -> new HashMap<>()).put(b.get("user_id"), win);
        }
    }

    /** The caller's bets as a schedule: each match in its section, with bet_type, bet_coins and bet_win (won, or possible while open). */
    static String bets(Map<String, String> p) throws Exception {
        Map<String, Element> events = events();
        settle(events);
        Map<String, Api.X> sections = new LinkedHashMap<>();
        for (String s : new String[]{"history", "live", "next"}) sections.put(s, new Api.X(s));
        for (Map<String, String> b : Api.s().bets) {
            Element e = events.get(b.get("sport_event_id"));
            if (e == null || !b.get("user_id").equals(Api.uid(p))) continue;
            e.setAttribute("bet_type", b.get("bet_type"));
            e.setAttribute("bet_coins", b.get("coins"));
            e.setAttribute("bet_win", b.get("win").isEmpty() ? String.valueOf(Math.round(Api.num(b.get("coins")) * Double.parseDouble(b.get("odd")))) : b.get("win"));
            sections.get(section(e)).raw(Api.text(e));
        }
        Api.X root = new Api.X("schedule");
        sections.values().forEach(root::c);
        return root.toString();
    }
}
