package com.dorreno.yuemian.bean;

import lombok.Data;

/**
 * A place from the location search. city may be null for places that came without one.
 */
@Data
public class LocationPoiBean {

    private String name;
    private String city;
    private String address;
    private double latitude;
    private double longitude;

    public LocationPoiBean(String name, String city, String address, double latitude, double longitude) {
        this.name = name;
        this.city = city;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
