package com.dorreno.yuemian.event;

/**
 * Posted when chat messages arrive or a local record is saved, so open chat and conversation screens
 * refresh. msg tells the kind: "2" is a call record written by the call screens.
 */
public class MessageReceivedEvent {

    private final String msg;

    public MessageReceivedEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
