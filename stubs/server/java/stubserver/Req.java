// Stand-in for the app's backend (not served; remote API service): one parsed request (query, form,
// JSON body, path parameters, session token) and the answer envelope {success, code, message, data}.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final Headers headers;
    final byte[] body;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Map<String, List<String>> form = new LinkedHashMap<>();
    final Map<String, String> params = new LinkedHashMap<>();
    JsonElement json;
    Store.User user;

    Req(String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        parse(rawQuery, query);
        String type = headers.getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(text, form);
        } else if (text.startsWith("{") || text.startsWith("[")) {
            try {
                json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                json = null;
            }
        }
    }

    private static void parse(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : dec(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** All values of a parameter, from the query and then the form. */
    List<String> all(String k) {
        List<String> out = new ArrayList<>(query.getOrDefault(k, List.of()));
        out.addAll(form.getOrDefault(k, List.of()));
        return out;
    }

    boolean has(String k) {
        return query.containsKey(k) || form.containsKey(k);
    }

    /** First value from the query or the form; a path parameter of that name wins. */
    String s(String k) {
        if (params.containsKey(k)) return params.get(k);
        List<String> v = all(k);
        return v.isEmpty() ? null : v.get(0);
    }

    String need(String k) {
        String v = s(k);
        if (v == null || v.trim().isEmpty()) throw fail(4001, "缺少参数: " + k);
        return v.trim();
    }

    int i(String k, int def) {
        String v = s(k);
        if (v == null || v.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw fail(400, "参数格式错误: " + k);
        }
    }

    int needInt(String k) {
        need(k);
        return i(k, 0);
    }

    JsonObject obj() {
        if (json == null || !json.isJsonObject()) throw fail(4001, "缺少请求体");
        return json.getAsJsonObject();
    }

    static String js(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Double jd(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsDouble();
        } catch (RuntimeException x) {
            throw fail(400, "参数格式错误: " + k);
        }
    }

    static List<String> jlist(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    String token() {
        return s("access_token");
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    /** Raw HTTP answer (files, OSS errors) that bypasses the JSON envelope. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static Map<String, Object> envelope(boolean success, int code, String message, Object data) {
        return m("success", success, "code", code, "message", message, "data", data);
    }

    static Map<String, Object> ok(Object data) {
        return envelope(true, 200, "请求成功", data);
    }

    static Map<String, Object> ok() {
        return ok(null);
    }

    /** Ordered map from alternating keys and values. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    /** One page (0-based) of a list; null when the page is empty, which the app reads as "no (more) data". */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) size = 10;
        int from = Math.max(page, 0) * size;
        if (from >= all.size()) return null;
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
