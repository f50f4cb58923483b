package com.dorreno.yuemian.bean;

import lombok.Data;

@Data
public class UserMessageByHxIdBean {


    /**
     * code : 200
     * data : 用户信息
     * success : true
     * message : 请求成功
     */

    private Integer code;
    private DataDTO data;
    private boolean success;
    private String message;

    @Data
    public static class DataDTO {
        /**
         * userId : 1
         * nickName :
         * avatar :
         * avatarThumbnail :
         * sex : 0
         * bron :
         * height : 170
         * weight : 59
         * education :
         * job :
         * lastCity : 上海市
         * authenticationType : 0
         * authentication : false
         * distance : 25
         * connected : true
         * online : false
         */

        private int userId;
        private String nickName;
        private String avatar;
        private String avatarThumbnail;
        private int sex;
        /**
         * Gson matches by field name, so the spelling must stay bron.
         */
        private String bron;
        /**
         * These are Strings although the sample shows numbers; Gson reads JSON numbers into String
         * fields.
         */
        private String height;
        private String weight;
        private String education;
        private String job;
        private String lastCity;
        private Integer authenticationType;
        private Boolean authentication;
        private Integer distance;
        private boolean connected;
        private boolean online = false;
    }
}
