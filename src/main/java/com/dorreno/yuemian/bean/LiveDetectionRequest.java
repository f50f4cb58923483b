/*
 * A request body with two image strings. Gson writes selected under uploadImage and captured under
 * collectImage, and Lombok's @Data supplies the accessors.
 */
package com.dorreno.yuemian.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class LiveDetectionRequest implements Serializable {

    @SerializedName("uploadImage")
    private String selected;
    @SerializedName("collectImage")
    private String captured;
}
