/*
 * Lets the user pick a place on a Baidu map and returns it to the calling activity as Intent
 * extras. On creation it shows a blocking wait dialog and starts a location client. Each fix
 * recentres the my-location marker, stores the city and triggers a nearby POI search whose results
 * fill the shared list shown by LocationPoiAdapter. Typing in the search box replaces the list
 * with suggestion results, and a finished map drag reverse-geocodes the new centre to run another
 * nearby search. Tapping a row marks it as the only checked entry, and the complete button returns
 * that entry.
 */
package com.dorreno.yuemian.discover.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.dorreno.yuemian.databinding.ActivityReleaseSelectLocationBaiduBinding;
import com.dorreno.yuemian.discover.adapter.LocationPoiAdapter;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReleaseSelectLocationBaiduActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityReleaseSelectLocationBaiduBinding binding;

    /**
     * Single backing list shared with the adapter. The POI listener, the suggestion listener and
     * the item click handler all replace its contents in place, and then call
     * notifyDataSetChanged.
     */
    private final List<LocationPoiCheckBean> list = new ArrayList<>();
    private LocationPoiAdapter adapter;

    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient = null;
    private String mCity;
    private WaitingDialog waitingDialog;
    /**
     * Set to true when a row is tapped and never reset in this class. After the first tap,
     * nearby-search results no longer overwrite the list, but suggestion results still do.
     */
    private boolean isFlag = false;
    /**
     * Reason code captured in onMapStatusChangeStart and read in onMapStatusChangeFinish to decide
     * whether the finished move should trigger a new search.
     */
    private int moveReason;
    private PoiSearch mPoiSearch;
    private SuggestionSearch mSuggestionSearch;
    private GeoCoder mSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReleaseSelectLocationBaiduBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapter must exist before Listener() attaches its item click handler.
        initAdapter();
        Listener();
        // The dialog is created before setMapShow starts location, so the first location callback
        // finds a dialog to dismiss.
        dialogShow();
        setMapShow();

        // Forwards the activity lifecycle to the map view, matching the onResume, onPause and
        // onDestroy forwarding below.
        binding.locationMap.onCreate(this, savedInstanceState);

        binding.oneTitleReturn.setOnClickListener(this);
        binding.titleBtnComplete.setOnClickListener(this);
        binding.ivLocation.setOnClickListener(this);

    }

    /**
     * Configures zoom 18 and FOLLOWING my-location mode with no custom marker, starts location,
     * and hooks map moves to the reverse-geocode search.
     */
    private void setMapShow() {
        if (mBaiduMap == null) {
            mBaiduMap = binding.locationMap.getMap();
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,
                true, null);
        mBaiduMap.setMyLocationConfiguration(configuration);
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
                // Only moves with reason 1 or 3 refresh the nearby places at the new map centre
                if (moveReason == 1 || moveReason == 3) {
                    LatLng cenpt = status.target;
                    reverseGeoCode(cenpt.latitude, cenpt.longitude);
                }
            }
        });
    }

    /**
     * Stops any earlier client and builds a new one with a freshly registered listener, so the
     * locate button can call this again to request a new fix.
     */
    private void initLoc() {
        LocationClient.setAgreePrivacy(true);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);
        // GCJ02 coordinates are requested, so latitude and longitude passed on to searches and to
        // the result Intent are in that system.
        option.setCoorType("GCJ02"); 
        option.setAddrType("all");
        option.setScanSpan(0);
        option.setLocationNotify(false);

        mLocationClient.setLocOption(option);

        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    private void Listener() {
        binding.edLocationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s. Empty or blank text sends no request and leaves
                // the current list as it is.
                String trim = binding.edLocationSearch.getText().toString().trim();
                if (trim.length() > 0) {
                    doSearchQueryByText(trim);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Rebuilds every entry with a new check flag, so exactly one row is checked after a tap.
        // resultLoc and the complete button depend on this.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (int a = 0; a < list.size(); a++) {
                if (a == position) {
                    list.set(a, new LocationPoiCheckBean(list.get(a).getLocationPoiBean(), true));
                } else {
                    list.set(a, new LocationPoiCheckBean(list.get(a).getLocationPoiBean(), false));
                }
            }
            adapter.notifyDataSetChanged();

            double latitude = list.get(position).getLocationPoiBean().getLatitude();
            double longitude = list.get(position).getLocationPoiBean().getLongitude();
            // Set before moving so that any nearby results arriving later do not replace the list
            // the user just picked from.
            isFlag = true;
            moveCamera(latitude, longitude);
        });
        
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.locationRv.setLayoutManager(manager);

        adapter = new LocationPoiAdapter(this, R.layout.item_release_location_poi, list);
        binding.locationRv.setAdapter(adapter);
    }

    /**
     * Handles each location fix. It feeds the my-location layer, starts a nearby search around the
     * fix, records the city for suggestion searches, and dismisses the wait dialog.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location == null) {
                return;
            }

            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // The fix's city name is used as the nearby-search keyword, not as a filter.
            doSearchQuery(location.getCity(), location.getLatitude(), location.getLongitude());

            mBaiduMap.setMyLocationData(locData);
            mCity = location.getCity();
            if (waitingDialog != null) {
                // Runs on every fix while a dialog exists. Dismissing an already dismissed dialog
                // is repeated harmlessly on later fixes.
                dialogCancel();
            }
        }
    }

    /**
     * Creates the GeoCoder once and reuses it. Results arrive in codeListener, which chains into
     * doSearchQuery with the resolved city and point.
     */
    private void reverseGeoCode(double latitude, double longitude) {
        if (mSearch == null) {
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(codeListener);
        }
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)).newVersion(1).radius(1000));
    }

    /**
     * Only moves the my-location marker data. The map status is not changed directly here.
     */
    private void moveCamera(double latitude, double longitude) {
        MyLocationData locData = new MyLocationData.Builder().latitude(latitude).longitude(longitude).build();
        mBaiduMap.setMyLocationData(locData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.locationMap.onResume();
    }

    
    @Override
    protected void onPause() {
        super.onPause();
        binding.locationMap.onPause();
    }

    /**
     * Stops location and destroys the lazily created searchers that exist before the map view is
     * destroyed. super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        binding.locationMap.onDestroy();
        super.onDestroy();
    }

    /**
     * Non-cancelable and not dismissable by touch, so the screen stays blocked until a location
     * fix calls dialogCancel.
     */
    public void dialogShow() {
        waitingDialog = new WaitingDialog(ReleaseSelectLocationBaiduActivity.this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    /**
     * Assumes the dialog was created. The only caller checks for null first.
     */
    public void dialogCancel() {
        waitingDialog.dismiss();
    }

    /**
     * Searches within 300 m of the point, asking for the first page of up to 20 results. For a fix
     * in a city named C, it searches for "C" around that fix.
     */
    private void doSearchQuery(String city, double latitude, double longitude) {
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(listener);
        }
        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude,
                longitude)).radius(300).pageCapacity(20).keyword(city).pageNum(0));
    }

    /**
     * mCity stays null until the first location fix arrives, so suggestions requested before then
     * carry no city restriction from this class.
     */
    private void doSearchQueryByText(String cityMess) {
        if (mSuggestionSearch == null) {
            mSuggestionSearch = SuggestionSearch.newInstance();
            mSuggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
        }
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).city(mCity).keyword(cityMess));
    }

    
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @SuppressWarnings("null")
        @Override
        public void onGetPoiResult(PoiResult result) {
            String name = null, city = null, address = null;
            double latitude = 0, longitude = 0;
            // On an error, a null result or no POIs, the current list is kept unchanged rather
            // than cleared.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getAllPoi() == null) {
                return;
            }
            List<PoiInfo> allPoi = result.getAllPoi();

            // Skipped once a row has been tapped, so a user's selection is not wiped by a late
            // nearby result.
            if (!isFlag) {
                list.clear();
                for (int i = 0; i < allPoi.size(); i++) {
                    name = allPoi.get(i).name;
                    city = allPoi.get(i).city;
                    address = allPoi.get(i).address;
                    latitude = allPoi.get(i).location.latitude;
                    longitude = allPoi.get(i).location.longitude;
                    LocationPoiBean locationPoiBean = new LocationPoiBean(name, city, address, latitude, longitude);
                    // New entries are always unchecked, so any previous selection is dropped when
                    // the list is rebuilt.
                    list.add(new LocationPoiCheckBean(locationPoiBean, false));
                }
                adapter.notifyDataSetChanged();
            }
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
    };

    OnGetGeoCoderResultListener codeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            String city = null;
            // A failed reverse geocode is silently ignored, and the list stays as it was.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

            } else {
                city = result.getAddressDetail().city;
                // Uses the geocoder's returned location rather than the raw map centre as the
                // search origin.
                doSearchQuery(city, result.getLocation().latitude, result.getLocation().longitude);
            }

        }
    };

    OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult result) {
            List<SuggestionResult.SuggestionInfo> allSuggestions = result.getAllSuggestions();

            String name, address;
            double latitude, longitude;
            // An empty or null suggestion list leaves the current list untouched. A non-empty one
            // always clears it first, even if every entry is later skipped.
            if (allSuggestions != null && allSuggestions.size() > 0) {
                list.clear();
                for (int i = 0; i < allSuggestions.size(); i++) {
                    // Suggestions without a coordinate cannot be returned as a location, so they
                    // are dropped. If all of them lack one, the list ends up empty.
                    if (allSuggestions.get(i).getPt() == null) {
                        continue;
                    }
                    name = allSuggestions.get(i).key;
                    // District and address are concatenated with no separator. For example, a
                    // district "D" and an address "A" become "DA".
                    address = allSuggestions.get(i).getDistrict() + allSuggestions.get(i).getAddress();
                    latitude = allSuggestions.get(i).getPt().latitude;
                    longitude = allSuggestions.get(i).getPt().longitude;
                    // Suggestions carry no city here, so a place picked from text search returns a
                    // null City extra.
                    LocationPoiBean locationPoiBean = new LocationPoiBean(name, null, address, latitude, longitude);
                    list.add(new LocationPoiCheckBean(locationPoiBean, false));
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancels with result code 1 and empty string extras. Callers tell cancel from confirm by
        // the empty values, not by the result code.
        if (id == R.id.one_title_return) {
            Intent intent = new Intent();
            intent.putExtra("Name", "");
            intent.putExtra("Address", "");
            intent.putExtra("City", "");
            intent.putExtra("Latitude", "");
            intent.putExtra("Longitude", "");
            setResult(1, intent);
            finish();

        } else if (id == R.id.title_btn_complete) {
            boolean b = false;
            // Scans the whole list for any checked row. With nothing checked, a toast is shown and
            // the activity stays open.
            for (int a = 0; a < list.size(); a++) {
                if (list.get(a).isCheck()) {
                    b = true;
                }
            }
            if (b) {
                resultLoc();
            } else {
                ToastUtil.showShort(ReleaseSelectLocationBaiduActivity.this, getString(R.string.you_have_not_selected_location));
            }

        } else if (id == R.id.iv_location) {
            // Restarts location. The next fix triggers a fresh nearby search, although that
            // search's results are ignored after a row tap because of isFlag.
            initLoc();

        }
    }

    /**
     * Takes the last checked row. The tap handler guarantees there is at most one, and onClick
     * only calls this when one exists.
     */
    private void resultLoc() {
        LocationPoiBean locationPoiBean = null;
        for (int a = 0; a < list.size(); a++) {
            if (list.get(a).isCheck()) {
                locationPoiBean = list.get(a).getLocationPoiBean();
            }
        }
        Intent intent = new Intent();
        intent.putExtra("Name", locationPoiBean.getName());
        intent.putExtra("Address", locationPoiBean.getAddress());
        intent.putExtra("City", locationPoiBean.getCity());
        // Here Latitude and Longitude are put as doubles, while the cancel paths put them as
        // strings. Receivers must read them according to which path produced the result.
        intent.putExtra("Latitude", locationPoiBean.getLatitude());
        intent.putExtra("Longitude", locationPoiBean.getLongitude());
        setResult(1, intent);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key returns the same empty cancel result as the title return button.
        // super.onKeyUp is still called after finish for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("Name", "");
            intent.putExtra("Address", "");
            intent.putExtra("City", "");
            intent.putExtra("Latitude", "");
            intent.putExtra("Longitude", "");
            setResult(1, intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
