/*
 * Binds the activity_release_select_location_baidu layout: a search box and its container, a Baidu
 * MapView, a location view of type CircleFrameLayout2, a results RecyclerView, and the title bar
 * views. Unlike the recharge and report screens, the title bar here is not an include binding. Its
 * return area, title text and complete text are separate fields found directly under the root.
 * inflate builds the view tree and hands its root to bind, which resolves all nine ids in
 * field-name order and throws a NullPointerException naming the first one absent.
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
 * Built only by bind through the private constructor, so all nine view fields are non-null and
 * final once an instance exists.
 */
public final class ActivityReleaseSelectLocationBaiduBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edLocationSearch;

  /**
   * Typed as CircleFrameLayout2, so the view with this id must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CircleFrameLayout2 ivLocation;

  @NonNull
  public final LinearLayout llLocationSearch;

  /**
   * Held as the Baidu map widget; this class only stores the reference and forwards no lifecycle
   * calls to it.
   */
  @NonNull
  public final MapView locationMap;

  @NonNull
  public final RecyclerView locationRv;

  /**
   * locationTop and the three fields after it make up the title bar, bound one by one rather than
   * through an include.
   */
  @NonNull
  public final RelativeLayout locationTop;

  @NonNull
  public final RelativeLayout oneTitleReturn;

  @NonNull
  public final TextView titleBtnComplete;

  @NonNull
  public final TextView titleBtnTitle;

  private ActivityReleaseSelectLocationBaiduBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityReleaseSelectLocationBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseSelectLocationBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, with parent used only for
    // layout params.
    View root = inflater.inflate(R.layout.activity_release_select_location_baidu, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; it is not touched otherwise.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseSelectLocationBaiduBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // id always holds the id being looked up, so a break leaves the failed one for the error
    // message below.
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

      id = R.id.location_map;
      // A view with this id that is not a MapView fails with a ClassCastException here, because
      // only a null result takes the break path.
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

      // The title bar ids come last. If the whole bar is absent, location_top is the id reported,
      // since it is looked up first.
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

      // The root must be a RelativeLayout for this cast to pass.
      return new ActivityReleaseSelectLocationBaiduBinding((RelativeLayout) rootView,
          edLocationSearch, ivLocation, llLocationSearch, locationMap, locationRv, locationTop,
          oneTitleReturn, titleBtnComplete, titleBtnTitle);
    }
    // The message carries the full resource name, such as one ending in id/location_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
