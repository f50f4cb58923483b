// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// events of the chat input menu.
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface ChatInputMenuListener {
    void onSendMessage(String content);

    boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

    void onChatExtendMenuItemClick(int itemId, View view);

    default void onTyping(CharSequence s, int start, int before, int count) {
    }

    default void onExpressionClicked(Object emojicon) {
    }
}
