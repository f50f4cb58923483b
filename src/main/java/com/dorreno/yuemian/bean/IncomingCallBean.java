package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of POST /call/{id}/on-incoming-call: the callee's app id, channel, token and uid.
 */
@Data
public class IncomingCallBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private String app;
        private String channel;
        private String token;
        private int uid;
    }
}
