// Stand-in for JIGUANG JVerification (not served; carrier one-tap login service): result of an SDK request.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
