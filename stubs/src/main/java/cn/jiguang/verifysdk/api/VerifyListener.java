// Stand-in for JIGUANG JVerification (not served; carrier one-tap login service): result of one-tap login.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
