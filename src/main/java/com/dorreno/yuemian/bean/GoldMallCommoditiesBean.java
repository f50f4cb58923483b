package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * Answer of GET /gold/mall/commodities: gold packages. amount is the gold, price the money.
 */
@Data
public class GoldMallCommoditiesBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private int id;
        private int amount;
        private int price;
        private boolean purchaseLimited;
    }
}
