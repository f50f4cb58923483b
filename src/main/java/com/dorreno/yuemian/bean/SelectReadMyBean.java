package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * A page of users who viewed the current user.
 */
@Data
public class SelectReadMyBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private int userId;
        private String nickName;
        private String avatar;
        private String createdTime;
    }
}
