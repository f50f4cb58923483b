/*
 * Holds a login result as plain nested data classes with no logic of their own. A success flag, a
 * numeric code and a message wrap a data part. That data part carries the user's profile, account
 * name and codes, two update flags, and wealth and charm records. Each of those two records points
 * to a level with min and max bounds. Lombok @Data on every class generates the getters, setters,
 * equals, hashCode and toString.
 */
package com.dorreno.yuemian.bean;

import lombok.Data;

@Data
public class LoginUserInfoBean {

    /**
     * For a primitive boolean, Lombok names the getter isSuccess rather than getSuccess, and a
     * missing value reads as false.
     */
    private boolean success;
    private int code;
    private DataDTO data;
    private String message;

    @Data
    public static class DataDTO {

        private UserMessageDTO userMessage;
        private String username;
        private String hxId;
        private String inviteCode;
        private boolean updatePalTextFlag;
        private boolean updateState;
        private WealthDTO wealth;
        private CharmDTO charm;

        @Data
        public static class UserMessageDTO {

            /**
             * These are the allowed values for messageFlag, but nothing in this class checks that
             * the stored int is one of them.
             */
            public static final int MESSAGE_FLAG_UNCOMPLETED = 0; //信息未完善
            public static final int MESSAGE_FLAG_APPROVED = 1; //已通过
            public static final int MESSAGE_FLAG_WAITING_FOR_REVIEW = 2; //待审核
            public static final int MESSAGE_FLAG_REJECTED = 3; //未通过
            /**
             * These are the values for sex, and any other int, including the default 0, matches
             * neither constant.
             */
            public static final int GENDER_MALE = 1;
            public static final int GENDER_FEMALE = 2;

            private int userId;
            private int userFlag;
            private String nickName;
            private String bron;
            private String avatar;
            private String avatarThumbnail;
            private int sex; //1男 2女
            private String lastOnline;
            private double lastAdressX;
            private double lastAdressY;
            private String height;
            private String weight;
            private int authenticationType;
            private boolean authentication; //认证
            private String vipTime;
            private int money;
            private double gold;
            private String creatTime;
            private int messageFlag;
            private String userCity;
            private String displayTag;
            private String lastCity;
            private String income;
            private String education;
            private String emotionState;
            private String voiceSignatures;
            private String signature;
            private int issueCount;
            private String backgroundPhoto;
            private String phoneNumber;
            private String pictureHue;
            private String job;
            private String wxNum;
            /**
             * A boxed Double, unlike the primitive fields, stays null when never set, so unboxing
             * it without a check throws NullPointerException.
             */
            private Double score;
            private boolean voiceSignaturesFlag;
            private boolean signatureFlag;
            private String realNameAuthStatus;
            private boolean guest;
        }

        @Data
        public static class WealthDTO {

            private String createdTime;
            private String lastModifiedTime;
            private int id;
            /**
             * This may be null, like score, and needs a check before it is unboxed.
             */
            private Double value;
            private LevelDTO level;

            @Data
            public static class LevelDTO {

                private String createdTime;
                private int id;
                private int min;
                private int max;
                private int groupId;
            }
        }

        @Data
        public static class CharmDTO {

            private String createdTime;
            private String lastModifiedTime;
            private int id;
            private Double value;
            private LevelDTO level;

            /**
             * This is a separate type from WealthDTO.LevelDTO despite identical fields, so the
             * generated equals never treats instances of the two as equal.
             */
            @Data
            public static class LevelDTO {

                private String createdTime;
                private int id;
                private int min;
                private int max;
                private int groupId;
            }
        }
    }
}
