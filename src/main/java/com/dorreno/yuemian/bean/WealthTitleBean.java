package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * Level titles read from assets/title.json, one list per sex for wealth and for charm. id is the level
 * group the title belongs to.
 */
@Data
public class WealthTitleBean {

    private List<TitleDTO> maleWealth;
    private List<TitleDTO> maleCharm;
    private List<TitleDTO> femaleWealth;
    private List<TitleDTO> femaleCharm;

    @Data
    public static class TitleDTO {

        private int id;
        private String title;
    }
}
