// Stand-in for the club's content server: HTTP on 127.0.0.1 (static data files and the app's form requests) plus an embedded ActiveMQ STOMP broker for live comments.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.apache.activemq.broker.BrokerService;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Executors;

/**
 * Settings (system properties): port (8080), stomp.port (61613), host (127.0.0.1), data (stubs/data),
 * state (stubs/state), base (public base URL, default http://host:port/). The first argument is the
 * stubs folder.
 */
public class StubServer {
    static File data, state;
    static String base, host;
    static int stompPort;
    static Store store;
    /** route key ("path", "path?p=value" or "path?action=value") -> handler name, from routes.txt */
    static final Map<String, String> routes = new HashMap<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "warn");
        File dir = new File(args.length > 0 ? args[0] : "stubs");
        host = System.getProperty("host", "127.0.0.1");
        int port = Integer.parseInt(System.getProperty("port", "8080"));
        stompPort = Integer.parseInt(System.getProperty("stomp.port", "61613"));
        data = new File(System.getProperty("data", new File(dir, "data").getPath()));
        base = System.getProperty("base", "http://" + host + ":" + port + "/");
        state = new File(System.getProperty("state", new File(dir, "state").getPath()));
        store = Store.load(state);
        for (String line : Files.readAllLines(new File(dir, "routes.txt").toPath())) {
            String[] w = line.trim().split("\\s+");
            if (w.length == 2 && !w[0].startsWith("#")) routes.put(w[0], w[1]);
        }
        Api.loadRewards(new File(data, "rewards.properties"));

        BrokerService broker = new BrokerService();
        broker.setBrokerName("club");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.addConnector("stomp://" + host + ":" + stompPort);
        broker.start();

        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", StubServer::exchange);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        System.out.println("club server stand-in: " + base + " (data " + data + "), STOMP " + host + ":" + stompPort);
    }

    static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            String handler = route(path, p);
            if (handler != null) {
                String xml;
                synchronized (store) {
                    xml = Api.call(handler, p);
                    store.save();
                }
                send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
                return;
            }
            File f = new File(data, path).getCanonicalFile();
            if (path.startsWith("uploads/")) f = new File(state, path).getCanonicalFile();
            if (path.contains("..") || !f.isFile()) {
                send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = f.getName();
            String mime = Files.probeContentType(f.toPath());
            byte[] bytes = Files.readAllBytes(f.toPath());
            if (name.endsWith(".xml") || name.endsWith(".txt") || name.endsWith(".json")) {
                String text;
                synchronized (store) {
                    text = Api.overlay(fill(new String(bytes, StandardCharsets.UTF_8)), p);
                }
                if (name.endsWith(".txt")) text = text.replaceAll("(?m)^#.*\\R", "");
                bytes = text.getBytes(StandardCharsets.UTF_8);
                mime = (name.endsWith(".xml") ? "text/xml" : "text/plain") + "; charset=utf-8";
            }
            send(ex, 200, mime == null ? "application/octet-stream" : mime, bytes);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A data file's text with its placeholders filled: {base}, {host} and {stomp_port}. */
    static String fill(String text) {
        return text.replace("{base}", base).replace("{host}", host).replace("{stomp_port}", String.valueOf(stompPort));
    }

    /** The handler for a path: first by its "p" value, then by its "action" value, then by the path alone. */
    static String route(String path, Map<String, String> p) {
        String h = p.containsKey("p") ? routes.get(path + "?p=" + p.get("p")) : null;
        if (h == null && p.containsKey("action")) h = routes.get(path + "?action=" + p.get("action"));
        return h != null ? h : routes.get(path);
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parseForm(String s, Map<String, String> p) {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become fields; a file part is saved under state/uploads and its field holds the file's path there. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> p) throws IOException {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = header(head, "name"), file = header(head, "filename");
            if (file == null) {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String ext = file.contains(".") ? file.substring(file.lastIndexOf('.')) : "";
                String rel = "uploads/" + System.currentTimeMillis() + "_" + store.nextId + ext.replaceAll("[^.\\w]", "");
                File f = new File(state, rel);
                f.getParentFile().mkdirs();
                Files.write(f.toPath(), content);
                p.put(name, rel);
            }
            pos = next;
        }
    }

    static String header(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
