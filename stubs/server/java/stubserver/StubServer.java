// Stand-in for the app's backend (not served; remote API service): a small working replacement of the
// REST API the app calls through Retrofit (network/api/*Api.java), plus the OSS upload endpoint. It serves
// on 127.0.0.1 at a port it picks, computes every answer from in-memory state and the request, and answers
// HTTP 200 with the business code in the envelope {success, code, message, data} (HTTP 404 for a path it
// doesn't serve). SMS codes are sent nowhere: lastSmsCode(phone) exposes them. Payments stay unpaid: no hook
// here marks an order paid (only test code, in this package among the tests, confirms one).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;
    private static ExecutorService pool;
    private static Store store;
    private static final Router ROUTER = new Router();

    static {
        Auth.routes(ROUTER);
        Users.routes(ROUTER);
        Feeds.routes(ROUTER);
        Chat.routes(ROUTER);
        Wallet.routes(ROUTER);
        Oss.routes(ROUTER);
    }

    private StubServer() {
    }

    interface Handler {
        Object handle(Req r, Store s) throws Exception;
    }

    static final class Router {
        private final List<String[]> patterns = new ArrayList<>();
        private final List<Handler> handlers = new ArrayList<>();

        void add(String method, String path, Handler h) {
            patterns.add((method + path).split("/"));
            handlers.add(h);
        }

        Handler find(Req r) {
            String[] want = (r.method + r.path).split("/");
            for (int i = 0; i < patterns.size(); i++) {
                String[] p = patterns.get(i);
                if (p.length != want.length) continue;
                boolean ok = true;
                for (int k = 0; k < p.length && ok; k++) ok = p[k].startsWith("{") || p[k].equals(want[k]);
                if (!ok) continue;
                for (int k = 0; k < p.length; k++) if (p[k].startsWith("{")) r.params.put(p[k].substring(1, p[k].length() - 1), want[k]);
                return handlers.get(i);
            }
            return null;
        }
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts the server (once) on 127.0.0.1 at a free port and returns the port. */
    public static synchronized int start() {
        return start(0);
    }

    public static synchronized int start(int port) {
        if (server != null) return port();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", StubServer::serve);
        store = new Store(baseUrl());
        server.start();
        return port();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        store = null;
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The base URL for all three Retrofit hosts of the app and the OSS endpoint, e.g. http://127.0.0.1:43211 */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Throws all state away and seeds afresh. */
    public static synchronized void reset() {
        store = new Store(baseUrl());
    }

    static synchronized Store store() {
        if (store == null) throw new IllegalStateException("StubServer not started");
        return store;
    }

    public static void main(String[] args) {
        int p = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on " + baseUrl() + " (port " + p + ")");
    }

    // ---------------------------------------------------------------- hooks for tests and the start runner

    /** The last SMS code issued for a phone, or null. */
    public static String lastSmsCode(String phone) {
        Store s = store();
        synchronized (s) {
            return s.lastSms.get(phone);
        }
    }

    /** "normal" or "auditing": what GET /config/package answers (default "normal"). */
    public static void setPackageMode(String mode) {
        if (!"normal".equals(mode) && !"auditing".equals(mode)) throw new IllegalArgumentException(mode);
        Store s = store();
        synchronized (s) {
            s.packageMode = mode;
        }
    }

    /** The package POST /package/versionDetection offers to clients with a lower versionCode. */
    public static void setLatestVersion(long versionCode, String versionName, String packageUrl, boolean must) {
        Store s = store();
        synchronized (s) {
            s.latestVersionCode = versionCode;
            s.latestVersionName = versionName;
            s.latestPackageUrl = packageUrl;
            s.latestMust = must;
        }
    }

    /** Makes a carrier one-tap token (login_type phone_token) resolve to a phone. */
    public static void addPhoneToken(String phoneToken, String phone) {
        Store s = store();
        synchronized (s) {
            s.phoneTokens.put(phoneToken, phone);
        }
    }

    /** What the ID-card OCR reads (name, number) on card photos this user uploads; by default it reads none. */
    public static void setIdCardText(int userId, String name, String number) {
        Store s = store();
        synchronized (s) {
            s.idCardTexts.put(userId, new String[]{name, number});
        }
    }

    /** User id of the account with this phone, or -1. */
    public static int userIdByPhone(String phone) {
        Store s = store();
        synchronized (s) {
            Store.User u = s.byPhone(phone);
            return u == null ? -1 : u.id;
        }
    }

    public static double gold(int userId) {
        Store s = store();
        synchronized (s) {
            return s.user(userId).gold;
        }
    }

    /** Order number of the user's latest order (gold or VIP, any channel), or null. */
    public static String lastOrderNo(int userId) {
        Store s = store();
        synchronized (s) {
            String no = null;
            for (Store.Order o : s.orders) if (o.userId == userId) no = o.orderNo;
            return no;
        }
    }

    /** The media URLs of every report received so far, one list per report, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<List<String>> reportMedia() {
        Store s = store();
        synchronized (s) {
            List<List<String>> out = new ArrayList<>();
            for (Map<String, Object> r : s.reports) out.add(new ArrayList<>((List<String>) r.get("mediaUrls")));
            return out;
        }
    }

    /** Ends every pending review (real-name verification, greeting text) as passed or rejected. */
    public static void finishReviews(boolean pass) {
        Store s = store();
        synchronized (s) {
            Users.finishReviews(s, pass);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static void serve(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            Object out;
            Store s;
            try {
                s = store();
            } catch (IllegalStateException e) {
                ex.sendResponseHeaders(503, -1);
                return;
            }
            synchronized (s) {
                out = dispatch(r, s);
            }
            Req.Raw raw = out instanceof Req.Raw ? (Req.Raw) out
                    : new Req.Raw(200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            for (Map.Entry<String, String> h : raw.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            boolean head = "HEAD".equals(r.method);
            ex.sendResponseHeaders(raw.status, head || raw.bytes.length == 0 ? -1 : raw.bytes.length);
            if (!head && raw.bytes.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(raw.bytes);
                }
            }
        }
    }

    private static Object dispatch(Req r, Store s) {
        try {
            Handler h = ROUTER.find(r);
            if (h != null) return h.handle(r, s);
            if ("PUT".equals(r.method)) return Oss.put(r, s);
            if (("GET".equals(r.method) || "HEAD".equals(r.method)) && r.path.startsWith("/" + Oss.BUCKET + "/")) return Oss.get(r, s);
            return new Req.Raw(404, "application/json;charset=UTF-8",
                    GSON.toJson(Req.envelope(false, 404, "接口不存在: " + r.method + " " + r.path, null)).getBytes(StandardCharsets.UTF_8));
        } catch (Req.Fail f) {
            return Req.envelope(false, f.code, f.getMessage(), null);
        } catch (Exception e) {
            return Req.envelope(false, 500, "服务器错误: " + e, null);
        }
    }
}
