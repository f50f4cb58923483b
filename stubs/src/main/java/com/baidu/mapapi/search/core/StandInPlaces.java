// Stand-in helper (not part of the Baidu SDKs) shared by the location and search stand-ins, which have no
// remote service behind them. It holds the device position the location client reports (system properties
// baidu.standin.latitude / .longitude / .city, set through LocationClient.setMockLocation; default: central
// Beijing) and computes the places the searches answer: points spread within the radius around a centre,
// named after the keyword, with their bearing and distance from it.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class StandInPlaces {
    public static final String PROP_LATITUDE = "baidu.standin.latitude";
    public static final String PROP_LONGITUDE = "baidu.standin.longitude";
    public static final String PROP_CITY = "baidu.standin.city";
    private static final double METERS_PER_DEGREE = 111320d;
    private static final String[] BEARINGS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private StandInPlaces() {
    }

    public static double latitude() {
        return Double.parseDouble(System.getProperty(PROP_LATITUDE, "39.908823"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty(PROP_LONGITUDE, "116.397470"));
    }

    public static String city() {
        return System.getProperty(PROP_CITY, "北京市");
    }

    private static String address(String city, LatLng p) {
        return String.format(Locale.US, "%s(%.6f,%.6f)", city, p.latitude, p.longitude);
    }

    /** {@code count} places within {@code radius} metres of {@code center}, spread on a sunflower spiral. */
    public static List<PoiInfo> around(LatLng center, int radius, String keyword, String city, int count) {
        List<PoiInfo> places = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            double angle = Math.toRadians(i * 137.508);
            double distance = radius * Math.sqrt((i + 1d) / count);
            double lat = center.latitude + distance * Math.cos(angle) / METERS_PER_DEGREE;
            double lng = center.longitude + distance * Math.sin(angle)
                    / (METERS_PER_DEGREE * Math.cos(Math.toRadians(center.latitude)));
            double bearing = (Math.toDegrees(angle) % 360 + 360) % 360;
            String name = keyword + "(" + BEARINGS[(int) Math.round(bearing / 45) % 8] + Math.round(distance) + "米)";
            LatLng at = new LatLng(lat, lng);
            places.add(new PoiInfo(name, city, address(city, at), at));
        }
        return places;
    }
}
