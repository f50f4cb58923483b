// Stand-in for the Baidu Map search SDK (not served; remote service): reverse geocoding without a server. The
// address of any point is in the stand-in's city (StandInPlaces); the answer arrives on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.StandInPlaces;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** A destroyed search takes no more requests. */
    public void destroy() {
        listener = null;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null || listener == null) {
            return false;
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(
                new ReverseGeoCodeResult.AddressComponent(StandInPlaces.city()), option.location);
        OnGetGeoCoderResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onGetReverseGeoCodeResult(result));
        return true;
    }
}
