package com.dorreno.yuemian.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * JSON body of POST /homePage/update-location: the last located position and its city.
 */
@Data
@AllArgsConstructor
public class UpdateLocationBodyBean {

    private Double longitude;
    private Double latitude;
    private String city;
}
