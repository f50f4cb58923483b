// Stand-in for the app's backend (not served; remote API service): the in-memory state behind every
// answer (users, sessions, SMS codes, uploads, albums, posts, greetings, gifts, calls, ledgers, orders,
// notifications, barrage), the catalogues, the user views shared by several areas, and the start-up seed.
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static stubserver.Req.m;

final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] PREFS = {"pushInform", "praiseWarn", "chatMessage", "sound", "vibration", "wxMessage", "note", "officialMessage"};
    static final long TOKEN_SECONDS = 30L * 24 * 3600;
    static final int PER_MESSAGE = 2, PER_VOICE_MINUTE = 40, PER_VIDEO_MINUTE = 100, GREETING_COST = 5, UNLOCK_PRICE = 50;
    static final double EARN_RATE = 0.5;

    final String base;
    final Random rnd = new Random();
    String packageMode = "normal";
    long latestVersionCode = 30;
    String latestVersionName = "1.3.2", latestPackageUrl = "";
    boolean latestMust;
    int nextUserId = 10001, nextId = 1;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, String> phoneTokens = new HashMap<>();
    final Map<Integer, String[]> idCardTexts = new HashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final List<AlbumItem> album = new ArrayList<>();
    final List<Post> posts = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Visit> visits = new ArrayList<>();
    final Set<String> blocks = new HashSet<>();
    final List<Greeting> greetings = new ArrayList<>();
    final Set<String> unlocks = new HashSet<>();
    final Map<String, Integer> freeUnlocks = new HashMap<>();
    final List<Gift> gifts = new ArrayList<>();
    final List<GiftSend> giftSends = new ArrayList<>();
    final List<Charge> charges = new ArrayList<>();
    final Map<Integer, Call> calls = new LinkedHashMap<>();
    final List<Ledger> goldLedger = new ArrayList<>();
    final List<Ledger> scoreLedger = new ArrayList<>();
    final List<Income> incomes = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Map<String, Object>> withdrawals = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Barrage> barrages = new ArrayList<>();
    final Set<String> barrageSeen = new HashSet<>();
    final Map<String, Set<Integer>> astrict = new HashMap<>();
    final Set<String> rewardedTasks = new HashSet<>();
    final Map<Integer, Map<String, Object>> beauty = new HashMap<>();
    // catalogues: {id, amount or title, price(, days)}
    final List<Map<String, Object>> goldItems = new ArrayList<>();
    final List<Map<String, Object>> vipItems = new ArrayList<>();
    final List<Map<String, Object>> cashItems = new ArrayList<>();
    final List<Map<String, Object>> exchangeItems = new ArrayList<>();

    static final class User {
        int id;
        String hxId, phone, password, wxOpenId, deviceId, inviteCode;
        boolean guest, closed;
        int sex, messageFlag, authType;
        String nickName, birthday, avatar, backgroundPhoto, height, weight, job, income, education, emotionState;
        String userCity, lastCity, signature, voice, displayTag, wxNum, realNameStatus = "unknown", idName, idNumber, idPhoto;
        Integer voiceTime, invitedBy;
        Double lng, lat;
        boolean authentication;
        long createdAt, lastActive, vipUntil;
        double gold, score, charm, wealth;
        String jiguangId, version, channel;
        Long build;
        String alipayAccount, alipayRealName;
        final Map<String, Boolean> prefs = new LinkedHashMap<>();
        Map<String, Object> greetingText;
    }

    static final class Session {
        String access, refresh;
        int userId;
        long expiresAt;
    }

    static final class Sms {
        String msgId, phone, code;
        long expiresAt;
        boolean used;
    }

    static final class Upload {
        String key, url, md5, usage, contentType;
        int owner;
        byte[] bytes;
    }

    static final class AlbumItem {
        int id, userId, type, flag = 1;
        String url, cover, videoTime, auditMessage;
    }

    static final class Post {
        int id, userId, cardFlag;
        String text, city;
        Double lng, lat, firstPhotoSize;
        long createdAt;
        final List<Map<String, Object>> media = new ArrayList<>();
        final LinkedHashMap<Integer, Long> likes = new LinkedHashMap<>();
    }

    static final class Visit {
        int viewer, viewed;
        long time;
    }

    static final class Greeting {
        int from, to;
        long time;
    }

    static final class Gift {
        int id, price;
        String name, photo;
    }

    static final class GiftSend {
        int from, to, giftId;
        long time;
    }

    static final class Charge {
        int from, to, cost;
        long time;
    }

    static final class Call {
        int id, caller, callee;
        String type, channel, state = "ringing";
        long createdAt, connectedAt, endedAt;
        int billedMinutes;
    }

    static final class Ledger {
        int userId, orientation, type;
        double amount;
        String description;
        Integer inviteeId;
        long time;
    }

    static final class Income {
        int userId, count;
        String kind;
        double amount;
        long time;
    }

    static final class Order {
        String orderNo, kind, channel, status = "unpaid";
        int userId, commodityId;
        double price;
        long createdAt;
    }

    static final class Notice {
        int userId;
        String type, content, cover, file, fileThumb;
        Integer visitorId;
        long time;
        boolean read;
    }

    static final class Barrage {
        int id, type, userId, toUserId;
        String content, giftPhoto;
        long time;
    }

    Store(String base) {
        this.base = base;
        catalogues();
        Seed.run(this);
    }

    // ---------------------------------------------------------------- time, ids

    static long now() {
        return System.currentTimeMillis();
    }

    static String ts(long t) {
        return t <= 0 ? null : LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(t), ZoneId.systemDefault()).format(TS);
    }

    static String day(long t) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(t), ZoneId.systemDefault()).toLocalDate().toString();
    }

    static String today() {
        return LocalDate.now().toString();
    }

    int id() {
        return nextId++;
    }

    String hex() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---------------------------------------------------------------- users and sessions

    User newUser() {
        User u = new User();
        u.id = nextUserId++;
        u.hxId = "ym" + u.id;
        u.inviteCode = Integer.toString(u.id * 7919 + 100000, 36).toUpperCase();
        u.createdAt = now();
        u.lastActive = now();
        for (String p : PREFS) u.prefs.put(p, true);
        users.put(u.id, u);
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    User byHx(String hx) {
        for (User u : users.values()) if (u.hxId.equals(hx)) return u;
        return null;
    }

    User user(int id) {
        User u = users.get(id);
        if (u == null || u.closed) throw Req.fail(400, "用户不存在");
        return u;
    }

    Map<String, Object> issueTokens(User u) {
        Session s = new Session();
        s.access = hex();
        s.refresh = hex();
        s.userId = u.id;
        s.expiresAt = now() + TOKEN_SECONDS * 1000;
        sessions.put("a:" + s.access, s);
        sessions.put("r:" + s.refresh, s);
        u.lastActive = now();
        return m("access_token", s.access, "refresh_token", s.refresh, "token_type", "bearer", "expires_in", TOKEN_SECONDS);
    }

    /** The user behind the request's access_token; code 401 makes the app refresh its token. */
    User auth(Req r) {
        String t = r.token();
        Session s = t == null ? null : sessions.get("a:" + t);
        if (s == null || s.expiresAt < now()) throw Req.fail(401, "登录已失效");
        User u = users.get(s.userId);
        if (u == null || u.closed) throw Req.fail(401, "登录已失效");
        u.lastActive = now();
        r.user = u;
        return u;
    }

    void dropSessions(int userId) {
        sessions.values().removeIf(s -> s.userId == userId);
    }

    boolean online(User u) {
        return now() - u.lastActive < 10 * 60 * 1000L;
    }

    boolean vip(User u) {
        return u.vipUntil > now();
    }

    boolean blocked(int a, int b) {
        return blocks.contains(a + ":" + b) || blocks.contains(b + ":" + a);
    }

    boolean greeted(int from, int to) {
        for (Greeting g : greetings) if (g.from == from && g.to == to) return true;
        return false;
    }

    boolean connected(int viewer, int target) {
        return viewer == target || unlocks.contains(viewer + ":" + target);
    }

    /** Completed, open profiles that feeds and search may list. */
    boolean listed(User u) {
        return !u.closed && u.messageFlag == 1 && u.sex != 0;
    }

    Double distance(User a, User b) {
        if (a.lat == null || a.lng == null || b.lat == null || b.lng == null) return null;
        double r = 6371000, p1 = Math.toRadians(a.lat), p2 = Math.toRadians(b.lat);
        double dp = p2 - p1, dl = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (double) Math.round(2 * r * Math.asin(Math.sqrt(h)));
    }

    int postCount(int userId) {
        int n = 0;
        for (Post p : posts) if (p.userId == userId) n++;
        return n;
    }

    /** userMessage of LoginUserInfoBean / UserDetailInfoBean; private fields only for the user themself. */
    Map<String, Object> userMessage(User u, User viewer) {
        boolean self = viewer != null && viewer.id == u.id;
        Map<String, Object> o = m("userId", u.id, "nickName", u.nickName, "bron", u.birthday, "avatar", u.avatar,
                "avatarThumbnail", u.avatar, "sex", u.sex, "lastOnline", ts(u.lastActive), "lastAdressX", u.lng,
                "lastAdressY", u.lat, "height", u.height, "weight", u.weight, "authenticationType", u.authType,
                "authentication", u.authentication, "vipTime", ts(u.vipUntil), "creatTime", ts(u.createdAt),
                "messageFlag", u.messageFlag, "userCity", u.userCity, "displayTag", u.displayTag, "lastCity", u.lastCity,
                "income", u.income, "education", u.education, "emotionState", u.emotionState,
                "voiceSignatures", u.voice, "voiceTime", u.voiceTime, "signature", u.signature,
                "issueCount", postCount(u.id), "backgroundPhoto", u.backgroundPhoto, "job", u.job,
                "voiceSignaturesFlag", true, "signatureFlag", true, "online", online(u));
        if (self) {
            o.put("gold", u.gold);
            o.put("score", u.score);
            o.put("phoneNumber", u.phone != null ? u.phone : "guest-" + u.deviceId);
            o.put("wxNum", u.wxNum);
            o.put("realNameAuthStatus", u.realNameStatus);
            o.put("guest", u.guest);
        } else {
            o.put("score", 0.0);
            o.put("wxNum", viewer != null && connected(viewer.id, u.id) ? u.wxNum : null);
            o.put("greetings", viewer != null && greeted(viewer.id, u.id));
        }
        return o;
    }

    /** Item of HomeUserBaseBean.data. */
    Map<String, Object> homeUser(User u, User viewer) {
        return m("userId", u.id, "nickname", u.nickName, "avatar", u.avatar, "avatarThumbnail", u.avatar,
                "bron", u.birthday, "sex", u.sex, "distance", distance(viewer, u), "emotionState", u.emotionState,
                "lastCity", u.lastCity, "signature", u.signature, "authenticationType", u.authType,
                "authentication", u.authentication, "greetings", greeted(viewer.id, u.id), "online", online(u),
                "vip", vip(u), "hxId", u.hxId);
    }

    // ---------------------------------------------------------------- charm / wealth levels

    static final String[] CHARM_TITLES = {"萌新", "初露锋芒", "小有魅力", "魅力四射", "人气之星", "万人迷", "闪耀明星", "璀璨巨星", "魅力女神", "倾国倾城", "魅力传奇"};
    static final String[] WEALTH_TITLES = {"平民", "小康", "富足", "富商", "富豪", "大富豪", "财阀", "巨富", "首富", "财神", "传奇"};
    static final int LEVELS = 33;

    static int levelMin(int level) {
        return 50 * (level - 1) * (level - 1);
    }

    static Map<String, Object> level(double value) {
        int n = 1;
        while (n < LEVELS && value >= levelMin(n + 1)) n++;
        return m("createdTime", null, "id", n, "min", levelMin(n), "max", levelMin(n + 1), "groupId", (n - 1) / 3 + 1);
    }

    static List<Map<String, Object>> levelGroups(String[] titles) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int g = 1; g <= titles.length; g++) out.add(m("id", g, "title", titles[g - 1], "min", levelMin(3 * g - 2), "max", levelMin(3 * g + 1)));
        return out;
    }

    Map<String, Object> charm(User u) {
        Map<String, Object> o = m("createdTime", ts(u.createdAt), "lastModifiedTime", ts(now()), "id", u.id, "value", u.charm, "level", level(u.charm));
        o.put("income", (float) u.charm);
        return o;
    }

    Map<String, Object> wealth(User u) {
        Map<String, Object> o = m("createdTime", ts(u.createdAt), "lastModifiedTime", ts(now()), "id", u.id, "value", u.wealth, "level", level(u.wealth));
        o.put("outcome", (float) u.wealth);
        return o;
    }

    // ---------------------------------------------------------------- balances

    void gold(User u, double delta, int type, String description) {
        if (u.gold + delta < -0.0001) throw Req.fail(400, "金币不足");
        u.gold += delta;
        goldLedger.add(ledger(u.id, delta, type, description, null));
    }

    void score(User u, double delta, int type, String description, Integer inviteeId) {
        if (u.score + delta < -0.0001) throw Req.fail(400, "积分不足");
        u.score += delta;
        scoreLedger.add(ledger(u.id, delta, type, description, inviteeId));
    }

    private Ledger ledger(int userId, double delta, int type, String description, Integer inviteeId) {
        Ledger l = new Ledger();
        l.userId = userId;
        l.amount = Math.abs(delta);
        l.orientation = delta < 0 ? 1 : 2;
        l.type = type;
        l.description = description;
        l.inviteeId = inviteeId;
        l.time = now();
        return l;
    }

    /** A payer spends gold on an earner: wealth for the payer, score, charm and an income row for the earner. */
    void spend(User payer, User earner, double cost, String kind, int count, String payerText, String earnerText) {
        if (cost <= 0) return;
        gold(payer, -cost, 2, payerText);
        payer.wealth += cost;
        earner.charm += cost;
        double earned = Math.round(cost * EARN_RATE * 100) / 100.0;
        score(earner, earned, 4, earnerText, null);
        Income in = new Income();
        in.userId = earner.id;
        in.kind = kind;
        in.amount = earned;
        in.count = count;
        in.time = now();
        incomes.add(in);
    }

    void notice(int userId, String type, String content, String cover, Integer visitorId) {
        Notice n = new Notice();
        n.userId = userId;
        n.type = type;
        n.content = content;
        n.cover = cover;
        n.file = cover;
        n.fileThumb = cover;
        n.visitorId = visitorId;
        n.time = now();
        notices.add(n);
    }

    /** Barrage row: type 1 VIP login and 2 VIP recharge (content = nickname), 3 gift (content = gift name). */
    void barrage(int type, User u, User to, String content, String giftPhoto) {
        Barrage b = new Barrage();
        b.id = id();
        b.type = type;
        b.userId = u.id;
        b.toUserId = to == null ? 0 : to.id;
        b.content = content;
        b.giftPhoto = giftPhoto;
        b.time = now();
        barrages.add(b);
    }

    Gift gift(int id) {
        for (Gift g : gifts) if (g.id == id) return g;
        throw Req.fail(400, "礼物不存在");
    }

    void sendGift(User from, User to, Gift g) {
        spend(from, to, g.price, "gift", 1, "赠送 \"" + to.nickName + "\" " + g.name, "收到 \"" + from.nickName + "\" 的" + g.name);
        GiftSend s = new GiftSend();
        s.from = from.id;
        s.to = to.id;
        s.giftId = g.id;
        s.time = now();
        giftSends.add(s);
        barrage(3, from, to, g.name, g.photo);
    }

    // ---------------------------------------------------------------- uploads

    Upload store(String key, byte[] bytes, String contentType, String usage, int owner) {
        Upload up = uploads.computeIfAbsent(key, k -> new Upload());
        up.key = key;
        up.url = base + "/oss/" + key;
        up.bytes = bytes;
        up.contentType = contentType;
        up.md5 = Oss.md5(bytes);
        if (usage != null) up.usage = usage;
        if (owner != 0) up.owner = owner;
        return up;
    }

    Upload uploadByUrl(String url) {
        if (url == null) return null;
        String u = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        int i = u.indexOf("/oss/");
        return i < 0 ? null : uploads.get(u.substring(i + 5));
    }

    boolean isVideo(String url) {
        Upload up = uploadByUrl(url);
        if (up != null && up.usage != null) return up.usage.toLowerCase().contains("video");
        if (up != null && up.contentType != null) return up.contentType.startsWith("video");
        String l = url == null ? "" : url.toLowerCase();
        return l.endsWith(".mp4") || l.endsWith(".mov") || l.endsWith(".3gp");
    }

    /** Cover picture for a video: a generated still stored beside it. */
    String videoCover(String url, int owner) {
        String key = "covers/" + Integer.toHexString(url.hashCode()) + ".png";
        if (!uploads.containsKey(key)) store(key, Oss.png(240, 320, 0x303040, 0x8080a0), "image/png", "cover", owner);
        return uploads.get(key).url;
    }

    // ---------------------------------------------------------------- catalogues

    private void catalogues() {
        goldItems.add(m("id", 1, "amount", 100, "price", 6, "purchaseLimited", true));
        int[][] g = {{2, 300, 30}, {3, 680, 68}, {4, 1280, 128}, {5, 3280, 328}, {6, 6480, 648}};
        for (int[] x : g) goldItems.add(m("id", x[0], "amount", x[1], "price", x[2], "purchaseLimited", false));
        Object[][] v = {{1, "1个月", 30, 30}, {2, "3个月", 78, 90}, {3, "12个月", 268, 365}};
        for (Object[] x : v) vipItems.add(m("id", x[0], "title", x[1], "price", x[2], "days", x[3]));
        int[][] c = {{1, 10, 1, 1}, {2, 300, 30, 0}, {3, 1000, 100, 0}, {4, 3000, 300, 0}};
        for (int[] x : c) cashItems.add(m("id", x[0], "cost", x[1], "receive", x[2], "purchaseLimited", x[3] == 1));
        int[][] e = {{1, 20, 20, 0}, {2, 100, 100, 0}, {3, 500, 500, 0}, {4, 1000, 1000, 0}};
        for (int[] x : e) exchangeItems.add(m("id", x[0], "cost", x[1], "receive", x[2], "purchaseLimited", false));
    }

    static Map<String, Object> item(List<Map<String, Object>> items, int id) {
        for (Map<String, Object> x : items) if (((Integer) x.get("id")) == id) return x;
        throw Req.fail(400, "商品不存在");
    }
}
