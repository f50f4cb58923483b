package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * A dictionary tag with its selected flag.
 */
@Data
public class UserSelectTagCheckBean {

    private String tag;
    private boolean check;

    public UserSelectTagCheckBean(String tag, boolean check) {
        this.tag = tag;
        this.check = check;
    }
}
