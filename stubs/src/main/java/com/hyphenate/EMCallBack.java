// Stand-in for the chat SDK (com.hyphenate, native; can't run on the JVM): result callback of
// login, logout and message sending. The in-memory client calls it on the caller's thread.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
