// Stand-in for the Baidu Map SDK (not served; native): the map model behind a MapView. It keeps the map status
// (centre, zoom) and the "my location" layer; in FOLLOWING mode a new location recentres the map. Every change of
// the status is reported to the OnMapStatusChangeListener with its reason (1 gesture, 2 SDK animation, 3 developer).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private static final int REASON_GESTURE = 1;
    private static final int REASON_API_ANIMATION = 2;
    private static final int REASON_DEVELOPER_ANIMATION = 3;
    private static final double METERS_PER_DEGREE = 111320d;

    private final MapView view;
    /** Starts where the SDK's map starts: central Beijing, zoom 12. */
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private boolean myLocationEnabled;
    private MyLocationConfiguration configuration;
    private MyLocationData locationData;
    private OnMapStatusChangeListener listener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus s = update.status;
        moveTo(new MapStatus(s.target != null ? s.target : status.target, s.zoom), REASON_DEVELOPER_ANIMATION);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        if (myLocationEnabled && configuration != null
                && configuration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            moveTo(new MapStatus(new LatLng(data.latitude, data.longitude), status.zoom), REASON_API_ANIMATION);
        }
        view.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    MapStatus status() {
        return status;
    }

    MyLocationData shownLocation() {
        return myLocationEnabled ? locationData : null;
    }

    /** Metres covered by one pixel at the current zoom (about 1 m at level 18, doubling per level out). */
    double metersPerPixel() {
        return Math.pow(2, 18 - status.zoom);
    }

    /** The user dragged the map content by (dx, dy) pixels: the centre moves the opposite way. */
    void dragBy(float dx, float dy) {
        double m = metersPerPixel();
        double lat = status.target.latitude + dy * m / METERS_PER_DEGREE;
        double lng = status.target.longitude
                - dx * m / (METERS_PER_DEGREE * Math.cos(Math.toRadians(status.target.latitude)));
        moveTo(new MapStatus(new LatLng(lat, lng), status.zoom), REASON_GESTURE);
    }

    private void moveTo(MapStatus next, int reason) {
        MapStatus previous = status;
        status = next;
        if (listener != null) {
            listener.onMapStatusChangeStart(previous);
            listener.onMapStatusChangeStart(previous, reason);
            listener.onMapStatusChange(next);
            listener.onMapStatusChangeFinish(next);
        }
        view.invalidate();
    }
}
