package com.dorreno.yuemian.event;

/**
 * Posted when the session can no longer be renewed; the main screen clears the login state and
 * returns to the join screen. msg only tags where it came from.
 */
public class LoginOutEvent {

    private final String msg;

    public LoginOutEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
