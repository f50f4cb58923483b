/*
 * Maps per-day revenue rows inside the usual envelope, one DataDTO per date string.
 */
package com.dorreno.yuemian.bean.normal;

import java.util.List;

import lombok.Data;

/**
 * Per-day revenue rows of GET /revenue-analysis and GET /guild-revenue-analysis.
 */
@Data
public class OverviewList {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private String date;
        /**
         * Income totals are doubles, while gift, chat and call-minute counts are ints.
         */
        private double giftIncome;
        private int giftNum;
        private int chatNum;
        private double totalIncome;
        private int voiceCallMinutes;
        private int videoCallMinutes;
    }
}
