package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * Task list with step progress (GET /newcomer-task/summary, also used for GET /daily-task/summary).
 */
@Data
public class NewComerTaskBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private String id;
        private String title;
        private String remark;
        private int requiredSteps;
        private int doneSteps;
    }
}
