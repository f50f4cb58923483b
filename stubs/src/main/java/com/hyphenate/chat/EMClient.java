// Stand-in for the chat SDK (com.hyphenate, native; can't run on the JVM): in-memory chat
// client. There is no chat server: login accepts any user name and password and records the
// current user (as the SDK does, a second login without logout fails with code 200), logout
// clears it; callbacks run on the caller's thread.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final int USER_ALREADY_LOGIN = 200;
    private static final int INVALID_USER_NAME = 101;

    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (currentUser != null) {
            callback.onError(USER_ALREADY_LOGIN, "User is already login");
        } else if (TextUtils.isEmpty(userName)) {
            callback.onError(INVALID_USER_NAME, "Invalid user name");
        } else {
            currentUser = userName;
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) callback.onSuccess();
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }
}
