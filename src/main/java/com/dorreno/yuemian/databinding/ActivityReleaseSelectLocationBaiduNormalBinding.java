/*
 * Binds the activity_release_select_location_baidu_normal layout to the same nine ids and field
 * types as ActivityReleaseSelectLocationBaiduBinding, and differs only in the layout resource it
 * inflates. The fields cover a search box, a Baidu MapView, a CircleFrameLayout2 location view, a
 * results list and three title bar views found directly under the root. inflate produces the root
 * and passes it to bind. bind checks the ids in field-name order and builds the instance only when
 * all are present, otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.discover.widget.CircleFrameLayout2;

/**
 * Shares no supertype with ActivityReleaseSelectLocationBaiduBinding besides ViewBinding, so a
 * method typed to one of the two does not accept the other.
 */
public final class ActivityReleaseSelectLocationBaiduNormalBinding implements ViewBinding {
  /**
   * The layout's root, which must be a RelativeLayout; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edLocationSearch;

  /**
   * Must be a CircleFrameLayout2 in the layout, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final CircleFrameLayout2 ivLocation;

  @NonNull
  public final LinearLayout llLocationSearch;

  /**
   * Only a reference to the map widget is kept here; no map lifecycle calls pass through this
   * class.
   */
  @NonNull
  public final MapView locationMap;

  @NonNull
  public final RecyclerView locationRv;

  /**
   * locationTop, oneTitleReturn, titleBtnComplete and titleBtnTitle form the title bar as plain
   * fields, not a nested binding.
   */
  @NonNull
  public final RelativeLayout locationTop;

  @NonNull
  public final RelativeLayout oneTitleReturn;

  @NonNull
  public final TextView titleBtnComplete;

  @NonNull
  public final TextView titleBtnTitle;

  private ActivityReleaseSelectLocationBaiduNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edLocationSearch, @NonNull CircleFrameLayout2 ivLocation,
      @NonNull LinearLayout llLocationSearch, @NonNull MapView locationMap,
      @NonNull RecyclerView locationRv, @NonNull RelativeLayout locationTop,
      @NonNull RelativeLayout oneTitleReturn, @NonNull TextView titleBtnComplete,
      @NonNull TextView titleBtnTitle) {
    this.rootView = rootView;
    this.edLocationSearch = edLocationSearch;
    this.ivLocation = ivLocation;
    this.llLocationSearch = llLocationSearch;
    this.locationMap = locationMap;
    this.locationRv = locationRv;
    this.locationTop = locationTop;
    this.oneTitleReturn = oneTitleReturn;
    this.titleBtnComplete = titleBtnComplete;
    this.titleBtnTitle = titleBtnTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseSelectLocationBaiduNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseSelectLocationBaiduNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.activity_release_select_location_baidu_normal, parent, false);
    if (attachToParent) {
      // parent is used only here, so it may be null when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseSelectLocationBaiduNormalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Every lookup sets id first, so a break leaves the failed id in place; success leaves only by
    // the return at the end.
    missingId: {
      id = R.id.ed_location_search;
      EditText edLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (edLocationSearch == null) {
        break missingId;
      }

      id = R.id.iv_location;
      CircleFrameLayout2 ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_location_search;
      LinearLayout llLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (llLocationSearch == null) {
        break missingId;
      }

      // A view with this id of another type raises a ClassCastException rather than taking the
      // null path.
      id = R.id.location_map;
      MapView locationMap = ViewBindings.findChildViewById(rootView, id);
      if (locationMap == null) {
        break missingId;
      }

      id = R.id.location_rv;
      RecyclerView locationRv = ViewBindings.findChildViewById(rootView, id);
      if (locationRv == null) {
        break missingId;
      }

      id = R.id.location_top;
      RelativeLayout locationTop = ViewBindings.findChildViewById(rootView, id);
      if (locationTop == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      // With location_top and title_btn_complete both absent, location_top is reported, because it
      // is checked earlier.
      id = R.id.title_btn_complete;
      TextView titleBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnComplete == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityReleaseSelectLocationBaiduNormalBinding((RelativeLayout) rootView,
          edLocationSearch, ivLocation, llLocationSearch, locationMap, locationRv, locationTop,
          oneTitleReturn, titleBtnComplete, titleBtnTitle);
    }
    // getResourceName returns the package:type/entry form, such as one ending in
    // id/ed_location_search, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
