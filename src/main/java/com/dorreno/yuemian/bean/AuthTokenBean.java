package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of every POST /oauth/login variant. expires_in is in seconds.
 */
@Data
public class AuthTokenBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private String access_token;
        private String refresh_token;
        private int expires_in;
    }
}
