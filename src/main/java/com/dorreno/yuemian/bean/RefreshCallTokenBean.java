package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of POST /call/{id}/refresh-token. remainMinutes is set only when the caller's gold is
 * running low; endAt only when the call must end at that time.
 */
@Data
public class RefreshCallTokenBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private String token;
        private Integer remainMinutes;
        private Double remainGold;
        private String endAt;
    }
}
