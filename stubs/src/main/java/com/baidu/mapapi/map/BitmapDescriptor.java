// Stand-in for the Baidu Map SDK (not served; native): a marker image (the app passes none, so it has no content).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private BitmapDescriptor() {
    }
}
