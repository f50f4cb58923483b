/*
 * Lets the user pick a place on a Baidu map and returns it to the caller as an activity result. A
 * one-shot location fix centres the map, records the city and starts a 300 m nearby search whose
 * results fill the shared list shown by the adapter. Dragging the map reverse-geocodes the new
 * centre and searches again around it, and typing in the search box replaces the list with keyword
 * suggestions. Tapping a row marks only that row as checked. The complete button returns the
 * checked row, while the return button and the back key return empty strings.
 */
package com.dorreno.yuemian.discover.view.normal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.LocationPoiBean;
import com.dorreno.yuemian.bean.LocationPoiCheckBean;
import com.dorreno.yuemian.databinding.ActivityReleaseSelectLocationBaiduNormalBinding;
import com.dorreno.yuemian.discover.adapter.LocationPoiAdapter;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.utils.ToastUtil;
import com.yc.statusbar.bar.StateAppBar;
import com.yc.statusbar.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ReleaseSelectLocationBaiduNormalActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityReleaseSelectLocationBaiduNormalBinding binding;

    /**
     * Backing list shared with the adapter by reference, so each search callback edits it in place
     * and then calls notifyDataSetChanged; after a row tap exactly one entry has its check flag
     * set.
     */
    private final List<LocationPoiCheckBean> list = new ArrayList<>();

    private LocationPoiAdapter adapter;

    /**
     * Reason code recorded when a map status change starts, read again when it finishes so only
     * some kinds of movement trigger a new search.
     */
    private int moveReason;
    private BaiduMap mBaiduMap;
    private WaitingDialog waitingDialog;
    private LocationClient mLocationClient = null;
    /**
     * Set by the first row tap and never cleared here, so from then on nearby-search results no
     * longer replace the list, while suggestion results still do.
     */
    private boolean isFlag = false;
    /**
     * City of the latest location fix, used to scope suggestion searches; it stays null until the
     * first fix arrives.
     */
    private String mCity;
    /**
     * The three search objects below are created on first use and reused, and onDestroy destroys
     * any that were created.
     */
    private PoiSearch mPoiSearch;
    private GeoCoder mSearch;
    private SuggestionSearch mSuggestionSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReleaseSelectLocationBaiduNormalBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // initAdapter must run before Listener, which attaches the row click handler to the
        // adapter, and dialogShow must run before setMapShow so the dialog exists when the
        // location callback dismisses it.
        initAdapter();
        Listener();
        dialogShow();
        setMapShow();
        // Forwards the creation state to the map view, which the SDK needs alongside the onResume,
        // onPause and onDestroy calls below.
        binding.locationMap.onCreate(this, savedInstanceState);
        binding.oneTitleReturn.setOnClickListener(this);
        binding.titleBtnComplete.setOnClickListener(this);
        binding.ivLocation.setOnClickListener(this);

        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtils.StatusBarLightMode(this);
    }

    /**
     * Reuses an existing map handle, zooms in to level 18, shows the device position in FOLLOWING
     * mode, starts a location fix and watches map movement to search around the new centre.
     */
    private void setMapShow() {
        if (mBaiduMap == null) {
            mBaiduMap = binding.locationMap.getMap();
        }
        MapStatus.Builder bulider = new MapStatus.Builder();
        bulider.zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(bulider.build()));
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
        mBaiduMap.setMyLocationConfiguration(config);
        mBaiduMap.setMyLocationEnabled(true);
        initLoc();

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             *
             * @param mapStatus 地图状态改变开始时的地图状态
             * @param i         地图状态改变的原因
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                moveReason = i;
            }

            /**
             * 地图状态改变完成
             *
             * @param mapStatus 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Only a change whose start reason was 1 or 3 leads to a reverse geocode of the
                // new centre, which then chains into doSearchQuery through codeListener.
                if (moveReason == 1 || moveReason == 3) {
                    LatLng locationData = mapStatus.target;
                    reverseGeoCode(locationData.latitude, locationData.longitude);
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }
        });
    }

    private void initLoc() {
        // Privacy consent has to be set before a LocationClient is constructed.
        LocationClient.setAgreePrivacy(true); //设置同意隐私合规
        if (mLocationClient != null) {
            // Stops any earlier client before replacing it, so a tap on the locate button starts a
            // fresh single fix instead of leaving two clients running.
            mLocationClient.stop();
        }
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("GCJ02"); //可选，设置返回经纬度坐标类型，默认gcj02 gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；
        option.setAddrType("all"); //可选，设置定位结果包含地址信息
        option.setScanSpan(0);    // 扫描间隔，单位毫秒，默认 0，即仅定位一次
        option.setLocationNotify(false);// 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        mLocationClient.setLocOption(option);
        //声明定位回调监听器
        mLocationClient.registerLocationListener(new MyLocationListener());
        // 开启定位
        mLocationClient.start();
    }

    /**
     * 实现实位回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, leaving the map, list and waiting dialog as they were.
            if (location == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Each fix starts a nearby search around the fix, with the fix's city as the keyword.
            doSearchQuery(location.getCity(), location.getLatitude(), location.getLongitude());
            mBaiduMap.setMyLocationData(locData);
            mCity = location.getCity();

            // waitingDialog is never reset to null, so dismiss is called again on each later fix,
            // such as after the locate button is tapped.
            if (waitingDialog != null) {
                dialogCancel();
            }
        }
    }

    private void Listener() {
        binding.edLocationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入后的监听
                String search = binding.edLocationSearch.getText().toString().trim();
                // Whitespace-only input is trimmed to length 0 and sends no request; clearing the
                // box leaves the last results in the list.
                if (search.length() > 0) {
                    doSearchQueryByText(search);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Replaces every entry with a new bean holding the same POI, so exactly one row ends
            // up checked: tapping index 2 of 5 sets index 2 to true and indexes 0, 1, 3 and 4 to
            // false.
            for (int j = 0; j < list.size(); j++) {
                if (j == i) {
                    list.set(j, new LocationPoiCheckBean(list.get(j).getLocationPoiBean(), true));
                } else {
                    list.set(j, new LocationPoiCheckBean(list.get(j).getLocationPoiBean(), false));
                }
            }
            adapter.notifyDataSetChanged();
            double latitude = list.get(i).getLocationPoiBean().getLatitude();
            double longitude = list.get(i).getLocationPoiBean().getLongitude();
            // Raised before the marker moves so that later nearby-search results cannot wipe out
            // the list the user is choosing from.
            isFlag = true;
            // Moves only the my-location marker; it does not start a reverse geocode or a new
            // search.
            moveCamera(latitude, longitude);
        });
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.locationRv.setLayoutManager(linearLayoutManager);
        adapter = new LocationPoiAdapter(this, R.layout.item_release_location_poi, list);
        binding.locationRv.setAdapter(adapter);
    }

    /**
     * 搜索
     */
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) { //获取POI检索结果
            // A null POI list, for example when a search returns nothing, leaves the current list
            // unchanged.
            List<PoiInfo> getAllPoi = poiResult.getAllPoi();
            if (getAllPoi == null) {
                return;
            }
            if(!isFlag){
                // Clearing drops any earlier check state, so after a refresh the user must tap a
                // row again before completing.
                list.clear();
                for(int i=0;i<getAllPoi.size();i++){
                    String name = getAllPoi.get(i).name;
                    String city = getAllPoi.get(i).city;
                    String address = getAllPoi.get(i).address;
                    double latitude = getAllPoi.get(i).location.latitude;
                    double longitude = getAllPoi.get(i).location.longitude;
                    LocationPoiBean locationPoiBean = new LocationPoiBean(name, city, address, latitude, longitude);
                    list.add(new LocationPoiCheckBean(locationPoiBean, false));
                }
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) { //获取Place详情页检索结果

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) { //获取POI详情搜索结果，适用于多个POI的详情页检索结果，展示多个POI的详情信息。

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) { //获取室内Place详情页检索结果

        }
    };

    /**
     * 逆地理编码
     */
    OnGetGeoCoderResultListener codeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        /**
         * 反地理编码查询结果回调函数
         * @param reverseGeoCodeResult  反地理编码查询结果
         */
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // A null or failed result does nothing, so the list keeps the previous nearby results.
            if (reverseGeoCodeResult == null
                    || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                // 详情见错误码表
            } else {    //获取反向地理编码结果
                String city = reverseGeoCodeResult.getAddressDetail().city;
                // Searches around the location the geocoder returned, with its city as the
                // keyword, feeding the same POI listener as a location fix.
                doSearchQuery(city, reverseGeoCodeResult.getLocation().latitude, reverseGeoCodeResult.getLocation().longitude);
            }
        }
    };

    /**
     * 反地理编码
     *
     * @param latitude
     * @param longitude
     */
    private void reverseGeoCode(double latitude, double longitude) {
        // 反Geo搜索
        if (mSearch == null) {
            mSearch = GeoCoder.newInstance();
        }
        // 设置反地理编码位置坐标
        ReverseGeoCodeOption op = new ReverseGeoCodeOption();
        op.location(new LatLng(latitude, longitude));
        // Requests the newer response format of the reverse geocode API; the radius below limits
        // the lookup to 1000 metres.
        op.newVersion(1);
        // 检索半径，单位米
        op.radius(1000);
        // The listener is attached again on each call; the GeoCoder itself is created once and
        // kept until onDestroy.
        mSearch.setOnGetGeoCodeResultListener(codeListener);
        mSearch.reverseGeoCode(op);
    }

    /**
     * 改变中心点
     *
     * @param latitude
     * @param longitude
     */
    private void moveCamera(double latitude, double longitude) {
        // 移动百度地图位置
        MyLocationData locData = new MyLocationData.Builder().latitude(latitude).longitude(longitude).build();
        // Holds coordinates only, so the accuracy circle and direction from the last real fix are
        // no longer shown.
        mBaiduMap.setMyLocationData(locData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        binding.locationMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        binding.locationMap.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and releases each search object that was created before the map
        // view is destroyed, so that no callback edits the list after the activity is gone.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        // The map view is destroyed before super.onDestroy, matching the lifecycle forwarding in
        // onResume and onPause.
        binding.locationMap.onDestroy();
        super.onDestroy();
    }

    public void dialogShow() {
        // Neither back nor an outside tap can close the dialog, so it stays up until the first
        // location fix dismisses it.
        waitingDialog = new WaitingDialog(this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        waitingDialog.dismiss();
    }

    /**
     * 设置坐标附近搜索
     *
     * @param cacheCode 城市名，作为检索关键字
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void doSearchQuery(String cacheCode, double latitude, double longitude) {  //搜索附近热点
        // The cacheCode argument holds a city name and is sent as the search keyword.
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
        }
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
        // Asks for the first page (page 0) of up to 20 places within 300 metres, so one result
        // adds at most 20 rows.
        mPoiSearch.searchNearby((new PoiNearbySearchOption()).location(new LatLng(latitude, longitude)).radius(300).pageCapacity(20).keyword(cacheCode).pageNum(0));
    }

    private void doSearchQueryByText(String city) {      //结果建议搜索;当输入关键字变化时，动态更新建议列表
        if (mSuggestionSearch == null) {
            mSuggestionSearch = SuggestionSearch.newInstance();
        }
        mSuggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
        // Scopes suggestions to mCity, which is still null before the first location fix; the
        // argument named city is the typed keyword.
        mSuggestionSearch.requestSuggestion((new com.baidu.mapapi.search.sug.SuggestionSearchOption()).city(mCity).keyword(city));
    }

    OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(com.baidu.mapapi.search.sug.SuggestionResult suggestionResult) {
            List<com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo> suggestionInfo = suggestionResult.getAllSuggestions();
            // An empty or null suggestion list leaves the current rows as they were, so typing a
            // string with no match does not clear the list.
            if (suggestionInfo != null && suggestionInfo.size() > 0) { //判断是否为空
                list.clear();
                for (int i = 0; i < suggestionInfo.size(); i++) {
                    // Suggestions without coordinates are skipped because a row must be able to
                    // move the marker and return a latitude and longitude.
                    if (suggestionInfo.get(i).getPt() == null) {
                        continue;
                    }
                    String name = suggestionInfo.get(i).key;
                    // District and address are joined with no separator, so district "A" and
                    // address "B" give "AB"; the city field of these beans is left null.
                    String address = suggestionInfo.get(i).getDistrict() + suggestionInfo.get(i).getAddress();
                    double latitude = suggestionInfo.get(i).getPt().latitude;
                    double longitude = suggestionInfo.get(i).getPt().longitude;
                    LocationPoiBean LocationPoiBean = new LocationPoiBean(name, null, address, latitude, longitude);
                    list.add(new LocationPoiCheckBean(LocationPoiBean, false));
                }
                adapter.notifyDataSetChanged();
            }

        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            Intent backintent = new Intent();
            // Cancelling returns result code 1 with an empty string for every key, including
            // Latitude and Longitude, which hold doubles on a real selection, so the caller has to
            // handle both types.
            backintent.putExtra("Name", "");
            backintent.putExtra("Address", "");
            backintent.putExtra("City", "");
            backintent.putExtra("Latitude", "");
            backintent.putExtra("Longitude", "");
            setResult(1, backintent);
            finish();
        } else if (id == R.id.title_btn_complete) {
            boolean checkFlag = false;
            // Only checks that some row is checked; resultLoc then finds that row again.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    checkFlag = true;
                }
            }
            if (checkFlag) {
                resultLoc();
            } else {
                ToastUtil.showShort(this, getString(R.string.you_have_not_selected_location));
            }
        } else if (id == R.id.iv_location) {
            initLoc();
        }
    }

    private void resultLoc() {   //保存数据并返回
        LocationPoiBean LocationPoiBean = null;
        // Keeps the last checked entry; the row tap handler leaves exactly one checked, and
        // onClick only calls this method once a checked row exists.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                LocationPoiBean = list.get(i).getLocationPoiBean();
            }
        }
        Intent intent = new Intent();
        intent.putExtra("Name", LocationPoiBean.getName());
        intent.putExtra("Address", LocationPoiBean.getAddress());
        intent.putExtra("City", LocationPoiBean.getCity());
        // Latitude and Longitude are stored as double extras here, while the cancel paths store
        // strings under the same keys.
        intent.putExtra("Latitude", LocationPoiBean.getLatitude());
        intent.putExtra("Longitude", LocationPoiBean.getLongitude());
        setResult(1, intent);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent backintent = new Intent();
            backintent.putExtra("Name", "");
            backintent.putExtra("Address", "");
            backintent.putExtra("City", "");
            backintent.putExtra("Latitude", "");
            backintent.putExtra("Longitude", "");
            setResult(1, backintent);
            finish();
        }
        // super.onKeyUp still runs after finish is requested, so the default back handling also
        // sees the key.
        return super.onKeyUp(keyCode, event);
    }

}
