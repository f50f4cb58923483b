package com.dorreno.yuemian.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * One file in the body of POST /aliyun/oss/pre-upload: the local path and the Base64 MD5 of its
 * content. The answer's keys and urls maps are keyed by this same path string.
 */
@Data
@AllArgsConstructor
public class OssPreUploadFileBean {

    private String path;
    private String md5;
}
