package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Envelope with a typed payload, used where callers read success instead of code.
 */
@Data
public class ResponseWrapper<T> {

    private boolean success;
    private String message;
    private T data;
}
