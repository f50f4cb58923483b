package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of GET /call/preview: the caller's gold and the minutes it pays for.
 */
@Data
public class CallPreviewBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private int duration;
        private double gold;
    }
}
