/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for the response and
 * for each nested entry.
 */
package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * A page of blocked users.
 */
@Data
public class BlockListBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        /**
         * An Integer rather than an int, so a missing id stays null instead of becoming zero.
         */
        private Integer userId;
        private String nickName;
        private String avatar;
    }
}
