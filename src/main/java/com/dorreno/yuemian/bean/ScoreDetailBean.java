package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * A page of the score ledger (also invite income). orientation is 1 for points spent and 2 for points
 * received.
 */
@Data
public class ScoreDetailBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private double amount;
        private String createdTime;
        private String description;
        private int orientation;
        private int inviteeId;
    }
}
