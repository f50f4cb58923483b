// Stand-in for the app's backend (not served; remote API service): gold and VIP shops with orders that
// stay unpaid until a payment is confirmed (no payment provider here: only test code, through pay(), marks
// one paid), gold and score ledgers, withdrawals, score-to-gold exchange,
// the price table, revenue statistics, newcomer/daily tasks with their rewards, and invitations.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Req.m;
import static stubserver.Req.ok;

final class Wallet {
    static final int WITHDRAW_RATIO = 10;
    static final double WITHDRAW_COST = 0.1;
    static final String INVITE_RULES = "1. 好友通过你的邀请码注册,你可获得20积分；2. 好友每次充值,你可获得充值金额等额的积分。";

    private Wallet() {
    }

    static void routes(StubServer.Router rt) {
        rt.add("GET", "/gold/mall/commodities", (r, s) -> {
            Store.User u = s.auth(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : s.goldItems) if (!limitUsed(s, u, "gold", x)) out.add(x);
            return ok(out);
        });
        rt.add("GET", "/vip/mall/commodities", (r, s) -> {
            s.auth(r);
            return ok(s.vipItems);
        });
        rt.add("POST", "/gold/mall/alipay-orders", (r, s) -> alipay(order(s, s.auth(r), "gold", r.needInt("commodityId"), "alipay")));
        rt.add("POST", "/gold/mall/wechat-pay-orders", (r, s) -> wechat(s, order(s, s.auth(r), "gold", r.needInt("commodityId"), "wechat")));
        rt.add("POST", "/vip/mall/alipay-orders", (r, s) -> alipay(order(s, s.auth(r), "vip", r.needInt("commodityId"), "alipay")));
        rt.add("POST", "/vip/mall/wechat-pay-orders", (r, s) -> wechat(s, order(s, s.auth(r), "vip", r.needInt("commodityId"), "wechat")));
        rt.add("POST", "/alipay/getOrder", (r, s) -> alipay(order(s, s.auth(r), r.i("orderType", 1) == 1 ? "vip" : "gold", r.needInt("orderId"), "alipay")));
        rt.add("POST", "/wxpay/getOrder", (r, s) -> wechat(s, order(s, s.auth(r), r.i("orderType", 1) == 1 ? "vip" : "gold", r.needInt("orderId"), "wechat")));
        rt.add("POST", "/money/getVipPrice", (r, s) -> {
            s.auth(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : s.vipItems)
                out.add(m("vipId", x.get("id"), "vipTime", x.get("days"), "vipName", x.get("title"), "vipPrice", ((Integer) x.get("price")).doubleValue(),
                        "vipMessage", x.get("title") + "会员", "remark", null, "appleId", null, "isOnsale", 1, "showPrice", ((Integer) x.get("price")).doubleValue(), "isCheck", 0));
            return ok(out);
        });
        rt.add("POST", "/money/getFirstPayVipFlag", (r, s) -> {
            Store.User u = s.auth(r);
            boolean first = s.orders.stream().noneMatch(o -> o.userId == u.id && o.kind.equals("vip") && o.status.equals("paid"));
            return ok(m("firstPay", first));
        });
        rt.add("GET", "/gold/orders", (r, s) -> {
            Store.User u = s.auth(r);
            Integer type = r.has("type") ? r.i("type", 0) : null;
            return ok(Req.page(ledger(s.goldLedger, u, type), r.i("page", 0), 20));
        });
        rt.add("GET", "/score/orders", (r, s) -> ok(Req.page(ledger(s.scoreLedger, s.auth(r), null), r.i("page", 0), 20)));
        rt.add("GET", "/gold/getGoldNum", (r, s) -> {
            Store.User u = s.auth(r);
            return ok(m("goldNum", u.gold, "withdrawRatio", WITHDRAW_RATIO, "withdrawCost", WITHDRAW_COST,
                    "personAuthentication", u.authType == 2, "nameAuthentication", u.authentication));
        });
        rt.add("POST", "/gold/mall/withdraw-orders", (r, s) -> {
            Store.User u = s.auth(r);
            JsonObject b = r.obj();
            Double amount = Req.jd(b, "goldAmount");
            if (u.authType != 2 || !u.authentication) throw Req.fail(400, "请先完成真人认证和实名认证");
            if (amount == null || amount < 10 * WITHDRAW_RATIO) throw Req.fail(400, "最低提现" + 10 * WITHDRAW_RATIO + "金币");
            if (amount > u.gold) throw Req.fail(400, "金币余额不足");
            receiver(u, b);
            double yuan = Math.floor(amount / WITHDRAW_RATIO * (1 - WITHDRAW_COST) * 100) / 100;
            s.gold(u, -amount, 3, "提现到支付宝 " + yuan + "元");
            s.withdrawals.add(m("userId", u.id, "kind", "gold", "amount", amount, "yuan", yuan, "alipayAccount", u.alipayAccount,
                    "alipayRealName", u.alipayRealName, "status", "processing", "createdTime", Store.ts(Store.now())));
            return ok();
        });
        rt.add("GET", "/score/mall/withdraw-receiver", (r, s) -> {
            Store.User u = s.auth(r);
            return ok(m("alipayAccount", u.alipayAccount, "alipayRealName", u.alipayRealName));
        });
        rt.add("GET", "/score/mall/withdraw-commodities", (r, s) -> {
            Store.User u = s.auth(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : s.cashItems) if (!limitUsed(s, u, "cash", x)) out.add(x);
            return ok(out);
        });
        rt.add("POST", "/score/mall/withdraw-orders", (r, s) -> {
            Store.User u = s.auth(r);
            JsonObject b = r.obj();
            Double id = Req.jd(b, "commodityId");
            if (id == null) throw Req.fail(4001, "缺少参数: commodityId");
            Map<String, Object> x = Store.item(s.cashItems, id.intValue());
            if (limitUsed(s, u, "cash", x)) throw Req.fail(400, "该档位仅限提现一次");
            int cost = (Integer) x.get("cost");
            if (u.score < cost) throw Req.fail(400, "积分不足");
            receiver(u, b);
            s.score(u, -cost, 3, "提现到支付宝 " + x.get("receive") + "元", null);
            s.withdrawals.add(m("userId", u.id, "kind", "cash", "commodityId", x.get("id"), "amount", cost, "yuan", x.get("receive"),
                    "alipayAccount", u.alipayAccount, "alipayRealName", u.alipayRealName, "status", "processing", "createdTime", Store.ts(Store.now())));
            return ok();
        });
        rt.add("GET", "/score/mall/exchange/gold/commodities", (r, s) -> {
            s.auth(r);
            return ok(s.exchangeItems);
        });
        rt.add("POST", "/score/mall/exchange/gold/orders", (r, s) -> {
            Store.User u = s.auth(r);
            Map<String, Object> x = Store.item(s.exchangeItems, r.needInt("commodityId"));
            int cost = (Integer) x.get("cost"), receive = (Integer) x.get("receive");
            if (u.score < cost) throw Req.fail(400, "积分不足");
            s.score(u, -cost, 5, "兑换" + receive + "金币", null);
            s.gold(u, receive, 5, "积分兑换");
            return ok();
        });
        rt.add("GET", "/charge-standard", (r, s) -> {
            s.auth(r);
            return ok(m("perMessage", Store.PER_MESSAGE, "perVoiceCallMinute", Store.PER_VOICE_MINUTE, "perVideoCallMinute", Store.PER_VIDEO_MINUTE));
        });
        rt.add("GET", "/revenue-analysis/overview", (r, s) -> {
            Store.User u = s.auth(r);
            return ok(overview(s, List.of(u.id), u.score));
        });
        rt.add("GET", "/revenue-analysis", (r, s) -> {
            Store.User u = s.auth(r);
            return ok(days(s, List.of(u.id), r.need("from"), r.need("to")));
        });
        rt.add("GET", "/guild-revenue-analysis/overview", (r, s) -> {
            Store.User u = s.auth(r);
            return ok(overview(s, guild(s, u), u.score));
        });
        rt.add("GET", "/guild-revenue-analysis", (r, s) -> {
            Store.User u = s.auth(r);
            return ok(days(s, guild(s, u), r.need("from"), r.need("to")));
        });
        rt.add("GET", "/newcomer-task/summary", (r, s) -> {
            Store.User u = s.auth(r);
            settleTasks(s, u);
            return ok(newcomerTasks(s, u));
        });
        rt.add("GET", "/daily-task/summary", (r, s) -> {
            Store.User u = s.auth(r);
            settleTasks(s, u);
            return ok(dailyTasks(s, u));
        });
        rt.add("GET", "/invite/code-and-rules", (r, s) -> ok(m("code", s.auth(r).inviteCode, "rules", INVITE_RULES)));
        rt.add("GET", "/invite/detail-rules", (r, s) -> ok(m("rules", INVITE_RULES)));
        rt.add("GET", "/invite/invitee-summary", (r, s) -> {
            Store.User u = s.auth(r);
            int today = 0, total = 0;
            for (Store.User x : s.users.values()) {
                if (x.invitedBy == null || x.invitedBy != u.id) continue;
                total++;
                if (Store.day(x.createdAt).equals(Store.today())) today++;
            }
            return ok(m("today", today, "total", total));
        });
        rt.add("GET", "/invite/invitees", (r, s) -> {
            Store.User u = s.auth(r);
            List<Object> out = new ArrayList<>();
            for (Store.User x : s.users.values())
                if (x.invitedBy != null && x.invitedBy == u.id) out.add(0, m("id", x.id, "nickname", x.nickName, "avatar", x.avatar, "createdTime", Store.ts(x.createdAt)));
            return ok(Req.page(out, r.i("page", 0), 20));
        });
        rt.add("GET", "/invite/income-summary", (r, s) -> {
            Store.User u = s.auth(r);
            double today = 0, total = 0;
            for (Store.Ledger l : s.scoreLedger) {
                if (l.userId != u.id || l.inviteeId == null) continue;
                total += l.amount;
                if (Store.day(l.time).equals(Store.today())) today += l.amount;
            }
            return ok(m("today", (int) Math.round(today), "total", (int) Math.round(total)));
        });
        rt.add("GET", "/invite/income", (r, s) -> {
            Store.User u = s.auth(r);
            List<Object> out = new ArrayList<>();
            for (Object row : ledger(s.scoreLedger, u, null)) if (((Map<?, ?>) row).get("inviteeId") != null) out.add(row);
            return ok(Req.page(out, r.i("page", 0), 20));
        });
    }

    // ---------------------------------------------------------------- orders and payment

    static boolean limitUsed(Store s, Store.User u, String kind, Map<String, Object> item) {
        if (!Boolean.TRUE.equals(item.get("purchaseLimited"))) return false;
        if (kind.equals("cash")) return s.withdrawals.stream().anyMatch(w -> w.get("userId").equals(u.id) && item.get("id").equals(w.get("commodityId")));
        return s.orders.stream().anyMatch(o -> o.userId == u.id && o.kind.equals(kind) && o.commodityId == (Integer) item.get("id") && o.status.equals("paid"));
    }

    static Store.Order order(Store s, Store.User u, String kind, int commodityId, String channel) {
        Map<String, Object> item = Store.item(kind.equals("vip") ? s.vipItems : s.goldItems, commodityId);
        if (limitUsed(s, u, kind, item)) throw Req.fail(400, "该商品仅限购买一次");
        Store.Order o = new Store.Order();
        o.orderNo = "YM" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", s.id() % 10000);
        o.userId = u.id;
        o.kind = kind;
        o.commodityId = commodityId;
        o.channel = channel;
        o.price = ((Integer) item.get("price")).doubleValue();
        o.createdAt = Store.now();
        s.orders.add(o);
        return o;
    }

    static Object alipay(Store.Order o) {
        String subject = o.kind.equals("vip") ? "会员" : "金币";
        // Alipay's alipay.trade.app.pay requests put out_trade_no, total_amount and subject inside
        // a biz_content JSON field and carry sign and sign_type parameters that Alipay checks;
        // this stub places those fields at the top level with a fixed app_id and signs nothing.
        return ok(m("body", "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.orderNo
                + "&total_amount=" + String.format("%.2f", o.price) + "&subject=" + subject, "orderNo", o.orderNo));
    }

    static Object wechat(Store s, Store.Order o) {
        String nonce = s.hex().substring(0, 16), ts = String.valueOf(Store.now() / 1000);
        // WeChat Pay's APP payment signature covers appid, noncestr, package, partnerid, prepayid
        // and timestamp and is keyed with the merchant key; this stub hashes only prepayid,
        // noncestr and timestamp with no key, and passes its own order number as the prepay id
        // rather than one issued by WeChat Pay.
        String sign = Oss.hexMd5(("prepayid=" + o.orderNo + "&noncestr=" + nonce + "&timestamp=" + ts).getBytes());
        return ok(m("appId", "stub-wechat-app", "partnerId", "stub-partner", "prepayId", o.orderNo, "nonce", nonce,
                "timestamp", ts, "sign", sign, "packageValue", "Sign=WXPay", "orderNo", o.orderNo));
    }

    /** A confirmed payment: credits the order's gold or VIP time once. */
    static boolean pay(Store s, String orderNo) {
        for (Store.Order o : s.orders) {
            if (!o.orderNo.equals(orderNo) || !o.status.equals("unpaid")) continue;
            o.status = "paid";
            Store.User u = s.users.get(o.userId);
            if (o.kind.equals("gold")) {
                int amount = (Integer) Store.item(s.goldItems, o.commodityId).get("amount");
                s.gold(u, amount, 1, "充值" + amount + "金币");
            } else {
                Map<String, Object> item = Store.item(s.vipItems, o.commodityId);
                u.vipUntil = Math.max(u.vipUntil, Store.now()) + (Integer) item.get("days") * 86400_000L;
                s.barrage(2, u, null, u.nickName, null);
            }
            if (u.invitedBy != null && s.users.containsKey(u.invitedBy))
                s.score(s.users.get(u.invitedBy), o.price, 7, "好友 \"" + u.nickName + "\" 充值奖励", u.id);
            return true;
        }
        return false;
    }

    static void receiver(Store.User u, JsonObject b) {
        String account = Req.js(b, "alipayAccount"), name = Req.js(b, "alipayRealName");
        if (account == null || account.trim().isEmpty() || name == null || name.trim().isEmpty()) throw Req.fail(400, "请填写支付宝账号和姓名");
        if (u.idName != null && !u.idName.equals(name.trim())) throw Req.fail(400, "支付宝姓名与实名认证姓名不一致");
        u.alipayAccount = account.trim();
        u.alipayRealName = name.trim();
    }

    static List<Object> ledger(List<Store.Ledger> all, Store.User u, Integer type) {
        List<Object> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Ledger l = all.get(i);
            if (l.userId != u.id || (type != null && l.type != type)) continue;
            out.add(m("amount", l.amount, "createdTime", Store.ts(l.time), "description", l.description,
                    "orientation", l.orientation, "type", l.type, "inviteeId", l.inviteeId));
        }
        return out;
    }

    // ---------------------------------------------------------------- revenue

    static List<Integer> guild(Store s, Store.User u) {
        List<Integer> ids = new ArrayList<>(List.of(u.id));
        for (Store.User x : s.users.values()) if (x.invitedBy != null && x.invitedBy == u.id) ids.add(x.id);
        return ids;
    }

    static Map<String, Object> dayRow(Store s, List<Integer> ids, String day) {
        double gift = 0, total = 0;
        int gifts = 0, chats = 0, voice = 0, video = 0;
        for (Store.Income in : s.incomes) {
            if (!ids.contains(in.userId) || !Store.day(in.time).equals(day)) continue;
            total += in.amount;
            switch (in.kind) {
                case "gift": gift += in.amount; gifts += in.count; break;
                case "chat": chats += in.count; break;
                case "voice": voice += in.count; break;
                case "video": video += in.count; break;
                default:
            }
        }
        return m("date", day, "giftIncome", gift, "giftNum", gifts, "chatNum", chats, "totalIncome", total,
                "voiceCallMinutes", voice, "videoCallMinutes", video);
    }

    static Map<String, Object> overview(Store s, List<Integer> ids, double balance) {
        Map<String, Object> today = dayRow(s, ids, Store.today());
        double total = 0;
        for (Store.Income in : s.incomes) if (ids.contains(in.userId)) total += in.amount;
        return m("gold", balance, "dailyIncome", today.get("totalIncome"), "totalIncome", total,
                "date", Integer.parseInt(Store.today().replace("-", "")), "giftNum", today.get("giftNum"), "chatNum", today.get("chatNum"),
                "voiceCallMinutes", today.get("voiceCallMinutes"), "videoCallMinutes", today.get("videoCallMinutes"));
    }

    static List<Object> days(Store s, List<Integer> ids, String from, String to) {
        LocalDate a, b;
        try {
            a = LocalDate.parse(from);
            b = LocalDate.parse(to);
        } catch (RuntimeException e) {
            throw Req.fail(400, "日期格式错误");
        }
        if (b.isBefore(a) || a.plusDays(366).isBefore(b)) throw Req.fail(400, "日期范围错误");
        List<Object> out = new ArrayList<>();
        for (LocalDate d = b; !d.isBefore(a); d = d.minusDays(1)) out.add(dayRow(s, ids, d.toString()));
        return out;
    }

    // ---------------------------------------------------------------- tasks

    static Map<String, Object> task(Store.User u, String id, String title, int required, int done) {
        String reward = u.sex == 1 ? "奖励10金币" : "奖励10积分";
        int d = Math.min(done, required);
        return m("id", (u.sex == 1 ? "male-" : "female-") + id, "title", title, "remark", reward, "requiredSteps", required,
                "doneSteps", d, "done", d >= required);
    }

    static List<Object> newcomerTasks(Store s, Store.User u) {
        int basics = 0;
        for (String f : new String[]{u.nickName, u.birthday, u.height, u.weight, u.job, u.emotionState}) if (f != null && !f.isEmpty()) basics++;
        int photos = 0;
        for (Store.AlbumItem a : s.album) if (a.userId == u.id && a.type == 1) photos++;
        List<Object> out = new ArrayList<>();
        out.add(task(u, "basics", "完善基本资料", 6, basics));
        out.add(task(u, "upload-avatar", "上传头像", 1, u.avatar == null ? 0 : 1));
        out.add(task(u, "upload-photos", "上传3张相册照片", 3, photos));
        out.add(task(u, "voice-signatures", "录制语音签名", 1, u.voice == null ? 0 : 1));
        out.add(task(u, "signature", "填写个性签名", 1, u.signature == null || u.signature.isEmpty() ? 0 : 1));
        out.add(task(u, "my-tag", "选择我的标签", 1, u.displayTag == null || u.displayTag.isEmpty() ? 0 : 1));
        out.add(task(u, "biometric", "完成真人认证", 1, u.authType == 2 ? 1 : 0));
        out.add(task(u, "real-name", "完成实名认证", 1, u.authentication ? 1 : 0));
        return out;
    }

    static List<Object> dailyTasks(Store s, Store.User u) {
        String today = Store.today();
        int greets = 0, chats = 0, giftsOut = 0, giftsIn = 0, posts = 0, voice = 0, video = 0, invites = 0;
        for (Store.Greeting g : s.greetings) if (g.from == u.id && Store.day(g.time).equals(today)) greets++;
        for (Store.Charge c : s.charges) if (c.from == u.id && Store.day(c.time).equals(today)) chats++;
        for (Store.GiftSend g : s.giftSends) {
            if (!Store.day(g.time).equals(today)) continue;
            if (g.from == u.id) giftsOut++;
            if (g.to == u.id) giftsIn++;
        }
        for (Store.Post p : s.posts) if (p.userId == u.id && Store.day(p.createdAt).equals(today)) posts++;
        for (Store.Call c : s.calls.values()) {
            if ((c.caller != u.id && c.callee != u.id) || !c.state.equals("ended") || !Store.day(c.endedAt).equals(today)) continue;
            if (c.type.equals("voice")) voice++;
            else video++;
        }
        for (Store.User x : s.users.values()) if (x.invitedBy != null && x.invitedBy == u.id && Store.day(x.createdAt).equals(today)) invites++;
        List<Object> out = new ArrayList<>();
        out.add(task(u, "check-in", "每日签到", 1, Store.day(u.lastActive).equals(today) ? 1 : 0));
        if (u.sex == 1) out.add(task(u, "greetings", "打招呼5次", 5, greets));
        out.add(task(u, "chat", "私信聊天10条", 10, chats));
        if (u.sex == 1) out.add(task(u, "give-gift", "赠送1个礼物", 1, giftsOut));
        else out.add(task(u, "receive-gift", "收到1个礼物", 1, giftsIn));
        out.add(task(u, "post-activities", "发布1条动态", 1, posts));
        out.add(task(u, "voice-call", "完成1次语音通话", 1, voice));
        out.add(task(u, "face-time", "完成1次视频通话", 1, video));
        out.add(task(u, "invite-friend", "邀请1位好友", 1, invites));
        return out;
    }

    /** Grants each completed task's reward once (daily tasks once a day). */
    static void settleTasks(Store s, Store.User u) {
        if (u.sex == 0) return;
        List<Object> all = new ArrayList<>(newcomerTasks(s, u));
        int newcomer = all.size();
        all.addAll(dailyTasks(s, u));
        for (int i = 0; i < all.size(); i++) {
            Map<?, ?> t = (Map<?, ?>) all.get(i);
            String key = u.id + ":" + t.get("id") + (i < newcomer ? "" : ":" + Store.today());
            if (!Boolean.TRUE.equals(t.get("done")) || !s.rewardedTasks.add(key)) continue;
            if (u.sex == 1) s.gold(u, 10, 6, "任务奖励: " + t.get("title"));
            else s.score(u, 10, 6, "任务奖励: " + t.get("title"), null);
        }
    }
}
