package com.dorreno.yuemian.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One album item handed to the big-photo screen inside an Intent, hence Serializable. photoId is
 * what the delete call sends.
 */
@Data
public class ImageSerializableBean implements Serializable {

    private Integer photoId;
    private String photo;

    public ImageSerializableBean(Integer photoId, String photo) {
        this.photoId = photoId;
        this.photo = photo;
    }
}
