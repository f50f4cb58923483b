/*
 * Wraps the item_personal_center_atals layout. bind finds the iv_atlas_src image, the nested
 * RelativeLayout rl_mask_black and the tv_mask text view beneath the root, and the private
 * constructor stores them with the root. Both inflate overloads end in bind, so any instance has
 * all three children non-null.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ItemPersonalCenterAtalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAtlasSrc;

  /**
   * Requested as a RelativeLayout, so a view of another type under the rl_mask_black id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlMaskBlack;

  @NonNull
  public final TextView tvMask;

  private ItemPersonalCenterAtalsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAtlasSrc, @NonNull RelativeLayout rlMaskBlack,
      @NonNull TextView tvMask) {
    this.rootView = rootView;
    this.ivAtlasSrc = ivAtlasSrc;
    this.rlMaskBlack = rlMaskBlack;
    this.tvMask = tvMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalCenterAtalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCenterAtalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it, so the returned view is the item root.
    View root = inflater.inflate(R.layout.item_personal_center_atals, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCenterAtalsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    view: {
      id = R.id.iv_atlas_src;
      ImageView ivAtlasSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivAtlasSrc == null) {
        break view;
      }
      id = R.id.rl_mask_black;
      RelativeLayout rlMaskBlack = ViewBindings.findChildViewById(rootView, id);
      if (rlMaskBlack == null) {
        break view;
      }
      id = R.id.tv_mask;
      TextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break view;
      }
      return new ItemPersonalCenterAtalsBinding((RelativeLayout) rootView, ivAtlasSrc,
          rlMaskBlack, tvMask);
    }
    // For example, "Missing required view with ID: com.dorreno.yuemian:id/rl_mask_black".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first id not found, such as tv_mask when the image and mask layout
    // exist but the text view does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
