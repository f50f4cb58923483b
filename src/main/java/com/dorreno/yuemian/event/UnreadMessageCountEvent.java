package com.dorreno.yuemian.event;

/**
 * Posted when the unread chat count may have changed; the main screen recounts its badge. msg only
 * tags where it came from.
 */
public class UnreadMessageCountEvent {

    private final String msg;

    public UnreadMessageCountEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
