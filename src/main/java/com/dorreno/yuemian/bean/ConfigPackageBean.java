package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of GET /config/package. data is "normal" or "auditing".
 */
@Data
public class ConfigPackageBean {

    private Integer code;
    private String message;
    private String data;
}
