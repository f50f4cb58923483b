/*
 * Maps one page of user cards: data holds one entry per user, each with profile text, avatar URLs,
 * status flags and chat id.
 */
package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * A page of users (recommend, nearby, search). distance, in metres, is null where not known.
 */
@Data
public class HomeUserBaseBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private int userId;
        private String nickname;
        private String avatar;
        private String avatarThumbnail;
        /**
         * Kept as bron, the name the JSON key must match.
         */
        private String bron;
        private int sex;
        private Double distance;
        private String emotionState;
        private String lastCity;
        private String signature;
        /**
         * A plain int code, separate from the authentication boolean below; both are read from the
         * answer as given.
         */
        private int authenticationType;
        private boolean authentication;
        private boolean greetings;
        private boolean online;
        private boolean vip;
        /**
         * Chat id, the same key EMMUser uses as its primary key.
         */
        private String hxId;
    }
}
