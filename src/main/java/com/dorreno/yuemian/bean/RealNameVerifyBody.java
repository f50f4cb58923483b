/*
 * Request body for a real-name check; Lombok @Data generates the accessors.
 */
package com.dorreno.yuemian.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class RealNameVerifyBody implements Serializable {

    /**
     * name : 真实姓名
     * idCardNumber : 身份证号
     * idCardPhoto : 身份证照片URL
     */

    @SerializedName("name")
    private String name;
    /**
     * Gson writes id and url under idCardNumber and idCardPhoto, so renaming these Java fields
     * leaves the JSON keys unchanged.
     */
    @SerializedName("idCardNumber")
    private String id;
    @SerializedName("idCardPhoto")
    private String url;

    public RealNameVerifyBody(String name, String id, String url) {
        this.name = name;
        this.id = id;
        this.url = url;
    }
}
