package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * JSON body of POST /bbs/issue. place is "city·address" or null, mediaUrls the uploaded image or
 * video URLs (null for a text-only post) and firstPhotoSize the width/height ratio of the first image.
 */
@Data
@AllArgsConstructor
public class ReleaseBodyBean {

    private String content;
    private String place;
    private List<String> mediaUrls;
    private Double longitude;
    private Double latitude;
    private Double firstPhotoSize;
}
