/*
 * Exposes a MapView and a RelativeLayout from the activity_location_marker_baidu layout through
 * typed fields. inflate builds the tree and calls bind. bind requires both ids to be present and
 * the root to be a RelativeLayout. If an id is missing, it throws a NullPointerException naming
 * it.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.dorreno.yuemian.R;

/**
 * A view binding class for the layout activity_location_marker_baidu.xml.
 */
public final class ActivityLocationMarkerBaiduBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds only the reference; nothing in this class configures the map.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final RelativeLayout sendLocationReturn;

  private ActivityLocationMarkerBaiduBinding(@NonNull RelativeLayout rootView,
      @NonNull MapView bmapView, @NonNull RelativeLayout sendLocationReturn) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.sendLocationReturn = sendLocationReturn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMarkerBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMarkerBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by the addView below when
    // requested.
    View root = inflater.inflate(R.layout.activity_location_marker_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMarkerBaiduBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Checked first, so when both ids are absent the message names bmapView.
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.send_location_return;
      RelativeLayout sendLocationReturn = ViewBindings.findChildViewById(rootView, id);
      if (sendLocationReturn == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityLocationMarkerBaiduBinding((RelativeLayout) rootView, bmapView,
          sendLocationReturn);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
