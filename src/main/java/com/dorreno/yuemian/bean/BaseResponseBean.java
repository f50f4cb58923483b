package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * The envelope every answer of the server shares. data is an Object so that any answer parses; the
 * interceptor reads code from every response to spot an expired token (401).
 */
@Data
public class BaseResponseBean {

    private boolean success;
    private Integer code;
    private String message;
    private Object data;
}
