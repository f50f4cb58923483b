/*
 * Gson maps the JSON keys id, name, url and isIdCard onto these fields. isIdCard is a Boolean, so
 * a missing key leaves it null rather than false.
 */
package com.dorreno.yuemian.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class IdCardOcrResponse implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("isIdCard")
    private Boolean isIdCard;
}
