// Stand-in for the Baidu Location SDK (not served; native, needs a device): a location client reporting the
// position a setting gives instead of a GPS/network fix. The position is set with setMockLocation(lat, lng, city)
// or the system properties baidu.standin.latitude / .longitude / .city (default: central Beijing, GCJ-02).
// After start() it delivers one fix per start to its listeners on the main thread; the city is included only when
// the option asks for the address (setAddrType("all")).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("Baidu location SDK: privacy policy not agreed (LocationClient.setAgreePrivacy)");
        }
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** Stand-in setting (not in the SDK): the position every client reports from now on. */
    public static void setMockLocation(double latitude, double longitude, String city) {
        System.setProperty(StandInPlaces.PROP_LATITUDE, Double.toString(latitude));
        System.setProperty(StandInPlaces.PROP_LONGITUDE, Double.toString(longitude));
        System.setProperty(StandInPlaces.PROP_CITY, city);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unregisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        String city = "all".equals(option.addrType) ? StandInPlaces.city() : null;
        BDLocation fix = new BDLocation(StandInPlaces.latitude(), StandInPlaces.longitude(), 0f, 0f, city);
        List<BDAbstractLocationListener> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) {
                return;
            }
            for (BDAbstractLocationListener l : targets) {
                l.onReceiveLocation(fix);
            }
        });
    }

    /** A stopped client delivers no fix that is still pending. */
    public void stop() {
        started = false;
    }
}
