package com.dorreno.yuemian.event;

/**
 * Posted after a post was published, so the feed reloads. msg only tags where it came from.
 */
public class ReleaseSuccessEvent {

    private final String msg;

    public ReleaseSuccessEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
