// Stand-in for JIGUANG JVerification (not served; carrier one-tap login service): result of number pre-fetching.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
