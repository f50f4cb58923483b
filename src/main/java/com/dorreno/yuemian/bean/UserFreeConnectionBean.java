/*
 * Mirrors a response wrapper with a success flag, code, message and a data object holding the
 * user's gold, free connection count and prices; Lombok @Data generates every accessor.
 */
package com.dorreno.yuemian.bean;

import lombok.Data;

@Data
public class UserFreeConnectionBean {


    /**
     * success : true
     * code : 200
     * data : {"userGold":120,"freeConnection":0,"loseGold":30,"authenticationType":0,"commodityPrice":1799,"isVip":false}
     * message : 成功
     */

    private Boolean success;
    private Integer code;
    private DataDTO data;
    private String message;

    @Data
    public static class DataDTO {
        /**
         * userGold : 120
         * freeConnection : 0
         * loseGold : 30
         * authenticationType : 0
         * commodityPrice : 1799
         * isVip : false
         */

        private Integer userGold;
        private Integer freeConnection;
        private Integer loseGold;
        private Integer authenticationType;
        private Integer commodityPrice;
        /**
         * A boxed Boolean can be null, and unboxing a null value, as in if (getIsVip()), throws
         * NullPointerException.
         */
        private Boolean isVip;
    }
}
