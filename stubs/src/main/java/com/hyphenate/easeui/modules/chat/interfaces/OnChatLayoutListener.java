// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// events of the chat layout (message list clicks, extend menu, errors) for the chat fragment.
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface OnChatLayoutListener {
    /** Returns true when handled, so the row's own click action is skipped. */
    boolean onBubbleClick(EMMessage message);

    /** Returns true when handled, so the kit's message menu is not shown. */
    boolean onBubbleLongClick(View v, EMMessage message);

    void onUserAvatarClick(String username);

    void onUserAvatarLongClick(String username);

    void onChatExtendMenuItemClick(View view, int itemId);

    void onChatError(int code, String errorMsg);

    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
