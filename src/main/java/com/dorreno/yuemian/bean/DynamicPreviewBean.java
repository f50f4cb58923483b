package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * Answer of GET /bbs/dynamic-preview: how many posts a user has and their media.
 */
@Data
public class DynamicPreviewBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private int bbsNum;
        private List<BbsPhotoListDTO> bbsPhotoList;

        @Data
        public static class BbsPhotoListDTO {

            private int accessoryType;
            private String photo;
            private String photoThumbnail;
            private String cover;
        }
    }
}
