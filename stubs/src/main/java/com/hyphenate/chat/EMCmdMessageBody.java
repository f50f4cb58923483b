// Stand-in for the chat SDK (com.hyphenate, native; can't run on the JVM): command message body
// (an action, not stored in conversations).
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
