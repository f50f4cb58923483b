// Stand-in for the Baidu Map search SDK (not served; remote service): nearby search without a server. It answers
// one page of pageCapacity places within the radius, named after the keyword (StandInPlaces), in the stand-in's
// city; a search without a keyword finds nothing. The answer arrives on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** A destroyed search takes no more requests. */
    public void destroy() {
        listener = null;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null || listener == null) {
            return false;
        }
        List<PoiInfo> places = option.keyword == null || option.keyword.trim().isEmpty() || option.pageNum > 0
                ? new ArrayList<>()
                : StandInPlaces.around(option.location, option.radius, option.keyword.trim(),
                        StandInPlaces.city(), option.pageCapacity);
        PoiResult result = new PoiResult(places);
        OnGetPoiSearchResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onGetPoiResult(result));
        return true;
    }
}
