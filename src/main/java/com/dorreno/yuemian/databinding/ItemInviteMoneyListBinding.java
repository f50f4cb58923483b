/*
 * Gives typed access to the three text views of the item_invite_money_list layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands its root to bind, which looks the views up in
 * the order points, time, tip and wraps them with the root in a final holder. The first missing
 * view ends the lookup with a NullPointerException naming its id.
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

import com.dorreno.yuemian.R;

public final class ItemInviteMoneyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvListPoints;

  @NonNull
  public final TextView tvListTime;

  @NonNull
  public final TextView tvListTip;

  private ItemInviteMoneyListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvListPoints, @NonNull TextView tvListTime, @NonNull TextView tvListTip) {
    this.rootView = rootView;
    this.tvListPoints = tvListPoints;
    this.tvListTime = tvListTime;
    this.tvListTip = tvListTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteMoneyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only supplies layout params during inflation. The root joins the
   * parent only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ItemInviteMoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_money_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteMoneyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_list_points;
      TextView tvListPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvListPoints == null) {
        break missingId;
      }

      id = R.id.tv_list_time;
      TextView tvListTime = ViewBindings.findChildViewById(rootView, id);
      if (tvListTime == null) {
        break missingId;
      }

      id = R.id.tv_list_tip;
      TextView tvListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvListTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all three lookups have succeeded.
      return new ItemInviteMoneyListBinding((RelativeLayout) rootView, tvListPoints, tvListTime,
          tvListTip);
    }
    // For example, a layout lacking tv_list_time reports that id, and tv_list_tip is then never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
