package com.dorreno.yuemian.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * JSON body of PUT /my/phoneNumber. The phone number itself is not sent; the server finds it from
 * msg_id, the id of the SMS code it sent.
 */
@Data
@AllArgsConstructor
public class BindPhoneBodyBean {

    private String msg_id;
    private String code;
    private String password;
}
