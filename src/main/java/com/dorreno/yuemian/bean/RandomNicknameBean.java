/*
 * Carries the nickname the server suggests for the requested gender, inside the usual code,
 * message and data envelope.
 */
package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of GET /user/random-nickname/{gender}.
 */
@Data
public class RandomNicknameBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private String nickname;
    }
}
