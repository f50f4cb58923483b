package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * Answer of GET /daily-task/summary: today's tasks and whether each is done.
 */
@Data
public class DailyTaskBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private String id;
        private String title;
        private String remark;
        private boolean done;
    }
}
