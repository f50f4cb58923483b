package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * Level groups of GET /charm/grouped-level and GET /wealth/grouped-level. id is the group, min and
 * max the levels it spans.
 */
@Data
public class CharmLevelBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private int id;
        private String title;
        private int min;
        private int max;
    }
}
