package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of GET /gold/getGoldNum: the gold balance and the withdrawal rules. withdrawRatio is gold per
 * yuan, withdrawCost the fee rate.
 */
@Data
public class GetGoldNumBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private double goldNum;
        private int withdrawRatio;
        private double withdrawCost;
        private boolean personAuthentication;
        private boolean nameAuthentication;
    }
}
