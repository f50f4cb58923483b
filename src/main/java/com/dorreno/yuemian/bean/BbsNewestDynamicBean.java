package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * A page of posts (newest posts, or one user's posts). data is null when there are no more.
 */
@Data
public class BbsNewestDynamicBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private BbsDTO bbs;
        /**
         * Null for a text-only post.
         */
        private List<PhotoDTO> photo;
        private String nickname;
        private String avatar;
        private String avatarThumbnail;
        private String birthday;
        private boolean authentication;
        private boolean greetings;
        private boolean praiseFlag;
        private String hxId;

        @Data
        public static class BbsDTO {

            private Integer bbsId;
            private int userId;
            private int sex;
            private String text;
            private String city;
            private String creatTime;
            private int voteCount;
            /**
             * Width/height ratio of the first image; null when the post has none.
             */
            private Double firstPhotoSize;
            private int authenticationType;
            /**
             * 0 a normal post, 1 a friend card, 2 a signature.
             */
            private int cardFlag;
        }

        @Data
        public static class PhotoDTO {

            private String photo;
            private String photoThumbnail;
            private String cover;
            /**
             * 1 image, 2 video.
             */
            private int accessoryType;
        }
    }
}
