/*
 * Gson serializes url under the JSON key idCardPhoto, and Lombok's @Data generates its getter and
 * setter.
 */
package com.dorreno.yuemian.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class IdCardOcrRequest implements Serializable {

    @SerializedName("idCardPhoto")
    private String url;
}
