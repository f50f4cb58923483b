package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Routing extras of a push notification. type picks the screen; userId and bbsId are only read by the
 * types that need them.
 */
@Data
public class JPushExtrasBean {

    private String type;
    private String userId;
    private String bbsId;
}
