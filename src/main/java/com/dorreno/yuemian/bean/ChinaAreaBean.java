/*
 * Holds the province list parsed from JSON: each province has a name and its own list of city
 * entries, and each city entry has only a name.
 */
package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * The province and city table read from assets/area.json.
 */
@Data
public class ChinaAreaBean {

    private List<AreaDTO> area;

    @Data
    public static class AreaDTO {

        private String provinceName;
        private List<MallCityListDTO> mallCityList;

        @Data
        public static class MallCityListDTO {

            private String cityName;
        }
    }
}
