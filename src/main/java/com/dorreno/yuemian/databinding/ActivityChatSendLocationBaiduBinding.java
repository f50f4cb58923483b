/*
 * Holds direct references to the bmapView MapView, the sendLocationReturn RelativeLayout and the
 * sendLocationSure TextView of the activity_chat_send_location_baidu layout. Callers get an
 * instance either from inflate, which inflates the layout and hands its root to bind, or by
 * calling bind on a root they already hold. bind throws rather than return a partly filled
 * binding, so each public field is set once and is non-null.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.dorreno.yuemian.R;

public final class ActivityChatSendLocationBaiduBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to RelativeLayout, so the layout's top element
   * must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final RelativeLayout sendLocationReturn;

  @NonNull
  public final TextView sendLocationSure;

  private ActivityChatSendLocationBaiduBinding(@NonNull RelativeLayout rootView,
      @NonNull MapView bmapView, @NonNull RelativeLayout sendLocationReturn,
      @NonNull TextView sendLocationSure) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.sendLocationReturn = sendLocationReturn;
    this.sendLocationSure = sendLocationSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSendLocationBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSendLocationBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies matching layout params because attachToRoot is false, so
    // inflate returns the layout's own root; attaching happens afterwards through addView when
    // asked.
    View root = inflater.inflate(R.layout.activity_chat_send_location_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSendLocationBaiduBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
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

      id = R.id.send_location_sure;
      TextView sendLocationSure = ViewBindings.findChildViewById(rootView, id);
      if (sendLocationSure == null) {
        break missingId;
      }

      return new ActivityChatSendLocationBaiduBinding((RelativeLayout) rootView, bmapView,
          sendLocationReturn, sendLocationSure);
    }
    // Example: if bmapView is found but send_location_return is not, id still holds
    // R.id.send_location_return here, and the message ends with its full resource name, such as
    // package:id/send_location_return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
