package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of the WeChat Pay order endpoints: the fields of the WeChat pay request.
 */
@Data
public class WeChatPayBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonce;
        private String timestamp;
        private String sign;
    }
}
