/*
 * Carries the user's gold balance as a double inside the usual code, message and data envelope.
 */
package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of GET /user/getUserGold.
 */
@Data
public class GetUserGoldBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private double gold;
    }
}
