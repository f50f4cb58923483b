package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * One row of the selected-cities list.
 */
@Data
public class SelectedCityBean {

    private String cityName;
}
