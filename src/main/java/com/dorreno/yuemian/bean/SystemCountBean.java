package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of GET /notification/system/count: the number of unread system notifications.
 */
@Data
public class SystemCountBean {

    private Integer code;
    private String message;
    private Integer data;
}
