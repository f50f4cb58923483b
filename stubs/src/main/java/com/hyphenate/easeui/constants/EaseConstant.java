// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// constants of the kit (argument key of the chat fragment).
package com.hyphenate.easeui.constants;

public interface EaseConstant {
    String EXTRA_CONVERSATION_ID = "conversationId";
}
