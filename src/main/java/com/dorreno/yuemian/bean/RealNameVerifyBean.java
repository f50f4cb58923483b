package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of POST /approve/update-real-name-verify.
 */
@Data
public class RealNameVerifyBean {

    private Integer code;
    private String message;
}
