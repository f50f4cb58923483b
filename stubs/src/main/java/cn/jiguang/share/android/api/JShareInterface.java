// Stand-in for JIGUANG JShare (not served; sharing and login go through the WeChat/QQ/Weibo apps and servers).
// After init it knows the four platforms the app names, but none of their client apps is installed here: share
// and authorize answer onError(CODE_CLIENT_NOT_INSTALLED), isClientValid and isAuthorize are false.
// Listeners are called on the main thread.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JShareInterface {
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_REMOVE_AUTHORIZING = 7;
    private static final int ACTION_SHARE = 9;
    private static final int CODE_CLIENT_NOT_INSTALLED = 40009;
    private static final List<String> PLATFORMS = Arrays.asList(Wechat.Name, WechatMoments.Name, QQ.Name, SinaWeibo.Name);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean initialized;
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static List<String> getPlatformList() {
        return initialized ? new ArrayList<>(PLATFORMS) : new ArrayList<>();
    }

    public static boolean isClientValid(String name) {
        return false;
    }

    public static boolean isSupportAuthorize(String name) {
        return PLATFORMS.contains(name) && !WechatMoments.Name.equals(name);
    }

    public static boolean isAuthorize(String name) {
        return false;
    }

    public static void share(String name, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(name);
        MAIN.post(() -> listener.onError(platform, ACTION_SHARE, CODE_CLIENT_NOT_INSTALLED, notInstalled(name)));
    }

    public static void authorize(String name, AuthListener listener) {
        Platform platform = new Platform(name);
        MAIN.post(() -> listener.onError(platform, ACTION_AUTHORIZING, CODE_CLIENT_NOT_INSTALLED, notInstalled(name)));
    }

    /** Nothing is ever authorized here, so removing succeeds at once. */
    public static void removeAuthorize(String name, AuthListener listener) {
        Platform platform = new Platform(name);
        MAIN.post(() -> listener.onComplete(platform, ACTION_REMOVE_AUTHORIZING, null));
    }

    private static Throwable notInstalled(String name) {
        return new IllegalStateException(name + " client is not installed");
    }
}
