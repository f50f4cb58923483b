// Stand-in for the Baidu Map search SDK (not served; remote service): suggestions without a server. For a keyword
// it suggests SUGGESTIONS places named after it within 3 km of the stand-in's device position (StandInPlaces), in
// the asked city (or the stand-in's). The answer arrives on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SuggestionSearch {
    private static final int SUGGESTIONS = 5;
    private static final int RADIUS = 3000;
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** A destroyed search takes no more requests. */
    public void destroy() {
        listener = null;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null || option.keyword.trim().isEmpty() || listener == null) {
            return false;
        }
        String city = option.city != null ? option.city : StandInPlaces.city();
        LatLng here = new LatLng(StandInPlaces.latitude(), StandInPlaces.longitude());
        List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
        for (PoiInfo p : StandInPlaces.around(here, RADIUS, option.keyword.trim(), city, SUGGESTIONS)) {
            String address = String.format(Locale.US, "(%.6f,%.6f)", p.location.latitude, p.location.longitude);
            suggestions.add(new SuggestionResult.SuggestionInfo(p.name, city, address, p.location));
        }
        SuggestionResult result = new SuggestionResult(suggestions);
        OnGetSuggestionResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onGetSuggestionResult(result));
        return true;
    }
}
