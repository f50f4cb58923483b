package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of GET /chat-messages/unverified-astrict. sendFlag false means the user must verify first.
 */
@Data
public class UnverifiedAstrictBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private boolean sendFlag;
    }
}
