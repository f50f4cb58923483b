package com.dorreno.yuemian.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Answer of GET /gift/list. A gift is carried in Serializable fragment arguments, so DataDTO is
 * Serializable.
 */
@Data
public class GiftListBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO implements Serializable {

        private int id;
        private String giftName;
        private String giftPhoto;
        private int giftPrice;
    }
}
