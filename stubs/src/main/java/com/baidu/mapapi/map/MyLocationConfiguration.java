// Stand-in for the Baidu Map SDK (not served; native): how the "my location" layer behaves.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        /** The map centre follows each new location. */
        FOLLOWING
    }

    final LocationMode locationMode;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
    }
}
