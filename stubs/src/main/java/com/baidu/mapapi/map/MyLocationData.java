// Stand-in for the Baidu Map SDK (not served; native): a location shown on the "my location" layer.
package com.baidu.mapapi.map;

/**
 * Accuracy and direction are ignored in this stub, while the SDK's MyLocationData keeps them for
 * drawing.
 */
public class MyLocationData {
    final double latitude;
    final double longitude;

    private MyLocationData(Builder b) {
        latitude = b.latitude;
        longitude = b.longitude;
    }

    public static class Builder {
        private double latitude;
        private double longitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
