package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of GET /score/mall/withdraw-receiver: the Alipay account used last time.
 */
@Data
public class CashReceiverBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private String alipayAccount;
        private String alipayRealName;
    }
}
