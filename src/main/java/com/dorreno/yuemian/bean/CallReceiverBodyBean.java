package com.dorreno.yuemian.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * JSON body of POST /call: whom to call and how. type is "video" or "voice".
 */
@Data
@AllArgsConstructor
public class CallReceiverBodyBean {

    private int calleeUserId;
    private String type;
}
