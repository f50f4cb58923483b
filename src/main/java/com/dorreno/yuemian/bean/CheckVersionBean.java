package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * A package version: where to download it and whether the update is forced.
 */
@Data
public class CheckVersionBean {

    private DataDTO data;

    @Data
    public static class DataDTO {

        private String packageName;
        private String packageUrl;
        private String isMust;
    }
}
