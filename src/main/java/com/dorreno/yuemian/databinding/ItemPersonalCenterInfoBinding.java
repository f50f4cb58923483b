/*
 * Wraps the item_personal_center_info layout, with rl_hot_tag_bg as a RelativeLayout and
 * tv_hot_tag as a TextView. ItemPersonalCenterInfoNormalBinding, ItemPersonalCenterTagBinding and
 * ItemPersonalCenterTagNormalBinding bind these same two children from their own layouts. inflate
 * builds the tree and hands it to bind, which returns a binding only when both children exist.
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

public final class ItemPersonalCenterInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup for rl_hot_tag_bg asks for a RelativeLayout, so a view of another type under that
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlHotTagBg;

  @NonNull
  public final TextView tvHotTag;

  private ItemPersonalCenterInfoBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPersonalCenterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCenterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the item root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_personal_center_info, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCenterInfoBinding bind(@NonNull View rootView) {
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
      // The cast to RelativeLayout applies to the root itself, separate from the rl_hot_tag_bg
      // child.
      return new ItemPersonalCenterInfoBinding((RelativeLayout) rootView, rlHotTagBg, tvHotTag);
    }
    // For example, "Missing required view with ID: com.dorreno.yuemian:id/tv_hot_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
