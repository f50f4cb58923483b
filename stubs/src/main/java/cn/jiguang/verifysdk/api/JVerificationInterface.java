// Stand-in for JIGUANG JVerification (not served; carrier one-tap login needs a SIM, mobile data and the
// carrier's gateway). init succeeds (code 8000), but one-tap login is not available here: checkVerifyEnable is
// false, preLogin answers 2016 and loginAuth answers 6001, so the app falls back to SMS login.
// Callbacks run on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static final int CODE_INIT_SUCCESS = 8000;
    private static final int CODE_NETWORK_NOT_SUPPORTED = 2016;
    private static final int CODE_LOGIN_FAILED = 6001;
    private static final String NOT_SUPPORTED = "current network environment does not support verification";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean initSuccess;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        initSuccess = true;
        MAIN.post(() -> callback.onResult(CODE_INIT_SUCCESS, "init success"));
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** Whether one-tap login can work here: it needs a carrier SIM with mobile data, which this host has not. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        MAIN.post(() -> listener.onResult(CODE_NETWORK_NOT_SUPPORTED, NOT_SUPPORTED));
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        MAIN.post(() -> listener.onResult(CODE_LOGIN_FAILED, NOT_SUPPORTED, null));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** No login page is ever shown, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }
}
