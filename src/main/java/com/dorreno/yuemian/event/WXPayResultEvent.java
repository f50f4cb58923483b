package com.dorreno.yuemian.event;

/**
 * Result of a WeChat payment, posted by the WeChat pay callback. code 0 is success, -1 an error and
 * -2 a cancel; msg is the text to show.
 */
public class WXPayResultEvent {

    private final int code;
    private final String msg;

    public WXPayResultEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
