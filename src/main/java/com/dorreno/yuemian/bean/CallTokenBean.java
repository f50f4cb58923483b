package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of POST /call: the new call's id and the caller's channel, token and uid.
 */
@Data
public class CallTokenBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private int call;
        private String channel;
        private String token;
        private int uid;
    }
}
