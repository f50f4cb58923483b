// Stand-in for the Baidu Map search SDK (not served; remote service): one place in a search answer.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String city;
    public String address;
    public LatLng location;

    PoiInfo(String name, String city, String address, LatLng location) {
        this.name = name;
        this.city = city;
        this.address = address;
        this.location = location;
    }
}
