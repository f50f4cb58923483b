/*
 * Lets the user pick a point on a map and returns it to the caller as coordinates, address and
 * building name. One location fix centres the map and gives the first point. After that, each map
 * move the user finishes is reverse-geocoded, and the answer goes to doSearchQuery, whose
 * nearby-place search fills address and buildingName. doSearchQuery clears those two fields first,
 * so sending works only once the latest search has answered. onDestroy releases the location
 * client, geocoder and place search before the map view.
 */
package com.dorreno.yuemian.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.databinding.ActivityChatSendLocationBaiduBinding;
import com.dorreno.yuemian.utils.ToastUtil;

/**
 * Picks a location to send in a chat: the map opens on the user's position, and dragging it picks
 * the point at the map centre. The nearest place to the point gives its address and building
 * name. Sending returns latitude, longitude, address and buildingName to the chat, which started
 * this screen for a result.
 */
public class ChatSendLocationBaiduActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityChatSendLocationBaiduBinding binding;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private MyLocationListener mLocationListener;
    private GeoCoder mGeoCoder;
    private PoiSearch mPoiSearch;
    /**
     * The reason reported when the current map move started; onMapStatusChangeFinish reads it to
     * decide whether to look up the new centre.
     */
    private int moveReason;
    /**
     * Counts place searches. Each search keeps its own number, and a result whose number is no
     * longer the latest is dropped.
     */
    private int searchCount;

    /**
     * The picked point and its names. latitude and longitude are set when a search starts; address
     * and buildingName are set only when a place result arrives.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String buildingName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatSendLocationBaiduBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The map view must receive each lifecycle call of the activity; onResume, onPause and
        // onDestroy below pass on the rest.
        binding.bmapView.onCreate(this, savedInstanceState);
        binding.sendLocationSure.setText("发送");
        binding.sendLocationReturn.setOnClickListener(this);
        binding.sendLocationSure.setOnClickListener(this);

        setMapShow();
    }

    private void setMapShow() {
        mBaiduMap = binding.bmapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // FOLLOWING recentres the map on the user's position when the fix arrives.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,
                true, null));
        mBaiduMap.setMyLocationEnabled(true);

        initLoc();

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            public void onMapStatusChangeStart(MapStatus status) {

            }

            public void onMapStatusChangeStart(MapStatus status, int reason) {
                moveReason = reason;
            }

            public void onMapStatusChange(MapStatus status) {

            }

            public void onMapStatusChangeFinish(MapStatus status) {
                // Only moves by the user (1) or by this screen (3) pick the new map centre; the
                // follow move to the first fix is handled by the location listener.
                if (moveReason == 1 || moveReason == 3) {
                    reverseGeoCode(status.target.latitude, status.target.longitude);
                }
            }
        });
    }

    private void initLoc() {
        // Privacy consent is declared on the class before the client is built. If building it
        // still throws, no fix is requested, but dragging the map still picks points.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("GCJ02");
        option.setAddrType("all");
        // One fix only; the user moves the map from there.
        option.setScanSpan(0);
        option.setLocationNotify(false);
        mLocationClient.setLocOption(option);
        mLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mLocationListener);
        mLocationClient.start();
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // Gives the fix to the location layer, which recentres the map in FOLLOWING mode. It
            // then searches places around the fix directly, without a reverse geocode, so the
            // first point is the user's own position.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            doSearchQuery(location.getCity(), location.getLatitude(), location.getLongitude());
        }
    }

    private void reverseGeoCode(double latitude, double longitude) {
        // The geocoder is made on first use and reused for later moves; its one listener,
        // codeListener, receives every answer.
        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(codeListener);
        }
        // Looks up the new centre within 1000 m; the answer's city and location go on to
        // doSearchQuery.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)).newVersion(1).radius(1000));
    }

    /**
     * Looks for places within 300 m of the point; the nearest one names the point. Only the
     * answer for the latest point counts, since the user may have moved on meanwhile.
     */
    private void doSearchQuery(String city, double latitude, double longitude) {
        // The point is stored and its names cleared before the search starts. A send tapped while
        // the search runs is therefore refused instead of pairing new coordinates with an old
        // address.
        this.latitude = latitude;
        this.longitude = longitude;
        address = null;
        buildingName = null;
        int search = ++searchCount;
        // The previous search object is destroyed before a new one is made. The counter still
        // guards against any answer that arrives from it.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // A stale, failed or empty result leaves address null, so sending stays blocked
                // for this point.
                if (search != searchCount || result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                        || result.getAllPoi() == null || result.getAllPoi().isEmpty()) {
                    return;
                }
                PoiInfo nearest = null;
                double best = Double.MAX_VALUE;
                // Ranks places by squared difference in degrees, which is enough to order places a
                // few hundred metres apart. For example, offsets 0.001 and 0.002 give 0.000005,
                // which beats offsets 0.002 and 0.002 at 0.000008.
                for (PoiInfo poi : result.getAllPoi()) {
                    double dLat = poi.location.latitude - latitude;
                    double dLng = poi.location.longitude - longitude;
                    if (dLat * dLat + dLng * dLng < best) {
                        best = dLat * dLat + dLng * dLng;
                        nearest = poi;
                    }
                }
                address = nearest.address;
                buildingName = nearest.name;
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        });
        // Searches within 300 m and asks for the first page of up to 10 places, with the city name
        // as the keyword.
        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude))
                .radius(300).pageCapacity(10).keyword(city).pageNum(0));
    }

    private final OnGetGeoCoderResultListener codeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A failed lookup keeps the point picked before.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            // Uses the location from the answer rather than the map centre, and the answer's city
            // as the search keyword.
            doSearchQuery(result.getAddressDetail().city, result.getLocation().latitude, result.getLocation().longitude);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_location_return) {
            finish();
        } else if (id == R.id.send_location_sure) {
            // Nothing is sent until the picked point has an address.
            if (TextUtils.isEmpty(address)) {
                ToastUtil.showShort(this, getString(R.string.you_have_not_selected_location));
                return;
            }
            // The four extras are the result the starting chat reads. RESULT_OK is set only on
            // this path, so Back or the return button leaves the default cancelled result.
            Intent intent = new Intent();
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("address", address);
            intent.putExtra("buildingName", buildingName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            // The listener is unregistered before the client stops. Then the geocoder and place
            // search are destroyed, and the location layer is turned off before the map view
            // itself is destroyed.
            mLocationClient.unregisterLocationListener(mLocationListener);
            mLocationClient.stop();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        mBaiduMap.setMyLocationEnabled(false);
        binding.bmapView.onDestroy();
        super.onDestroy();
    }
}
