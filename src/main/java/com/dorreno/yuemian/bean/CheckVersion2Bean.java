package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of POST /package/versionDetection. isMust is "1" for a forced update.
 */
@Data
public class CheckVersion2Bean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private Boolean updateFlag;
        private String packageUrl;
        private String isMust;
    }
}
