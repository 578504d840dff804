// Stand-in for the app's API servers (api.example, devices.example) and the AI chat-completions
// service (api.openai.com), which this machine can't reach; see README. One HTTPS server on
// 127.0.0.1:443 serves every path the app calls from the JSON files of a data folder, read at start:
//   java Server.java [data folder] [PKCS12 key store] [password]
// It filters, counts blog views and records subscriptions in memory; the AI answer is a verdict
// computed from the device line it is sent, by the rules the app's prompt states.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
    static Object latest;
    static List<Object> gcams, blogs, specs;
    static final List<Object> subscriptions = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        Path data = Path.of(args.length > 0 ? args[0] : "data");
        latest = read(data.resolve("version.json"));
        gcams = list(read(data.resolve("gcams.json")));
        blogs = list(read(data.resolve("blogs.json")));
        specs = list(read(data.resolve("specs.json")));
        char[] password = (args.length > 2 ? args[2] : "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args.length > 1 ? args[1] : "server.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(managers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Server::handle);
        server.start();
        System.out.println("stand-in server up on 127.0.0.1:443");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object answer;
        try {
            answer = route(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body);
        } catch (RuntimeException e) {
            // A chat request whose body can't be parsed or has no messages list ends here and gets
            // a 404 with a bare string, whereas the real chat-completions service answers bad
            // requests with a JSON error object and a 400-range status.
            answer = null;
        }
        byte[] out = answer == null ? "\"not found\"".getBytes(StandardCharsets.UTF_8)
                : write(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    static synchronized Object route(String method, String path, String query, String body) {
        // No API key or other header is checked here, unlike the real endpoint, which refuses
        // requests without a valid key.
        if (method.equals("POST") && path.equals("/v1/chat/completions")) {
            return completion(body);
        }
        if (!path.startsWith("/api/values/")) {
            return null;
        }
        String[] parts = path.substring("/api/values/".length()).split("/");
        switch (parts[0]) {
            case "getlatestversion":
                return ((Map<?, ?>) latest).get("latest");
            case "getblogsnew":
                return blogs;
            case "getgcamsnew":
                return gcams;
            case "getalldevicespecs":
                return specs;
            case "getspecs":
                return first(specs, "brand", parts[1], "model", parts[2], null, null);
            case "plusBlogView":
                Map<String, Object> blog = first(blogs, "id", parts[1], null, null, null, null);
                if (blog == null) return null;
                blog.put("views", ((Number) blog.getOrDefault("views", 0)).intValue() + 1);
                return blog.get("views");
            case "SubscribeNew":
                Map<String, Object> subscription = new LinkedHashMap<>();
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    subscription.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
                }
                subscriptions.add(subscription);
                return subscriptions.size();
            case "subscriptions":
                return subscriptions;
            default:
                if (parts.length == 3 && parts[2].startsWith("a")) {
                    return first(gcams, "brand", parts[0], "model", parts[1], "androidVersion", parts[2].substring(1));
                }
                return null;
        }
    }

    /** The first entry whose fields match the given values (case-insensitively); null fields are skipped. */
    static Map<String, Object> first(List<Object> entries, String f1, String v1, String f2, String v2, String f3, String v3) {
        for (Object entry : entries) {
            Map<String, Object> map = (Map<String, Object>) entry;
            if (matches(map, f1, v1) && matches(map, f2, v2) && matches(map, f3, v3)) return map;
        }
        return null;
    }

    static boolean matches(Map<String, Object> map, String field, String value) {
        if (field == null) return true;
        Object actual = map.get(field);
        String text = actual instanceof Number ? String.valueOf(((Number) actual).intValue()) : String.valueOf(actual);
        return text.equalsIgnoreCase(URLDecoder.decode(value, StandardCharsets.UTF_8));
    }

    // The app's prompt: say first whether GCam is compatible, then the highest GCam version for that
    // Android version; Samsung and Infinix don't work; a minor Camera2 API issue is "Tricky"; add a
    // Reason line when it is not compatible.
    static Object completion(String body) {
        Map<?, ?> request = (Map<?, ?>) read(body);
        String line = "";
        for (Object message : (List<?>) request.get("messages")) {
            // Only the last user message is kept, so system text and earlier turns have no effect,
            // whereas the real model reads the whole conversation.
            if ("user".equals(((Map<?, ?>) message).get("role"))) line = (String) ((Map<?, ?>) message).get("content");
        }
        // The reply comes from this pattern and fixed rules rather than from a model, so one
        // device line always gives the same text, and a line that doesn't match gets the Unknown
        // verdict.
        Matcher m = Pattern.compile("Device manufacturer: (.*), Soc: (.*), Android version: (\\d+)[^,]*, Camera2Api: (\\w+)").matcher(line);
        String verdict;
        if (!m.find()) {
            verdict = "Compatible: Unknown\nReason: The device details could not be read.";
        } else {
            String maker = m.group(1).trim().toLowerCase();
            int android = Integer.parseInt(m.group(3));
            String camera2 = m.group(4);
            String version = "Max GCam version: " + (android >= 15 ? "9.6" : android == 14 ? "9.2" : android == 13 ? "8.9"
                    : android == 12 ? "8.7" : android == 11 ? "8.4" : android == 10 ? "8.1" : android == 9 ? "7.3" : "6.1");
            if (maker.equals("samsung")) {
                verdict = "Compatible: No\n" + version + "\nReason: Samsung limits camera access and RAW for third-party apps like GCam.";
            } else if (maker.equals("infinix")) {
                verdict = "Compatible: No\n" + version + "\nReason: Infinix has no Camera2 API support.";
            } else if (camera2.equals("Enabled")) {
                verdict = "Compatible: Yes\n" + version;
            } else if (camera2.equals("PartiallyEnabled")) {
                verdict = "Compatible: Tricky\n" + version + "\nReason: The Camera2 API is only partly supported.";
            } else {
                verdict = "Compatible: No\n" + version + "\nReason: The Camera2 API is " + (camera2.equals("Unknown") ? "unknown" : "not supported") + " on this device.";
            }
        }
        Map<String, Object> message = new LinkedHashMap<>(Map.of("role", "assistant", "content", verdict));
        Map<String, Object> choice = new LinkedHashMap<>(Map.of("index", 0, "message", message, "finish_reason", "stop"));
        Map<String, Object> answer = new LinkedHashMap<>();
        // Every reply carries this same id, while the real service gives each completion its own.
        answer.put("id", "chatcmpl-stand-in");
        answer.put("object", "chat.completion");
        answer.put("created", System.currentTimeMillis() / 1000);
        answer.put("model", request.get("model"));
        // Unlike real chat.completion objects, no usage field with token counts is included, and a
        // request with stream set still gets one JSON object rather than server-sent events.
        answer.put("choices", List.of(choice));
        return answer;
    }

    // A small JSON reader and writer: objects become maps, arrays lists.
    static Object read(Path file) {
        try {
            return read(Files.readString(file));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static List<Object> list(Object value) {
        return (List<Object>) value;
    }

    static Object read(String text) {
        int[] at = {0};
        return value(text, at);
    }

    static Object value(String s, int[] at) {
        skip(s, at);
        char c = s.charAt(at[0]);
        if (c == '{') {
            Map<String, Object> map = new LinkedHashMap<>();
            at[0]++;
            while (true) {
                skip(s, at);
                if (s.charAt(at[0]) == '}') { at[0]++; return map; }
                String key = (String) value(s, at);
                skip(s, at);
                at[0]++; // ':'
                map.put(key, value(s, at));
                skip(s, at);
                if (s.charAt(at[0]) == ',') at[0]++;
            }
        }
        if (c == '[') {
            List<Object> list = new ArrayList<>();
            at[0]++;
            while (true) {
                skip(s, at);
                if (s.charAt(at[0]) == ']') { at[0]++; return list; }
                list.add(value(s, at));
                skip(s, at);
                if (s.charAt(at[0]) == ',') at[0]++;
            }
        }
        if (c == '"') {
            StringBuilder out = new StringBuilder();
            for (at[0]++; s.charAt(at[0]) != '"'; at[0]++) {
                char ch = s.charAt(at[0]);
                if (ch == '\\') {
                    char e = s.charAt(++at[0]);
                    if (e == 'u') { out.append((char) Integer.parseInt(s.substring(at[0] + 1, at[0] + 5), 16)); at[0] += 4; }
                    else out.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                } else {
                    out.append(ch);
                }
            }
            at[0]++;
            return out.toString();
        }
        int start = at[0];
        while (at[0] < s.length() && ",}] \n\r\t".indexOf(s.charAt(at[0])) < 0) at[0]++;
        String word = s.substring(start, at[0]);
        if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
        if (word.equals("null")) return null;
        return word.contains(".") || word.contains("e") ? (Object) Double.valueOf(word) : (Object) Long.valueOf(word);
    }

    static void skip(String s, int[] at) {
        while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) at[0]++;
    }

    static String write(Object value) {
        if (value == null) return "null";
        if (value instanceof Map) {
            StringBuilder out = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (out.length() > 1) out.append(',');
                out.append(write(e.getKey())).append(':').append(write(e.getValue()));
            }
            return out.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder out = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                if (out.length() > 1) out.append(',');
                out.append(write(item));
            }
            return out.append(']').toString();
        }
        if (value instanceof String) {
            StringBuilder out = new StringBuilder("\"");
            for (char ch : ((String) value).toCharArray()) {
                if (ch == '"' || ch == '\\') out.append('\\').append(ch);
                else if (ch < 0x20) out.append(String.format("\\u%04x", (int) ch));
                else out.append(ch);
            }
            return out.append('"').toString();
        }
        return String.valueOf(value);
    }
}
