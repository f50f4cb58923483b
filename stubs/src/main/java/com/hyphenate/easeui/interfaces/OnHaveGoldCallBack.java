// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// the app's answer to addMsgAttrsBeforeSend: send the message or not (part of the modified kit).
package com.hyphenate.easeui.interfaces;

public interface OnHaveGoldCallBack {
    void onAllowSend();

    void onNotAllowSend();
}
