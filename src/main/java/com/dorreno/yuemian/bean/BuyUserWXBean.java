package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of POST /user/unlock-user: the unlocked WeChat id.
 */
@Data
public class BuyUserWXBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private String wxNum;
    }
}
