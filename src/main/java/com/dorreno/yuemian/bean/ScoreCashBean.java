package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * Exchange options: cost points for receive (yuan, or gold). purchaseLimited marks a first-time-only
 * option.
 */
@Data
public class ScoreCashBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private int id;
        private int cost;
        private int receive;
        private boolean purchaseLimited;
    }
}
