// Stand-in for JIGUANG JVerification (not served; carrier one-tap login service): events of the login page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
