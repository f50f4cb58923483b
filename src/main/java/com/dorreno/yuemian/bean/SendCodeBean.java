package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of the SMS code endpoints. msg_id identifies the code sent and goes back with it.
 */
@Data
public class SendCodeBean {

    private Boolean success;
    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private String msg_id;
    }
}
