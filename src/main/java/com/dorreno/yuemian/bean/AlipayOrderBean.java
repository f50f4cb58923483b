package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of the Alipay order endpoints. body is the order string handed to the Alipay SDK.
 */
@Data
public class AlipayOrderBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private String body;
    }
}
