// Stand-in for JIGUANG JVerification (not served; carrier one-tap login service): options of a one-tap login.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    boolean autoFinish = true;
    int timeout;
    AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        this.authPageEventListener = listener;
    }
}
