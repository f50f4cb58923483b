package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * A page of album items. photoType 1 is an image, else a video; photoFlag 0 is under review and 2
 * rejected. check is the local selection state while editing.
 */
@Data
public class UserDepotBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private Integer photoId;
        private String photo;
        private String photoThumbnail;
        private String cover;
        private int photoType;
        /**
         * Seconds, as text.
         */
        private String videoTime;
        private int photoFlag;
        private String auditMessage;
        private boolean check;

        public DataDTO(int photoId, String photo) {
            this.photoId = photoId;
            this.photo = photo;
        }
    }
}
