package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of POST /chat-messages/purchase-before-send-message. A null cost means the message may be
 * sent; otherwise cost is what it would take and gold what the sender has.
 */
@Data
public class BeforeSendMessageBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private double gold;
        private Integer cost;
    }
}
