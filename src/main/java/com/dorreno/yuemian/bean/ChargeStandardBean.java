package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of GET /charge-standard: gold per message and per call minute.
 */
@Data
public class ChargeStandardBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private int perMessage;
        private int perVoiceCallMinute;
        private int perVideoCallMinute;
    }
}
