package com.dorreno.yuemian.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One image or video handed to the preview screens inside an Intent, hence Serializable. type is
 * "atlasImage" or "atlasVideo".
 */
@Data
public class ImageSerializableBean2 implements Serializable {

    private int photoId;
    private String type;
    private String photo;

    public ImageSerializableBean2(int photoId, String type, String photo) {
        this.photoId = photoId;
        this.type = type;
        this.photo = photo;
    }
}
