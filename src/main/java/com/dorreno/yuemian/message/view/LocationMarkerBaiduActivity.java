/*
 * Shows one received point on a map. The coordinates come from the starting intent and are placed
 * on the map's location layer, which centres the view on them. The map view receives each
 * lifecycle call of the activity.
 */
package com.dorreno.yuemian.message.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.dorreno.yuemian.databinding.ActivityLocationMarkerBaiduBinding;

/**
 * Shows a location received in a chat: the map is centred on the "lat"/"lng" extras, with the
 * point marked there.
 */
public class LocationMarkerBaiduActivity extends AppCompatActivity {

    private ActivityLocationMarkerBaiduBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocationMarkerBaiduBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.bmapView.onCreate(this, savedInstanceState);
        binding.sendLocationReturn.setOnClickListener(v -> finish());

        // A missing extra reads as 0, so an intent without coordinates shows the point at latitude
        // 0, longitude 0.
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);

        BaiduMap mBaiduMap = binding.bmapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // The point is shown on the location layer; FOLLOWING centres the map on it.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,
                false, null));
        // The layer is enabled before the point is set on it. Direction display is off, and null
        // keeps the default marker.
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMyLocationData(new MyLocationData.Builder().latitude(lat).longitude(lng).build());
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
        // The map view is destroyed after the activity's own teardown.
        super.onDestroy();
        binding.bmapView.onDestroy();
    }
}
