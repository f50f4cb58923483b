// Stand-in for the app's backend (not served; remote API service): the logged-in user and other users'
// profiles, profile edits, albums, real-name / liveness verification, greeting text, push preferences,
// blocks, charm/wealth level groups, WeChat-number unlocks, IM-id lookups and "who viewed me".
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Req.m;
import static stubserver.Req.ok;

final class Users {
    static final List<String> TAGS = List.of("旅行", "摄影", "美食", "电影", "音乐", "健身", "读书", "游戏", "宠物", "咖啡", "看展", "徒步", "露营", "篮球", "瑜伽", "烘焙");
    static final List<String> VOICE_TEXTS = List.of("今天的天气真好，想和你一起去海边走走。", "我喜欢在周末的早晨，泡一杯咖啡，读一本好书。",
            "如果你也喜欢看电影，我们可以一起去看最新的那部。", "生活不止眼前的苟且，还有诗和远方。");
    static final int FREE_UNLOCKS_PER_DAY = 3;

    private Users() {
    }

    static void routes(StubServer.Router rt) {
        rt.add("GET", "/user/getLoginUser", (r, s) -> {
            Store.User u = s.auth(r);
            Wallet.settleTasks(s, u);
            return ok(m("userMessage", s.userMessage(u, u), "username", u.phone != null ? u.phone : "guest-" + u.deviceId,
                    "hxId", u.hxId, "inviteCode", u.invitedBy == null ? "" : s.user(u.invitedBy).inviteCode, "updatePalTextFlag", true, "updateState", true,
                    "wealth", s.wealth(u), "charm", s.charm(u)));
        });
        rt.add("GET", "/user/getUserMessage", Users::userDetail);
        rt.add("POST", "/user/update-userinfo", Users::updateUserInfo);
        rt.add("POST", "/user/updateUserMessage", Users::updateUserMessage);
        rt.add("GET", "/user/voice-signatures-text", (r, s) -> {
            Map<String, Object> out = ok();
            out.put("voiceSignaturesText", VOICE_TEXTS.get(s.rnd.nextInt(VOICE_TEXTS.size())));
            return out;
        });
        rt.add("POST", "/dict/tag-dictionaries", (r, s) -> {
            s.auth(r);
            return ok(TAGS);
        });
        rt.add("PUT", "/user/updateBackgroundPhoto", (r, s) -> {
            s.auth(r).backgroundPhoto = r.need("photo");
            return ok();
        });
        rt.add("POST", "/approve/userMapDepot", Users::album);
        rt.add("POST", "/approve/addPhoto", (r, s) -> {
            Store.User u = s.auth(r);
            List<String> urls = Req.jlist(r.json);
            if (urls.isEmpty()) throw Req.fail(4001, "缺少照片");
            for (String url : urls) addAlbum(s, u, 1, url, null);
            return ok();
        });
        rt.add("POST", "/approve/addVideo", (r, s) -> {
            Store.User u = s.auth(r);
            String url = null;
            for (Map.Entry<String, JsonElement> e : r.obj().entrySet())
                if (url == null && e.getValue().isJsonPrimitive()) url = e.getValue().getAsString();
            if (url == null || url.isEmpty()) throw Req.fail(4001, "缺少视频");
            addAlbum(s, u, 2, url, String.valueOf(r.i("videoTime", 0)));
            return ok();
        });
        rt.add("POST", "/approve/delete-album-file", (r, s) -> {
            Store.User u = s.auth(r);
            List<String> ids = r.all("photoId");
            if (ids.isEmpty()) throw Req.fail(4001, "缺少参数: photoId");
            boolean any = s.album.removeIf(a -> a.userId == u.id && ids.contains(String.valueOf(a.id)));
            if (!any) throw Req.fail(400, "文件不存在");
            return ok();
        });
        rt.add("POST", "/approve/id-card-ocr", (r, s) -> {
            Store.User u = s.auth(r);
            String url = Req.js(r.obj(), "idCardPhoto");
            Store.Upload up = s.uploadByUrl(url);
            boolean card = up != null && up.bytes != null && up.bytes.length > 0;
            // No OCR here: the photo is accepted as a card's front; name and number are what StubServer.setIdCardText
            // says the user's card reads (none by default).
            String[] text = card ? s.idCardTexts.get(u.id) : null;
            return ok(m("id", text == null ? "" : text[1], "name", text == null ? "" : text[0], "url", url, "isIdCard", card));
        });
        rt.add("POST", "/approve/update-real-name-verify", Users::realNameVerify);
        rt.add("POST", "/approve/update-immortal-approve", (r, s) -> {
            Store.User u = s.auth(r);
            JsonObject b = r.obj();
            return liveness(s, u, Req.js(b, "uploadImage"), Req.js(b, "collectImage"), 2);
        });
        rt.add("POST", "/approve/immortalApprove", (r, s) -> {
            Store.User u = s.auth(r);
            return liveness(s, u, r.need("image"), r.need("image"), 1);
        });
        rt.add("GET", "/my/greeting-text", (r, s) -> ok(s.auth(r).greetingText));
        rt.add("PUT", "/my/greeting-text", (r, s) -> {
            Store.User u = s.auth(r);
            JsonObject b = r.obj();
            String content = Req.js(b, "content"), image = Req.js(b, "image"), audio = Req.js(b, "audio");
            if (content == null || content.trim().isEmpty()) throw Req.fail(400, "招呼语不能为空");
            if (content.length() > 100) throw Req.fail(400, "招呼语最多100个字");
            Double duration = Req.jd(b, "audioDuration");
            boolean hasImage = image != null && !image.isEmpty(), hasAudio = audio != null && !audio.isEmpty();
            u.greetingText = m("status", "pending", "content", content, "audio", hasAudio ? audio : null,
                    "audioDuration", hasAudio && duration != null ? duration.intValue() : null, "image", hasImage ? image : null,
                    "audioStatus", hasAudio ? "pending" : null, "imageStatus", hasImage ? "pending" : null);
            return ok();
        });
        rt.add("GET", "/preference/findPreference", (r, s) -> ok(new LinkedHashMap<>(s.auth(r).prefs)));
        rt.add("POST", "/preference/updatePushPreference", (r, s) -> {
            Store.User u = s.auth(r);
            String type = r.need("buttonType");
            if (!u.prefs.containsKey(type)) throw Req.fail(400, "未知的设置项: " + type);
            u.prefs.put(type, Boolean.parseBoolean(r.need("buttonState")));
            return ok();
        });
        rt.add("GET", "/dislike", (r, s) -> {
            Store.User u = s.auth(r);
            List<Object> out = new ArrayList<>();
            for (Store.User x : s.users.values())
                if (s.blocks.contains(u.id + ":" + x.id)) out.add(m("userId", x.id, "nickName", x.nickName, "avatar", x.avatar));
            // the block list screens read an empty array (not null) as "no more" and refresh the list
            List<Object> page = Req.page(out, r.i("page", 0), r.i("pageSize", 10));
            return ok(page == null ? List.of() : page);
        });
        rt.add("PUT", "/dislike/{userId}", (r, s) -> {
            Store.User u = s.auth(r);
            Store.User x = s.user(r.needInt("userId"));
            if (x.id == u.id) throw Req.fail(400, "不能拉黑自己");
            s.blocks.add(u.id + ":" + x.id);
            return ok();
        });
        rt.add("DELETE", "/dislike/{userId}", (r, s) -> {
            Store.User u = s.auth(r);
            if (!s.blocks.remove(u.id + ":" + r.needInt("userId"))) throw Req.fail(400, "该用户不在黑名单中");
            return ok();
        });
        rt.add("GET", "/charm/grouped-level", (r, s) -> {
            s.auth(r);
            return ok(Store.levelGroups(Store.CHARM_TITLES));
        });
        rt.add("GET", "/wealth/grouped-level", (r, s) -> {
            s.auth(r);
            return ok(Store.levelGroups(Store.WEALTH_TITLES));
        });
        rt.add("GET", "/user/getUserFreeConnection", (r, s) -> {
            Store.User u = s.auth(r);
            return ok(m("userGold", (int) u.gold, "freeConnection", freeLeft(s, u), "loseGold", (int) Math.max(0, u.gold - Store.UNLOCK_PRICE),
                    "authenticationType", u.authType, "commodityPrice", Store.UNLOCK_PRICE, "isVip", s.vip(u)));
        });
        rt.add("POST", "/user/unlock-user", Users::unlock);
        rt.add("GET", "/user/getUserMessageByHxId", (r, s) -> {
            Store.User u = s.auth(r);
            Store.User x = s.byHx(r.need("hxId"));
            if (x == null) throw Req.fail(400, "用户不存在");
            Double d = s.distance(u, x);
            return ok(m("userId", x.id, "nickName", x.nickName, "avatar", x.avatar, "avatarThumbnail", x.avatar, "sex", x.sex,
                    "bron", x.birthday, "height", x.height, "weight", x.weight, "education", x.education, "job", x.job,
                    "lastCity", x.lastCity, "authenticationType", x.authType, "authentication", x.authentication,
                    "distance", d == null ? null : d.intValue(), "connected", s.connected(u.id, x.id), "online", s.online(x)));
        });
        rt.add("POST", "/user/is-online", (r, s) -> {
            s.auth(r);
            Map<String, Boolean> out = new LinkedHashMap<>();
            for (String hx : Req.jlist(r.json)) {
                Store.User x = s.byHx(hx);
                out.put(hx, x != null && !x.closed && s.online(x));
            }
            return ok(out);
        });
        rt.add("GET", "/bbs/selectReadMy", (r, s) -> {
            Store.User u = s.auth(r);
            List<Object> out = new ArrayList<>();
            for (Store.Visit v : visitors(s, u)) {
                Store.User x = s.users.get(v.viewer);
                out.add(m("userId", x.id, "nickName", x.nickName, "avatar", x.avatar, "createdTime", Store.ts(v.time)));
            }
            return ok(Req.page(out, r.i("page", 0), r.i("size", 10)));
        });
        rt.add("GET", "/bbs/read-my-user-avatars", (r, s) -> {
            Store.User u = s.auth(r);
            List<String> avatars = new ArrayList<>();
            for (Store.Visit v : visitors(s, u)) if (avatars.size() < 3) avatars.add(s.users.get(v.viewer).avatar);
            return ok(m("avatar", avatars));
        });
    }

    static Object userDetail(Req r, Store s) {
        Store.User u = s.auth(r);
        Store.User x = s.user(r.needInt("userId"));
        if (x.id != u.id) {
            Store.Visit last = null;
            for (Store.Visit v : s.visits) if (v.viewer == u.id && v.viewed == x.id) last = v;
            if (last == null || Store.now() - last.time > 3600_000L) s.notice(x.id, "check", u.nickName, u.avatar, u.id);
            if (last == null) {
                last = new Store.Visit();
                last.viewer = u.id;
                last.viewed = x.id;
                s.visits.add(last);
            }
            last.time = Store.now();
        }
        Double d = s.distance(u, x);
        return ok(m("userMessage", s.userMessage(x, u), "distance", d == null ? 0.0 : d, "greetings", s.greeted(u.id, x.id),
                "connected", s.connected(u.id, x.id), "hxId", x.hxId, "wealth", s.wealth(x), "charm", s.charm(x)));
    }

    /** Latest visit per distinct viewer of u, newest first, skipping closed and blocked users. */
    static List<Store.Visit> visitors(Store s, Store.User u) {
        List<Store.Visit> out = new ArrayList<>();
        for (Store.Visit v : s.visits) {
            Store.User x = s.users.get(v.viewer);
            if (v.viewed == u.id && !x.closed && !s.blocked(u.id, x.id)) out.add(v);
        }
        out.sort(Comparator.comparingLong((Store.Visit v) -> v.time).reversed());
        return out;
    }

    static Object updateUserInfo(Req r, Store s) {
        Store.User u = s.auth(r);
        String type = r.need("type"), value = r.s("value");
        String v = value == null ? "" : value.trim();
        switch (type) {
            case "nickname":
                if (v.isEmpty() || v.length() > 16) throw Req.fail(400, "昵称长度需为1-16个字");
                u.nickName = v;
                break;
            case "birthday":
                try {
                    LocalDate.parse(v);
                } catch (RuntimeException e) {
                    throw Req.fail(400, "生日格式错误");
                }
                u.birthday = v;
                break;
            case "height":
            case "weight":
                if (!v.matches("\\d{2,3}(cm|kg)?(以下|以上)?")) throw Req.fail(400, "请输入正确的数值");
                if (type.equals("height")) u.height = v;
                else u.weight = v;
                break;
            case "job":
                u.job = v;
                break;
            case "income":
                u.income = v;
                break;
            case "emotionState":
                u.emotionState = v;
                break;
            case "education":
                u.education = v;
                break;
            case "wxNum":
                u.wxNum = v.isEmpty() ? null : v;
                break;
            case "avatar":
                if (v.isEmpty()) throw Req.fail(400, "头像不能为空");
                u.avatar = v;
                break;
            case "tag":
                u.displayTag = v.isEmpty() ? null : v;
                break;
            case "palText":
                if (v.length() > 60) throw Req.fail(400, "个性签名最多60个字");
                u.signature = v;
                break;
            case "voiceSignatures":
                if (v.isEmpty()) throw Req.fail(400, "语音不能为空");
                u.voice = v;
                u.voiceTime = r.has("voiceTime") ? r.i("voiceTime", 0) : null;
                break;
            default:
                throw Req.fail(400, "未知的资料类型: " + type);
        }
        return ok();
    }

    static Object updateUserMessage(Req r, Store s) {
        Store.User u = s.auth(r);
        if (r.s("nickName") != null) u.nickName = r.s("nickName");
        if (r.s("bronString") != null) u.birthday = r.s("bronString");
        if (r.s("job") != null) u.job = r.s("job");
        if (r.s("avatar") != null) u.avatar = r.s("avatar");
        if (r.s("sex") != null && u.sex == 0) u.sex = r.i("sex", 0);
        if (r.s("height") != null) u.height = r.s("height");
        if (r.s("weight") != null) u.weight = r.s("weight");
        if (r.s("wxNum") != null) u.wxNum = r.s("wxNum");
        if (r.s("userCity") != null) u.userCity = r.s("userCity");
        if (r.s("displayTag") != null) u.displayTag = r.s("displayTag");
        return ok();
    }

    static void addAlbum(Store s, Store.User u, int type, String url, String videoTime) {
        if (url == null || url.isEmpty()) throw Req.fail(400, "文件地址为空");
        Store.AlbumItem a = new Store.AlbumItem();
        a.id = s.id();
        a.userId = u.id;
        a.type = type;
        a.url = url;
        a.videoTime = videoTime;
        a.cover = type == 2 ? s.videoCover(url, u.id) : url;
        s.album.add(a);
    }

    static Object album(Req r, Store s) {
        Store.User u = s.auth(r);
        int userId = r.has("userId") ? r.i("userId", u.id) : u.id;
        String type = r.s("type") == null ? "0" : r.s("type");
        List<Object> out = new ArrayList<>();
        for (int i = s.album.size() - 1; i >= 0; i--) {
            Store.AlbumItem a = s.album.get(i);
            if (a.userId != userId || (!type.equals("0") && !type.equals(String.valueOf(a.type)))) continue;
            if (userId != u.id && a.flag != 1) continue;
            out.add(m("photoId", a.id, "photo", a.url, "photoThumbnail", a.type == 1 ? a.url : a.cover, "cover", a.cover,
                    "photoType", a.type, "photoFlag", a.flag, "videoTime", a.videoTime, "auditMessage", a.auditMessage));
        }
        return ok(Req.page(out, r.i("page", 0), r.i("size", 20)));
    }

    static Object realNameVerify(Req r, Store s) {
        Store.User u = s.auth(r);
        JsonObject b = r.obj();
        String name = Req.js(b, "name"), number = Req.js(b, "idCardNumber"), photo = Req.js(b, "idCardPhoto");
        if ("pass".equals(u.realNameStatus)) throw Req.fail(400, "已完成实名认证");
        if ("auditing".equals(u.realNameStatus)) throw Req.fail(400, "实名认证审核中,请耐心等待");
        if (name == null || !name.trim().matches("[\\u4e00-\\u9fa5·]{2,20}")) throw Req.fail(400, "请输入正确的姓名");
        if (number == null || !idNumberValid(number.trim().toUpperCase())) throw Req.fail(400, "请输入正确的身份证号");
        Store.Upload up = s.uploadByUrl(photo);
        if (up == null || up.bytes == null) throw Req.fail(400, "请上传身份证照片");
        u.idName = name.trim();
        u.idNumber = number.trim().toUpperCase();
        u.idPhoto = photo;
        u.realNameStatus = "auditing";
        return ok();
    }

    static boolean idNumberValid(String n) {
        if (!n.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (n.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == n.charAt(17);
    }

    static Object liveness(Store s, Store.User u, String selected, String captured, int result) {
        Store.Upload a = s.uploadByUrl(selected), b = s.uploadByUrl(captured);
        if (a == null || b == null || a.bytes == null || b.bytes == null)
            return Req.envelope(false, 400, "认证照片无效,请重新认证", null);
        u.authType = Math.max(u.authType, result);
        return Req.envelope(true, 200, result == 2 ? "真人认证成功" : "已提交审核", null);
    }

    static void finishReviews(Store s, boolean pass) {
        String st = pass ? "pass" : "rejected";
        for (Store.User u : s.users.values()) {
            if ("auditing".equals(u.realNameStatus)) {
                u.realNameStatus = pass ? "pass" : "reject";
                u.authentication = pass;
                s.notice(u.id, null, pass ? "您的实名认证已通过" : "您的实名认证未通过,请重新提交", null, null);
            }
            if (u.authType == 1) u.authType = pass ? 2 : 0;
            Map<String, Object> g = u.greetingText;
            if (g == null) continue;
            for (String k : new String[]{"status", "audioStatus", "imageStatus"}) if ("pending".equals(g.get(k))) g.put(k, st);
        }
    }

    static int freeLeft(Store s, Store.User u) {
        return s.vip(u) ? Math.max(0, FREE_UNLOCKS_PER_DAY - s.freeUnlocks.getOrDefault(u.id + ":" + Store.today(), 0)) : 0;
    }

    static Object unlock(Req r, Store s) {
        Store.User u = s.auth(r);
        Store.User x = s.user(r.needInt("userId"));
        if (x.wxNum == null || x.wxNum.isEmpty()) throw Req.fail(400, "对方还没有填写微信号");
        if (s.blocked(u.id, x.id)) throw Req.fail(400, "对方已将你拉黑");
        if (!s.connected(u.id, x.id)) {
            if (freeLeft(s, u) > 0) {
                s.freeUnlocks.merge(u.id + ":" + Store.today(), 1, Integer::sum);
            } else {
                if (u.gold < Store.UNLOCK_PRICE) throw Req.fail(400, "金币不足,请先充值");
                s.spend(u, x, Store.UNLOCK_PRICE, "unlock", 1, "查看 \"" + x.nickName + "\" 的微信", "用户 \"" + u.nickName + "\" 查看了你的微信");
            }
            s.unlocks.add(u.id + ":" + x.id);
        }
        return ok(m("wxNum", x.wxNum));
    }
}
