package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of GET /invite/code-and-rules: the user's own invite code.
 */
@Data
public class InviteCodeBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private String code;
    }
}
