/*
 * Process-wide location helper: initLocation replaces any running client with a fresh one set up
 * for a single fix. The registered listener stops that client on the first result and forwards it
 * to whatever callback is current at that moment. Because the callback is read at delivery time,
 * setLocationCallBack may be called before or after initLocation, but only one callback is kept.
 */
package com.dorreno.yuemian.utils;

import android.app.Activity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One location fix with address (GCJ-02) through the Baidu location client; the fix goes to the
 * callback set with setLocationCallBack.
 */
public class BaiduMapLocUtils {
    private static final Logger log = LoggerFactory.getLogger(BaiduMapLocUtils.class);
    private static final BaiduMapLocUtils INSTANCE = new BaiduMapLocUtils();

    public interface LocationCallBack {
        void onLocation(BDLocation location);
    }

    private LocationClient mLocationClient;
    private LocationCallBack mCallBack;

    public static BaiduMapLocUtils getInstance() {
        return INSTANCE;
    }

    /** Starts a new client that asks once for the position and the address. */
    public void initLocation(Activity activity) {
        // Privacy consent is declared before the client is constructed; the constructor can still
        // throw, and then no location is requested.
        LocationClient.setAgreePrivacy(true);
        if (mLocationClient != null) mLocationClient.stop();
        try {
            mLocationClient = new LocationClient(activity.getApplicationContext());
        } catch (Exception e) {
            log.error("location client not available", e);
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("GCJ02");
        option.setAddrType("all");
        // A scan span of 0 asks for one location instead of periodic updates.
        option.setScanSpan(0);
        option.setLocationNotify(false);
        // Captured so each listener stops its own client: if initLocation runs again, a late fix
        // for the old client will not stop the new one.
        final LocationClient client = mLocationClient;
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                if (location != null && mCallBack != null) mCallBack.onLocation(location);
            }
        });
        mLocationClient.start();
    }

    public void setLocationCallBack(LocationCallBack callBack) {
        mCallBack = callBack;
    }
}
