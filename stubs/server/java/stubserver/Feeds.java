// Stand-in for the app's backend (not served; remote API service): the home feeds (recommend, nearby,
// nickname search), location updates, greetings, the barrage, posts ("bbs") with media and likes, and
// reports of users or posts.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Req.m;
import static stubserver.Req.ok;

final class Feeds {
    private Feeds() {
    }

    static void routes(StubServer.Router rt) {
        rt.add("GET", "/homePage/recommend", (r, s) -> {
            Store.User u = s.auth(r);
            List<Store.User> list = candidates(s, u, true);
            list.sort(Comparator.comparing((Store.User x) -> !s.online(x)).thenComparing(x -> !s.vip(x))
                    .thenComparing(Comparator.comparingLong((Store.User x) -> x.lastActive).reversed()));
            return ok(homePage(s, u, list, r.i("page", 0), r.i("size", 20)));
        });
        rt.add("GET", "/homePage/nearby", (r, s) -> {
            Store.User u = s.auth(r);
            List<Store.User> list = candidates(s, u, true);
            list.removeIf(x -> x.lat == null || x.lng == null);
            if (u.lat != null && u.lng != null) list.sort(Comparator.comparingDouble(x -> s.distance(u, x)));
            else list.sort(Comparator.comparingLong((Store.User x) -> x.lastActive).reversed());
            return ok(homePage(s, u, list, r.i("page", 0), r.i("size", 20)));
        });
        rt.add("GET", "/homePage/findUserByNickName", (r, s) -> {
            Store.User u = s.auth(r);
            String name = r.s("nickName") == null ? "" : r.s("nickName").trim().toLowerCase();
            List<String> pages = r.all("page");
            int page = pages.isEmpty() ? 0 : Integer.parseInt(pages.get(0)), size = pages.size() > 1 ? Integer.parseInt(pages.get(1)) : 10;
            List<Store.User> list = candidates(s, u, false);
            list.removeIf(x -> name.isEmpty() || x.nickName == null || !x.nickName.toLowerCase().contains(name));
            return ok(homePage(s, u, list, page, size));
        });
        rt.add("POST", "/homePage/update-location", (r, s) -> {
            Store.User u = s.auth(r);
            JsonObject b = r.obj();
            Double lng = Req.jd(b, "longitude"), lat = Req.jd(b, "latitude");
            if (lng == null || lat == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw Req.fail(400, "位置无效");
            u.lng = lng;
            u.lat = lat;
            String city = Req.js(b, "city");
            if (city != null && !city.isEmpty() && !city.equals("null")) u.lastCity = city;
            return ok();
        });
        rt.add("PUT", "/homePage/greetings", Feeds::greet);
        rt.add("POST", "/homePage/barrage", Feeds::barrage);
        rt.add("POST", "/homePage/recordBarrage", (r, s) -> {
            Store.User u = s.auth(r);
            int id = r.needInt("barrageMessageId");
            if (s.barrages.stream().noneMatch(b -> b.id == id)) throw Req.fail(400, "弹幕不存在");
            s.barrageSeen.add(u.id + ":" + id);
            return ok();
        });
        rt.add("POST", "/bbs/newestDynamic", (r, s) -> {
            Store.User u = s.auth(r);
            return ok(posts(s, u, null, r.i("page", 0), r.i("size", 20)));
        });
        rt.add("POST", "/bbs/findUserDynamic", (r, s) -> {
            Store.User u = s.auth(r);
            return ok(posts(s, u, r.needInt("userId"), r.i("page", 0), r.i("size", 10)));
        });
        rt.add("POST", "/bbs/userDynamicDetails", (r, s) -> {
            Store.User u = s.auth(r);
            Store.Post p = post(s, r.needInt("bbsId"));
            Map<String, Object> out = postView(s, p, u);
            List<Object> likers = new ArrayList<>();
            List<Integer> ids = new ArrayList<>(p.likes.keySet());
            for (int i = ids.size() - 1; i >= 0; i--) {
                Store.User x = s.users.get(ids.get(i));
                likers.add(m("userId", x.id, "nickname", x.nickName, "praiseAvatarThumbnail", x.avatar, "createTime", Store.ts(p.likes.get(x.id))));
            }
            out.put("praiseUser", likers);
            return ok(out);
        });
        rt.add("POST", "/bbs/praise", (r, s) -> {
            Store.User u = s.auth(r);
            Store.Post p = post(s, r.needInt("bbsId"));
            if (p.likes.remove(u.id) == null) p.likes.put(u.id, Store.now());
            return ok();
        });
        rt.add("POST", "/bbs/deleteDynamic", (r, s) -> {
            Store.User u = s.auth(r);
            Store.Post p = post(s, r.needInt("bbsId"));
            if (p.userId != u.id) throw Req.fail(400, "只能删除自己的动态");
            s.posts.remove(p);
            return ok();
        });
        rt.add("POST", "/bbs/issue", Feeds::issue);
        rt.add("GET", "/bbs/dynamic-preview", (r, s) -> {
            Store.User u = s.auth(r);
            int userId = r.needInt("userId");
            List<Object> media = new ArrayList<>();
            int n = 0;
            for (int i = s.posts.size() - 1; i >= 0; i--) {
                Store.Post p = s.posts.get(i);
                if (p.userId != userId) continue;
                n++;
                media.addAll(p.media);
            }
            if (n == 0 || s.blocked(u.id, userId)) return ok(null);
            List<Object> page = Req.page(media, r.i("page", 0), r.i("size", 10));
            return ok(m("bbsNum", n, "bbsPhotoList", page));
        });
        rt.add("POST", "/personalCenter/inform", (r, s) -> {
            Store.User u = s.auth(r);
            JsonObject b = r.obj();
            String reason = Req.js(b, "reason");
            Double type = Req.jd(b, "type"), target = Req.jd(b, "informedId");
            if (reason == null || reason.isEmpty() || type == null || target == null) throw Req.fail(4001, "缺少举报信息");
            if (type.intValue() == 1) s.user(target.intValue());
            else if (type.intValue() == 2) post(s, target.intValue());
            else throw Req.fail(400, "举报类型错误");
            s.reports.add(m("reporterId", u.id, "type", type.intValue(), "informedId", target.intValue(), "reason", reason,
                    "describe", Req.js(b, "describe"), "mediaUrls", Req.jlist(b.get("mediaUrls")), "createdTime", Store.ts(Store.now())));
            return ok();
        });
    }

    /** Listed users the viewer may see; the opposite sex only when asked and the viewer's sex is known. */
    static List<Store.User> candidates(Store s, Store.User u, boolean oppositeSex) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User x : s.users.values()) {
            if (x.id == u.id || !s.listed(x) || s.blocked(u.id, x.id)) continue;
            if (oppositeSex && u.sex != 0 && x.sex == u.sex) continue;
            out.add(x);
        }
        return out;
    }

    static List<Object> homePage(Store s, Store.User u, List<Store.User> list, int page, int size) {
        List<Object> out = new ArrayList<>();
        for (Store.User x : list) out.add(s.homeUser(x, u));
        return Req.page(out, page, size);
    }

    static Object greet(Req r, Store s) {
        Store.User u = s.auth(r);
        Store.User x = s.user(r.needInt("userId"));
        if (x.id == u.id) throw Req.fail(400, "不能和自己打招呼");
        if (u.sex != 0 && u.sex == x.sex) throw Req.fail(400, "暂不支持该操作");
        if (s.blocked(u.id, x.id)) throw Req.fail(400, "对方已将你拉黑");
        if (s.greeted(u.id, x.id)) return ok(null);
        int cost = u.sex == 1 ? Store.GREETING_COST : 0;
        if (u.gold < cost) return ok(m("cost", cost, "fromGold", u.gold));
        s.spend(u, x, cost, "greeting", 1, "向 \"" + x.nickName + "\" 打招呼", "用户 \"" + u.nickName + "\" 向你打招呼");
        Store.Greeting g = new Store.Greeting();
        g.from = u.id;
        g.to = x.id;
        g.time = Store.now();
        s.greetings.add(g);
        return ok(null);
    }

    static Object barrage(Req r, Store s) {
        Store.User u = s.auth(r);
        List<Object> out = new ArrayList<>();
        for (int i = s.barrages.size() - 1; i >= 0 && out.size() < 10; i--) {
            Store.Barrage b = s.barrages.get(i);
            if (s.barrageSeen.contains(u.id + ":" + b.id) || Store.now() - b.time > 86400_000L) continue;
            Store.User from = s.users.get(b.userId), to = s.users.get(b.toUserId);
            out.add(m("barrageMessageId", b.id, "barrageContent", b.content, "userId", from.id, "avatar", from.avatar,
                    "skipType", b.type == 3 ? 2 : 1, "createTime", Store.ts(b.time),
                    "sendGiftNickname", b.type == 3 ? from.nickName : null, "receiverGiftNickname", to == null ? null : to.nickName,
                    "sendGiftUserId", b.type == 3 ? from.id : 0, "receiverGiftUserId", to == null ? 0 : to.id,
                    "barrageType", b.type, "giftPhoto", b.giftPhoto));
        }
        return ok(out.isEmpty() ? null : out);
    }

    static Store.Post post(Store s, int id) {
        for (Store.Post p : s.posts) if (p.id == id) return p;
        throw Req.fail(400, "动态不存在或已删除");
    }

    static List<Object> posts(Store s, Store.User u, Integer userId, int page, int size) {
        List<Object> out = new ArrayList<>();
        List<Store.Post> list = new ArrayList<>(s.posts);
        list.sort(Comparator.comparingLong((Store.Post p) -> p.createdAt).reversed());
        for (Store.Post p : list) {
            Store.User a = s.users.get(p.userId);
            if (userId != null && p.userId != userId) continue;
            if (a.closed || s.blocked(u.id, a.id) || (a.id != u.id && !s.listed(a))) continue;
            out.add(postView(s, p, u));
        }
        return Req.page(out, page, size);
    }

    static Map<String, Object> postView(Store s, Store.Post p, Store.User viewer) {
        Store.User a = s.users.get(p.userId);
        Map<String, Object> bbs = m("bbsId", p.id, "userId", a.id, "sex", a.sex, "text", p.text, "city", p.city,
                "creatTime", Store.ts(p.createdAt), "voteCount", p.likes.size(), "firstPhotoSize", p.firstPhotoSize,
                "authenticationType", a.authType, "cardFlag", p.cardFlag);
        return m("bbs", bbs, "photo", p.media.isEmpty() ? null : new ArrayList<>(p.media), "nickname", a.nickName,
                "avatar", a.avatar, "avatarThumbnail", a.avatar, "birthday", a.birthday, "authentication", a.authentication,
                "greetings", s.greeted(viewer.id, a.id), "praiseFlag", p.likes.containsKey(viewer.id), "hxId", a.hxId);
    }

    static Object issue(Req r, Store s) {
        Store.User u = s.auth(r);
        JsonObject b = r.obj();
        String content = Req.js(b, "content");
        List<String> media = Req.jlist(b.get("mediaUrls"));
        if ((content == null || content.trim().isEmpty()) && media.isEmpty()) throw Req.fail(400, "请输入动态内容");
        if (content != null && content.length() > 500) throw Req.fail(400, "动态内容最多500个字");
        if (media.size() > 9) throw Req.fail(400, "最多上传9张图片");
        Store.Post p = new Store.Post();
        p.id = s.id();
        p.userId = u.id;
        p.text = content;
        String place = Req.js(b, "place");
        if (place != null) {
            String city = place.split("·")[0].trim();
            p.city = city.isEmpty() ? null : city;
        }
        p.lng = Req.jd(b, "longitude");
        p.lat = Req.jd(b, "latitude");
        p.createdAt = Store.now();
        for (String url : media) {
            boolean video = s.isVideo(url);
            String cover = video ? s.videoCover(url, u.id) : url;
            p.media.add(m("photo", url, "photoThumbnail", cover, "cover", cover, "accessoryType", video ? 2 : 1));
        }
        Double size = Req.jd(b, "firstPhotoSize");
        p.firstPhotoSize = media.isEmpty() ? null : size;
        s.posts.add(p);
        return ok();
    }
}
