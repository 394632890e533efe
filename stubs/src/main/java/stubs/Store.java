// Stand-in for the club's content server: the state it keeps (users, likes, comments, counters, votes, results, uploads), saved to a file.
package stubs;

import java.io.*;
import java.util.*;

/** Everything the server learns from requests; serialised whole to state/store.bin after each change. */
public class Store implements Serializable {
    private static final long serialVersionUID = 1L;

    int nextId = 1;
    /** user id -> fields (email, password, nick, coins, points, avatar_url, reg_* fields, ...) */
    final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    /** "kind:id" -> user id -> the user's reaction (like_id) */
    final Map<String, Map<String, String>> likes = new HashMap<>();
    /** "kind:id" -> comments, oldest first (id, user_id, nick, avatar_url, comment, datetime, approved) */
    final Map<String, List<Map<String, String>>> comments = new HashMap<>();
    /** "views:kind:id", "shares:kind:id" -> count */
    final Map<String, Integer> counters = new HashMap<>();
    /** "readers:kind:id" etc. -> user ids already rewarded for it */
    final Map<String, Set<String>> done = new HashMap<>();
    /** poll id -> user id -> answer id */
    final Map<String, Map<String, String>> votes = new HashMap<>();
    /** "quiz:id" / "game:id" -> user id -> best score */
    final Map<String, Map<String, Integer>> scores = new HashMap<>();
    /** uploaded media, oldest first (id, user_id, kind picture|video, url, ts, description, datetime, approved) */
    final List<Map<String, String>> uploads = new ArrayList<>();
    /** push token -> user_id, app_id, app_notifications, updated */
    Map<String, Map<String, String>> devices = new HashMap<>();
    /** bets (user_id, sport_event_id, bet_type, coins, odd, win: "" until the match is finished) */
    List<Map<String, String>> bets = new ArrayList<>();

    private transient File file;

    static Store load(File dir) {
        File f = new File(dir, "store.bin");
        Store s = null;
        if (f.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
                s = (Store) in.readObject();
            } catch (Exception e) {
                System.err.println("state not readable, starting empty: " + e);
            }
        }
        if (s == null) s = new Store();
        if (s.devices == null) s.devices = new HashMap<>();
        if (s.bets == null) s.bets = new ArrayList<>();
        s.file = f;
        return s;
    }

    void save() {
        try {
            file.getParentFile().mkdirs();
            File tmp = new File(file.getPath() + ".tmp");
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                out.writeObject(this);
            }
            if (!tmp.renameTo(file)) throw new IOException("rename failed");
        } catch (IOException e) {
            System.err.println("state not saved: " + e);
        }
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    int count(String key) {
        return counters.getOrDefault(key, 0);
    }

    int add(String key, int n) {
        return counters.merge(key, n, Integer::sum);
    }

    /** true the first time user does what key names (a reward is paid once per user and item). */
    boolean first(String key, String user) {
        return done.computeIfAbsent(key, k -> new HashSet<>()).add(user);
    }

    List<Map<String, String>> comments(String key) {
        return comments.computeIfAbsent(key, k -> new ArrayList<>());
    }

    Map<String, String> likes(String key) {
        return likes.computeIfAbsent(key, k -> new HashMap<>());
    }

    Map<String, String> userByField(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Map<String, String> u : users.values()) {
            if (value.equalsIgnoreCase(u.get(field))) return u;
        }
        return null;
    }
}
