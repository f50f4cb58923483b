/*
 * Lists the VIP plans inside the usual envelope: each entry has an id, a title and an integer
 * price.
 */
package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * Answer of GET /vip/mall/commodities: VIP plans.
 */
@Data
public class MallCommoditiesBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private int id;
        private String title;
        private int price;
    }
}
