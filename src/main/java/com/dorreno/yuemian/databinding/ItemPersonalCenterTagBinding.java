/*
 * Binds item_personal_center_tag, a RelativeLayout root with the nested RelativeLayout
 * rl_hot_tag_bg and the TextView tv_hot_tag. The inflate overloads create the tree and pass it to
 * bind. bind checks the two ids in order and builds the binding through the private constructor,
 * so the fields are set once and never null.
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

public final class ItemPersonalCenterTagBinding implements ViewBinding {
  /**
   * Stored separately from the public children and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHotTagBg;

  @NonNull
  public final TextView tvHotTag;

  private ItemPersonalCenterTagBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPersonalCenterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCenterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false: the inflater returns the item root and uses parent, if given, only for
    // layout params.
    View root = inflater.inflate(R.layout.item_personal_center_tag, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCenterTagBinding bind(@NonNull View rootView) {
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
      // ClassCastException here if the root is not a RelativeLayout.
      return new ItemPersonalCenterTagBinding((RelativeLayout) rootView, rlHotTagBg, tvHotTag);
    }
    // For example, "Missing required view with ID: com.dorreno.yuemian:id/tv_hot_tag".
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the root's resources, for the id whose lookup ended the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
