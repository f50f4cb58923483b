package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of the face comparison. Callers read success and, on failure, message.
 */
@Data
public class ImmortalApproveBean {

    private boolean success;
    private String message;
}
