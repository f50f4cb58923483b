package com.dorreno.yuemian.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * JSON body of POST /approve/addVideo: the uploaded video's URL. The duration travels separately as
 * the videoTime query parameter.
 */
@Data
@AllArgsConstructor
public class AddVideoBodyBean {

    private String url;
}
