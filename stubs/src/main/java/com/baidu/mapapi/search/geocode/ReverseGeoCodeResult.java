// Stand-in for the Baidu Map search SDK (not served; remote service): the address found for a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final AddressComponent addressDetail;
    private final LatLng location;

    ReverseGeoCodeResult(AddressComponent addressDetail, LatLng location) {
        this.addressDetail = addressDetail;
        this.location = location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public LatLng getLocation() {
        return location;
    }

    public static class AddressComponent {
        public String city;

        AddressComponent(String city) {
            this.city = city;
        }
    }
}
