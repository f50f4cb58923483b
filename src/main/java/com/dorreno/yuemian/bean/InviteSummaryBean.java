package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Today's and total figures of the invite summaries (invitees, or invite income).
 */
@Data
public class InviteSummaryBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private int today;
        private int total;
    }
}
