/*
 * Carries the user's notification switches inside the usual code, message and data envelope.
 */
package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of GET /preference/findPreference: the user's notification switches.
 */
@Data
public class FindPreferenceBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        /**
         * Every switch is a primitive boolean, so a key missing from the JSON reads as false
         * rather than null.
         */
        private boolean pushInform;
        private boolean praiseWarn;
        private boolean chatMessage;
        private boolean sound;
        private boolean vibration;
        private boolean wxMessage;
        private boolean note;
        private boolean officialMessage;
    }
}
