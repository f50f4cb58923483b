/*
 * Maps the post-detail answer. Under data, bbs holds the post record, photo its media list and
 * praiseUser the users who liked it. The author's display fields (nickname, avatar, chat id) sit
 * beside them. Each field is filled from the JSON key of the same name.
 */
package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * Answer of POST /bbs/userDynamicDetails: one post with the users who liked it.
 */
@Data
public class DynamicDetailBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private BbsDTO bbs;
        private List<PhotoDTO> photo;
        private List<PraiseUserDTO> praiseUser;
        private String nickname;
        private String avatar;
        private String avatarThumbnail;
        private boolean authentication;
        private boolean greetings;
        private boolean praiseFlag;
        private String hxId;

        @Data
        public static class BbsDTO {

            /**
             * Boxed, so it stays null if the answer omits it, unlike the primitive ints next to
             * it.
             */
            private Integer bbsId;
            private int userId;
            private int sex;
            private String text;
            private String city;
            /**
             * Spelled creatTime as it stands, while PraiseUserDTO uses createTime, so each must
             * match its own JSON key.
             */
            private String creatTime;
            private int voteCount;
            /**
             * Boxed Double, so a post without images can leave it null; callers must check before
             * unboxing.
             */
            private Double firstPhotoSize;
            private int authenticationType;
        }

        @Data
        public static class PhotoDTO {

            private String photo;
            private String photoThumbnail;
            private String cover;
            private int accessoryType;
        }

        @Data
        public static class PraiseUserDTO {

            private String nickname;
            private String praiseAvatarThumbnail;
            private String createTime;
        }
    }
}
