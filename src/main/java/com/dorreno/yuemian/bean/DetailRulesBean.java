/*
 * Wraps the invite rules in the usual code, message and data envelope, with rules as a single
 * string.
 */
package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of GET /invite/detail-rules.
 */
@Data
public class DetailRulesBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private String rules;
    }
}
