package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * Answer of GET /bbs/read-my-user-avatars: avatars of the latest visitors.
 */
@Data
public class ReadUserAvatarBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private List<String> avatar;
    }
}
