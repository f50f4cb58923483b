package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * A page of system notifications. type is null (text), "register", "check", "picture", "video" or
 * "voice"; visitorId is set for "check".
 */
@Data
public class NotificationSystemBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private String type;
        private String content;
        private String cover;
        private String createdTime;
        private String notificationFile;
        private String notificationFileThumbnail;
        private Integer visitorId;
    }
}
