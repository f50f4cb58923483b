// Stand-in for the app's backend (not served; remote API service): SMS codes, the /oauth/login variants
// (phone code, password, guest, WeChat, carrier one-tap, refresh token), passwords, phone binding,
// logout, account closing, registration (complete-userinfo), package mode and version check.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import static stubserver.Req.m;
import static stubserver.Req.ok;

final class Auth {
    private Auth() {
    }

    static void routes(StubServer.Router rt) {
        rt.add("POST", "/oauth/sendCode", (r, s) -> sendCode(s, r.need("phone")));
        rt.add("POST", "/oauth/after-login-send-code", (r, s) -> {
            Store.User u = s.auth(r);
            if (u.phone == null) throw Req.fail(400, "未绑定手机号");
            return sendCode(s, u.phone);
        });
        rt.add("POST", "/oauth/login", Auth::login);
        rt.add("POST", "/oauth/updatePassword", (r, s) -> {
            String phone = checkSms(s, r.need("msg_id"), null, r.need("code"));
            Store.User u = s.byPhone(phone);
            if (u == null || u.closed) throw Req.fail(400, "该手机号未注册");
            u.password = password(r.s("password"));
            return ok();
        });
        rt.add("PUT", "/my/phoneNumber", (r, s) -> {
            Store.User u = s.auth(r);
            JsonObject b = r.obj();
            String pwd = password(Req.js(b, "password"));
            String phone = checkSms(s, Req.js(b, "msg_id"), null, Req.js(b, "code"));
            Store.User other = s.byPhone(phone);
            if (other != null && other.id != u.id) throw Req.fail(400, "该手机号已被其他账号绑定");
            u.phone = phone;
            u.password = pwd;
            u.guest = false;
            return ok();
        });
        rt.add("POST", "/oauth/loginout", (r, s) -> {
            Store.Session x = r.token() == null ? null : s.sessions.get("a:" + r.token());
            if (x != null) {
                s.sessions.remove("a:" + x.access);
                s.sessions.remove("r:" + x.refresh);
            }
            return ok();
        });
        rt.add("POST", "/my/unsubscribe", (r, s) -> {
            Store.User u = s.auth(r);
            u.closed = true;
            s.dropSessions(u.id);
            return ok();
        });
        rt.add("POST", "/user/complete-userinfo", Auth::completeUserInfo);
        rt.add("GET", "/user/random-nickname/{gender}", (r, s) -> {
            s.auth(r);
            return ok(m("nickname", randomNickname(s, r.s("gender"))));
        });
        rt.add("GET", "/config/package", (r, s) -> ok(s.packageMode));
        rt.add("POST", "/package/versionDetection", (r, s) -> {
            long code = r.needInt("versionCode");
            boolean update = code < s.latestVersionCode;
            return ok(m("updateFlag", update, "versionCode", s.latestVersionCode, "versionName", s.latestVersionName,
                    "packageUrl", update ? s.latestPackageUrl : null, "isMust", update && s.latestMust ? "1" : "0"));
        });
        rt.add("POST", "/oauth/updateVersionInfo", (r, s) -> {
            Store.User u = s.auth(r);
            device(u, r);
            return ok();
        });
    }

    static Object sendCode(Store s, String phone) {
        if (!phone.matches("1\\d{10}")) throw Req.fail(400, "手机号格式不正确");
        Store.Sms x = new Store.Sms();
        x.msgId = s.hex();
        x.phone = phone;
        x.code = String.format("%06d", s.rnd.nextInt(1000000));
        x.expiresAt = Store.now() + 5 * 60 * 1000L;
        s.sms.put(x.msgId, x);
        s.lastSms.put(phone, x.code);
        Map<String, Object> out = ok(m("msg_id", x.msgId));
        out.put("message", "验证码已发送");
        return out;
    }

    /** Checks an SMS code record and uses it up; returns its phone. */
    static String checkSms(Store s, String msgId, String phone, String code) {
        Store.Sms x = msgId == null ? null : s.sms.get(msgId);
        if (x == null || x.used || x.expiresAt < Store.now()) throw Req.fail(400, "验证码已失效,请重新获取");
        if (phone != null && !phone.equals(x.phone)) throw Req.fail(400, "手机号与验证码不匹配");
        if (code == null || !code.trim().equals(x.code)) throw Req.fail(400, "验证码错误");
        x.used = true;
        return x.phone;
    }

    static String password(String p) {
        if (p == null || p.length() < 6 || p.length() > 20) throw Req.fail(400, "密码长度需为6-20位");
        return p;
    }

    static Object login(Req r, Store s) {
        String type = r.need("login_type");
        Store.User u;
        switch (type) {
            case "refresh_token": {
                String rt = r.s("refresh_token");
                // the refresh token stays usable until it expires, so parallel 401 retries all succeed
                Store.Session old = rt == null ? null : s.sessions.get("r:" + rt);
                if (old == null || old.expiresAt < Store.now()) throw Req.fail(400, "refresh_token 无效");
                s.sessions.remove("a:" + old.access);
                u = s.users.get(old.userId);
                if (u == null || u.closed) throw Req.fail(403, "账号已注销");
                return ok(s.issueTokens(u));
            }
            case "phone_code": {
                String phone = r.need("username");
                checkSms(s, r.need("msg_id"), phone, r.need("code"));
                u = s.byPhone(phone);
                if (u == null) {
                    u = s.newUser();
                    u.phone = phone;
                }
                break;
            }
            case "password": {
                u = s.byPhone(r.need("username"));
                if (u == null || u.password == null || !u.password.equals(r.s("password"))) throw Req.fail(400, "账号或密码错误");
                break;
            }
            case "phone_token": {
                String phone = s.phoneTokens.get(r.need("phoneToken"));
                if (phone == null) throw Req.fail(400, "本机号码校验失败,请使用验证码登录");
                u = s.byPhone(phone);
                if (u == null) {
                    u = s.newUser();
                    u.phone = phone;
                }
                break;
            }
            case "weixin_code": {
                String openId = r.need("openId");
                u = null;
                for (Store.User x : s.users.values()) if (openId.equals(x.wxOpenId)) u = x;
                if (u == null) {
                    u = s.newUser();
                    u.wxOpenId = openId;
                }
                break;
            }
            case "guest": {
                String device = r.need("identification");
                u = null;
                for (Store.User x : s.users.values()) if (x.guest && device.equals(x.deviceId)) u = x;
                if (u == null) {
                    u = s.newUser();
                    u.guest = true;
                    u.deviceId = device;
                }
                break;
            }
            default:
                throw Req.fail(400, "不支持的登录方式: " + type);
        }
        if (u.closed) throw Req.fail(403, "该账号已注销");
        if (u.deviceId == null) u.deviceId = r.s("identification");
        device(u, r);
        if (s.vip(u) && u.messageFlag == 1) s.barrage(1, u, null, u.nickName, null);
        return ok(s.issueTokens(u));
    }

    private static void device(Store.User u, Req r) {
        if (r.s("jiguang_id") != null) u.jiguangId = r.s("jiguang_id");
        if (r.s("version") != null) u.version = r.s("version");
        if (r.s("channel") != null) u.channel = r.s("channel");
        if (r.s("build") != null) u.build = (long) r.i("build", 0);
    }

    static Object completeUserInfo(Req r, Store s) {
        Store.User u = s.auth(r);
        String gender = r.need("gender");
        if (!gender.equals("male") && !gender.equals("female")) throw Req.fail(400, "性别参数错误");
        String nickname = r.need("nickname");
        if (nickname.length() > 16) throw Req.fail(400, "昵称最多16个字");
        String birthday = r.s("birthday");
        if (birthday != null && !birthday.isEmpty()) {
            try {
                if (LocalDate.parse(birthday).isAfter(LocalDate.now().minusYears(18))) throw Req.fail(400, "未满18岁不能注册");
            } catch (java.time.format.DateTimeParseException e) {
                throw Req.fail(400, "生日格式错误");
            }
            u.birthday = birthday;
        }
        String code = r.s("inviteCode");
        if (code != null && !code.trim().isEmpty() && u.invitedBy == null) {
            Store.User inviter = null;
            for (Store.User x : s.users.values()) if (x.inviteCode.equalsIgnoreCase(code.trim()) && x.id != u.id) inviter = x;
            if (inviter == null) throw Req.fail(400, "邀请码无效");
            u.invitedBy = inviter.id;
            s.score(inviter, 20, 7, "邀请 \"" + nickname + "\" 注册", u.id);
        }
        boolean first = u.messageFlag == 0;
        u.sex = gender.equals("male") ? 1 : 2;
        u.nickName = nickname;
        if (r.s("avatar") != null && !r.s("avatar").isEmpty()) u.avatar = r.s("avatar");
        if (r.s("wxNum") != null && !r.s("wxNum").isEmpty()) u.wxNum = r.s("wxNum");
        if (r.s("city") != null && !r.s("city").isEmpty()) u.userCity = u.lastCity = r.s("city");
        u.messageFlag = 1;
        if (first) s.notice(u.id, "register", "欢迎加入！完善资料、上传照片可以获得更多推荐。", null, null);
        return ok();
    }

    static String randomNickname(Store s, String gender) {
        String[] a = {"快乐的", "安静的", "阳光的", "温柔的", "勇敢的", "慵懒的", "可爱的", "爱笑的"};
        String[] n = "female".equals(gender) ? new String[]{"小鹿", "樱桃", "月亮", "云朵", "橘子", "茉莉"}
                : "male".equals(gender) ? new String[]{"大树", "海浪", "山峰", "星辰", "猎人", "旅人"} : null;
        if (n == null) throw Req.fail(400, "性别参数错误");
        for (int i = 0; ; i++) {
            String name = a[s.rnd.nextInt(a.length)] + n[s.rnd.nextInt(n.length)] + (i > 10 ? String.valueOf(s.rnd.nextInt(1000)) : "");
            boolean taken = false;
            for (Store.User x : s.users.values()) taken |= name.equals(x.nickName);
            if (!taken) return name;
        }
    }
}
