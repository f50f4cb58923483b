package com.dorreno.yuemian.bean;

import java.util.Map;

import lombok.Data;

/**
 * Answer of POST /user/is-online: online state keyed by chat id.
 */
@Data
public class HxIdOnLineBean {

    private Integer code;
    private String message;
    private Map<String, Boolean> data;
}
