package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * Answer of GET /gift/gifts-received: the gifts a user received, counted per gift.
 */
@Data
public class GiftReceiverBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private String giftName;
        private int giftNum;
        private String giftPhoto;
    }
}
