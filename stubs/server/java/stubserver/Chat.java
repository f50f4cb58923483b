// Stand-in for the app's backend (not served; remote API service): the chat-side checks and charges
// (unverified quota, per-message / gift purchase before sending), gifts, voice/video calls with their
// states, RTC tokens and per-minute billing, system notifications and the (unused) beauty settings.
// Messages and call signalling themselves travel over the chat SDK, not through this server.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Req.m;
import static stubserver.Req.ok;

final class Chat {
    static final int UNVERIFIED_DAILY_CONTACTS = 3;
    static final long RING_MS = 70_000L;

    private Chat() {
    }

    static void routes(StubServer.Router rt) {
        rt.add("GET", "/chat-messages/unverified-astrict", (r, s) -> {
            Store.User u = s.auth(r);
            if (u.sex != 2 || u.authType == 2) return ok(m("sendFlag", true));
            int to = r.i("receiverId", u.id);
            Set<Integer> today = s.astrict.computeIfAbsent(u.id + ":" + Store.today(), k -> new HashSet<>());
            boolean allowed = today.contains(to) || today.size() < UNVERIFIED_DAILY_CONTACTS;
            if (allowed && to != u.id) today.add(to);
            return ok(m("sendFlag", allowed));
        });
        rt.add("POST", "/chat-messages/purchase-before-send-message", Chat::purchase);
        rt.add("GET", "/user/getUserGold", (r, s) -> ok(m("gold", s.auth(r).gold)));
        rt.add("GET", "/gift/list", (r, s) -> {
            s.auth(r);
            List<Object> out = new ArrayList<>();
            for (Store.Gift g : s.gifts) out.add(m("id", g.id, "giftName", g.name, "giftPhoto", g.photo, "giftPrice", g.price));
            return ok(Req.page(out, r.i("page", 0), r.i("size", 300)));
        });
        rt.add("GET", "/gift/gifts-received", (r, s) -> {
            s.auth(r);
            int userId = r.needInt("userId");
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (Store.GiftSend g : s.giftSends) if (g.to == userId) counts.merge(g.giftId, 1, Integer::sum);
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
                Store.Gift g = s.gift(e.getKey());
                out.add(m("giftId", g.id, "giftName", g.name, "giftNum", e.getValue(), "giftPhoto", g.photo));
            }
            return ok(out.isEmpty() ? null : out);
        });
        rt.add("GET", "/call/preview", (r, s) -> {
            Store.User u = s.auth(r);
            int price = price(r.need("type"));
            return ok(m("duration", (int) (u.gold / price), "gold", u.gold, "price", price));
        });
        rt.add("POST", "/call", Chat::create);
        rt.add("POST", "/call/{id}/on-incoming-call", (r, s) -> {
            Store.User u = s.auth(r);
            Store.Call c = call(s, r, u);
            if (c.callee != u.id) throw Req.fail(400, "无权操作该通话");
            if (!ringing(c)) throw Req.fail(400, "通话已结束");
            for (Store.Call o : s.calls.values()) if (o != c && o.state.equals("connected") && (o.caller == u.id || o.callee == u.id)) throw Req.fail(400, "对方忙线中");
            return ok(m("app", "stub-rtc-app", "channel", c.channel, "token", s.hex(), "uid", u.id));
        });
        rt.add("POST", "/call/{id}/refresh-token", Chat::refresh);
        rt.add("POST", "/call/{id}/on-connected", (r, s) -> {
            Store.Call c = call(s, r, s.auth(r));
            if (c.state.equals("connected")) return ok();
            if (!ringing(c)) throw Req.fail(400, "通话已结束");
            c.state = "connected";
            c.connectedAt = Store.now();
            return ok();
        });
        rt.add("POST", "/call/{id}/on-refused", (r, s) -> ringEnd(s, r, "refused"));
        rt.add("POST", "/call/{id}/on-canceled", (r, s) -> ringEnd(s, r, "canceled"));
        rt.add("POST", "/call/{id}/on-timeout", (r, s) -> ringEnd(s, r, "timeout"));
        rt.add("POST", "/call/{id}/on-end", (r, s) -> {
            Store.Call c = call(s, r, s.auth(r));
            if (c.state.equals("ringing")) {
                c.state = "canceled";
                c.endedAt = Store.now();
            } else if (c.state.equals("connected")) {
                end(s, c);
            }
            return ok();
        });
        rt.add("GET", "/notification/system/count", (r, s) -> {
            Store.User u = s.auth(r);
            int n = 0;
            for (Store.Notice x : s.notices) if (x.userId == u.id && !x.read) n++;
            return ok(n);
        });
        rt.add("GET", "/notification/system", (r, s) -> {
            Store.User u = s.auth(r);
            List<Store.Notice> mine = new ArrayList<>();
            for (int i = s.notices.size() - 1; i >= 0; i--) if (s.notices.get(i).userId == u.id) mine.add(s.notices.get(i));
            List<Store.Notice> page = Req.page(mine, r.i("page", 0), r.i("size", 10));
            if (page == null) return ok(null);
            List<Object> out = new ArrayList<>();
            for (Store.Notice x : page) {
                x.read = true;
                out.add(m("type", x.type, "content", x.content, "cover", x.cover, "createdTime", Store.ts(x.time),
                        "notificationFile", x.file, "notificationFileThumbnail", x.fileThumb, "visitorId", x.visitorId));
            }
            return ok(out);
        });
        rt.add("GET", "/beauty/check", (r, s) -> {
            Store.User u = s.auth(r);
            return ok(s.beauty.getOrDefault(u.id, m("ruddy", 0.5, "whitening", 0.5, "buffing", 0.5)));
        });
        rt.add("POST", "/beauty/adjust", (r, s) -> {
            Store.User u = s.auth(r);
            JsonObject b = r.obj();
            s.beauty.put(u.id, m("ruddy", Req.jd(b, "ruddy"), "whitening", Req.jd(b, "whitening"), "buffing", Req.jd(b, "buffing")));
            return ok();
        });
    }

    static int price(String type) {
        if ("voice".equals(type)) return Store.PER_VOICE_MINUTE;
        if ("video".equals(type)) return Store.PER_VIDEO_MINUTE;
        throw Req.fail(400, "通话类型错误");
    }

    static Object purchase(Req r, Store s) {
        Store.User u = s.auth(r);
        JsonObject b = r.obj();
        Store.User x = s.byHx(Req.js(b, "receiverHxId"));
        if (x == null || x.closed) throw Req.fail(400, "对方账号不存在");
        if (s.blocked(u.id, x.id)) throw Req.fail(400, "对方已将你拉黑");
        Double giftId = Req.jd(b, "giftId");
        if (giftId != null) {
            Store.Gift g = s.gift(giftId.intValue());
            if (u.gold < g.price) return ok(m("gold", u.gold, "cost", g.price));
            s.sendGift(u, x, g);
            return ok(m("gold", u.gold, "cost", null));
        }
        int cost = u.sex == 1 && x.sex != 1 ? Store.PER_MESSAGE : 0;
        if (u.gold < cost) return ok(m("gold", u.gold, "cost", cost));
        s.spend(u, x, cost, "chat", 1, "给 \"" + x.nickName + "\" 发消息", "收到 \"" + u.nickName + "\" 的消息");
        Store.Charge c = new Store.Charge();
        c.from = u.id;
        c.to = x.id;
        c.cost = cost;
        c.time = Store.now();
        s.charges.add(c);
        return ok(m("gold", u.gold, "cost", null));
    }

    static boolean ringing(Store.Call c) {
        return c.state.equals("ringing") && Store.now() - c.createdAt < RING_MS;
    }

    static boolean busy(Store s, int userId) {
        for (Store.Call c : s.calls.values())
            if ((c.caller == userId || c.callee == userId) && (c.state.equals("connected") || ringing(c))) return true;
        return false;
    }

    /** The male side pays (the caller when both are of one sex). */
    static Store.User payer(Store s, Store.Call c) {
        Store.User a = s.users.get(c.caller), b = s.users.get(c.callee);
        return a.sex == 1 || b.sex != 1 ? a : b;
    }

    static Store.Call call(Store s, Req r, Store.User u) {
        Store.Call c = s.calls.get(r.needInt("id"));
        if (c == null || (c.caller != u.id && c.callee != u.id)) throw Req.fail(400, "通话不存在");
        return c;
    }

    static Object create(Req r, Store s) {
        Store.User u = s.auth(r);
        JsonObject b = r.obj();
        Double calleeId = Req.jd(b, "calleeUserId");
        String type = Req.js(b, "type");
        if (calleeId == null) throw Req.fail(4001, "缺少参数: calleeUserId");
        int price = price(type);
        Store.User x = s.user(calleeId.intValue());
        if (x.id == u.id) throw Req.fail(400, "不能呼叫自己");
        if (s.blocked(u.id, x.id)) throw Req.fail(400, "对方已将你拉黑");
        if (busy(s, u.id)) throw Req.fail(400, "您正在通话中");
        if (busy(s, x.id)) throw Req.fail(400, "对方忙线中,请稍后再拨");
        Store.Call c = new Store.Call();
        c.id = s.id();
        c.caller = u.id;
        c.callee = x.id;
        c.type = type;
        c.channel = "call_" + c.id;
        c.createdAt = Store.now();
        Store.User payer = payer(s, c);
        if (payer.gold < price) throw Req.fail(400, payer == u ? "金币不足,请先充值" : "对方金币不足,暂时无法通话");
        s.calls.put(c.id, c);
        return ok(m("call", c.id, "channel", c.channel, "token", s.hex(), "uid", u.id));
    }

    static Object refresh(Req r, Store s) {
        Store.User u = s.auth(r);
        Store.Call c = call(s, r, u);
        if (!c.state.equals("connected") && !ringing(c)) throw Req.fail(400, "通话已结束");
        Store.User payer = payer(s, c);
        int price = price(c.type);
        Integer remainMinutes = null;
        double remainGold = payer.gold;
        String endAt = null;
        if (c.state.equals("connected")) {
            long elapsed = (Store.now() - c.connectedAt + 59_999) / 60_000;
            int affordable = (int) (payer.gold / price);
            int remain = (int) Math.max(0, affordable - elapsed);
            remainGold = Math.max(0, payer.gold - elapsed * price);
            endAt = Store.ts(c.connectedAt + affordable * 60_000L);
            if (remain <= 2 && payer.id == u.id) remainMinutes = remain;
        }
        return ok(m("token", s.hex(), "remainMinutes", remainMinutes, "remainGold", remainGold, "endAt", endAt));
    }

    static Object ringEnd(Store s, Req r, String state) {
        Store.User u = s.auth(r);
        Store.Call c = call(s, r, u);
        if (state.equals("refused") && c.callee != u.id) throw Req.fail(400, "只有被叫方可以拒绝");
        if (state.equals("canceled") && c.caller != u.id) throw Req.fail(400, "只有主叫方可以取消");
        if (c.state.equals(state)) return ok();
        if (!c.state.equals("ringing")) throw Req.fail(400, "通话状态已变更");
        c.state = state;
        c.endedAt = Store.now();
        return ok();
    }

    static void end(Store s, Store.Call c) {
        c.state = "ended";
        c.endedAt = Store.now();
        Store.User payer = payer(s, c), earner = s.users.get(payer.id == c.caller ? c.callee : c.caller);
        int price = price(c.type);
        int minutes = (int) Math.max(1, (c.endedAt - c.connectedAt + 59_999) / 60_000);
        minutes = Math.min(minutes, (int) (payer.gold / price));
        c.billedMinutes = minutes;
        String kind = c.type.equals("video") ? "视频" : "语音";
        s.spend(payer, earner, minutes * price, c.type, minutes, "与 \"" + earner.nickName + "\" " + kind + "通话" + minutes + "分钟",
                "与 \"" + payer.nickName + "\" " + kind + "通话" + minutes + "分钟");
    }
}
