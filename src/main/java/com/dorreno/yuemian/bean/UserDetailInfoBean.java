/*
 * Holds a user detail reply as a status envelope with a success flag, a code and a message,
 * wrapping a data object. The data object carries the user's profile, a distance, connection
 * flags, and wealth and charm records. Lombok's @Data generates getters, setters, equals, hashCode
 * and toString for every class here. The types have no hand-written logic, so adding or renaming a
 * field directly changes those generated members.
 */
package com.dorreno.yuemian.bean;

import lombok.Data;

@Data
public class UserDetailInfoBean {

    /**
     * Primitive boolean, so Lombok names the getter isSuccess() and an unset value reads as false
     * rather than null.
     */
    private boolean success;
    private int code;
    private UserDetailInfoBean.DataDTO data;
    private String message;

    @Data
    public static class DataDTO {

        private UserDetailInfoBean.DataDTO.UserMessageDTO userMessage;
        /**
         * Boxed Double, so it stays null when never set; callers must check it before unboxing,
         * unlike the primitive fields beside it.
         */
        private Double distance;
        private boolean greetings;
        private boolean connected;
        private String hxId;
        private UserDetailInfoBean.DataDTO.WealthDTO wealth;
        private UserDetailInfoBean.DataDTO.CharmDTO charm;

        @Data
        public static class UserMessageDTO {

            /**
             * Primitive int and double fields in this class read as 0 when never set, which cannot
             * be told apart from a real zero.
             */
            private int userId;
            private int userFlag;
            private String nickName;
            private String bron;
            private String avatar;
            private String avatarThumbnail;
            private int sex;
            private String lastOnline;
            private double lastAdressX;
            private double lastAdressY;
            private String height;
            private String weight;
            private int authenticationType;
            private boolean authentication;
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
            /**
             * score and voiceTime are boxed and may be null, so unboxing them without a check
             * throws NullPointerException.
             */
            private Double score;
            private boolean voiceSignaturesFlag;
            private boolean signatureFlag;
            private boolean greetings;
            private Integer voiceTime;
            private String wxNum;
            private boolean online;
        }

        @Data
        public static class CharmDTO {

            private String createdTime;
            private String lastModifiedTime;
            private int id;
            private Double value;
            private float income;
            /**
             * Typed with LoginUserInfoBean's nested LevelDTO, so code reading level gets that
             * class's accessors, not those of the LevelDTO declared just below.
             */
            private LoginUserInfoBean.DataDTO.CharmDTO.LevelDTO level;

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
        public static class WealthDTO {

            private String createdTime;
            private String lastModifiedTime;
            private int id;
            private Double value;
            private float outcome;
            /**
             * As with charm, the level type comes from LoginUserInfoBean.DataDTO.WealthDTO rather
             * than from this class's nested LevelDTO.
             */
            private LoginUserInfoBean.DataDTO.WealthDTO.LevelDTO level;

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
