// Stand-in for JIGUANG JShare (not served; sharing and login go through the WeChat/QQ/Weibo apps and servers).
// After init it knows the four platforms the app names. Share answers onError(CODE_CLIENT_NOT_INSTALLED). WeChat
// authorize plays the WeChat app when its package (com.tencent.mm) is installed on the device: it answers a token
// and an openid that stays the same for this device (kept in SharedPreferences "jshare_standin"); otherwise, and
// for the other platforms, it answers CODE_CLIENT_NOT_INSTALLED. Listeners are called on the main thread.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the initialized flag, app context and authorized platform names in static state; init must
 * run before authorize can find WeChat, and every result reaches its listener later through a
 * main-thread Handler, never within the call.
 */
public class JShareInterface {
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_REMOVE_AUTHORIZING = 7;
    private static final int ACTION_SHARE = 9;
    private static final int CODE_CLIENT_NOT_INSTALLED = 40009;
    private static final List<String> PLATFORMS = Arrays.asList(Wechat.Name, WechatMoments.Name, QQ.Name, SinaWeibo.Name);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final Set<String> AUTHORIZED = new CopyOnWriteArraySet<>();
    private static volatile boolean initialized;
    private static volatile Context appContext;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        initialized = true;
    }

    public static List<String> getPlatformList() {
        return initialized ? new ArrayList<>(PLATFORMS) : new ArrayList<>();
    }

    public static boolean isClientValid(String name) {
        if (appContext == null || !(Wechat.Name.equals(name) || WechatMoments.Name.equals(name))) return false;
        try {
            appContext.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSupportAuthorize(String name) {
        return PLATFORMS.contains(name) && !WechatMoments.Name.equals(name);
    }

    public static boolean isAuthorize(String name) {
        return AUTHORIZED.contains(name);
    }

    public static void share(String name, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(name);
        // Every share reports the not-installed error, even with WeChat installed, unlike the
        // JShare SDK, which shares through the platform's app.
        MAIN.post(() -> listener.onError(platform, ACTION_SHARE, CODE_CLIENT_NOT_INSTALLED, notInstalled(name)));
    }

    public static void authorize(String name, AuthListener listener) {
        Platform platform = new Platform(name);
        // Only Wechat can succeed here; QQ and SinaWeibo always fail, though isSupportAuthorize
        // reports them supported.
        if (!Wechat.Name.equals(name) || !isClientValid(name)) {
            MAIN.post(() -> listener.onError(platform, ACTION_AUTHORIZING, CODE_CLIENT_NOT_INSTALLED, notInstalled(name)));
            return;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("jshare_standin", Context.MODE_PRIVATE);
        String openid = prefs.getString("wechat_openid", null);
        if (openid == null) {
            openid = "o" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("wechat_openid", openid).apply();
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        String origin = "{\"access_token\":\"" + token + "\",\"expires_in\":7200,\"openid\":\"" + openid + "\"}";
        AccessTokenInfo info = new AccessTokenInfo(token, 7200, UUID.randomUUID().toString().replace("-", ""), openid, origin);
        AUTHORIZED.add(name);
        MAIN.post(() -> listener.onComplete(platform, ACTION_AUTHORIZING, info));
    }

    public static void removeAuthorize(String name, AuthListener listener) {
        Platform platform = new Platform(name);
        AUTHORIZED.remove(name);
        MAIN.post(() -> listener.onComplete(platform, ACTION_REMOVE_AUTHORIZING, null));
    }

    private static Throwable notInstalled(String name) {
        return new IllegalStateException(name + " client is not installed");
    }
}
