package com.dorreno.yuemian.bean;

import java.util.Map;

import lombok.Data;

/**
 * Answer of POST /aliyun/oss/pre-upload (no envelope). keys maps each local path still to be uploaded
 * to its object key; urls maps each path the server already has to its URL.
 */
@Data
public class OssPreUploadResultBean {

    private Map<String, String> keys;
    private Map<String, String> urls;
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucket;
    private String callbackUrl;
    private String callbackBody;
}
