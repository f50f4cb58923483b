/*
 * A greeting with text content, an audio value with its duration, and an image, where each of the
 * three parts has its own Status. Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.dorreno.yuemian.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class MyGreetingText implements Serializable {
    private Status status;
    private String content;
    private String audio;
    private Integer audioDuration;
    private String image;

    private Status audioStatus;
    private Status imageStatus;

    public enum Status {
        pending, pass, rejected
    }
}
