/*
 * Binds item_personal_center_info_normal: bind finds rl_hot_tag_bg, a RelativeLayout, and
 * tv_hot_tag, a TextView, below the root and keeps them with the root in final fields. The
 * structure matches ItemPersonalCenterInfoBinding and only the inflated layout differs. Either
 * class's bind accepts any RelativeLayout root that contains both ids.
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

public final class ItemPersonalCenterInfoNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHotTagBg;

  @NonNull
  public final TextView tvHotTag;

  private ItemPersonalCenterInfoNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHotTagBg, @NonNull TextView tvHotTag) {
    this.rootView = rootView;
    this.rlHotTagBg = rlHotTagBg;
    this.tvHotTag = tvHotTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalCenterInfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCenterInfoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind needs; parent
    // contributes layout params only.
    View root = inflater.inflate(R.layout.item_personal_center_info_normal, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCenterInfoNormalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    view: {
      id = R.id.rl_hot_tag_bg;
      RelativeLayout rlHotTagBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHotTagBg == null) {
        break view;
      }
      id = R.id.tv_hot_tag;
      TextView tvHotTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTag == null) {
        break view;
      }
      // Reached only after both lookups returned non-null views, so the public fields are never
      // null.
      return new ItemPersonalCenterInfoNormalBinding((RelativeLayout) rootView, rlHotTagBg,
          tvHotTag);
    }
    // For example, "Missing required view with ID: com.dorreno.yuemian:id/rl_hot_tag_bg".
    String missingId = rootView.getResources().getResourceName(id);
    // If tv_hot_tag is the one absent, id was reassigned to R.id.tv_hot_tag before its lookup, so
    // the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
