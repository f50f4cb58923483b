package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * A page of the gold ledger. orientation is 1 for gold spent and 2 for gold received.
 */
@Data
public class GoldOrdersBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private double amount;
        private String createdTime;
        private String description;
        private int orientation;
    }
}
