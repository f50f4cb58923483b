package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * Answer of PUT /homePage/greetings. data is null when the greeting went out; otherwise it says what
 * the greeting costs and how much gold the user has.
 */
@Data
public class GreetingsBean {

    private Integer code;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO {

        private int cost;
        private double fromGold;
    }
}
