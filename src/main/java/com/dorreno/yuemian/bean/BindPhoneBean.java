package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of PUT /my/phoneNumber.
 */
@Data
public class BindPhoneBean {

    private Integer code;
    private String message;
}
