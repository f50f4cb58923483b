package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * Answer of POST /dict/tag-dictionaries: the tag texts.
 */
@Data
public class UserSelectTagBean {

    private Integer code;
    private String message;
    private List<String> data;
}
