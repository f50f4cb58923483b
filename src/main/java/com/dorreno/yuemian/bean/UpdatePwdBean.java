package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of POST /oauth/updatePassword.
 */
@Data
public class UpdatePwdBean {

    private Integer code;
    private String message;
}
