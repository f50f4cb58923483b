/*
 * Binds the item_charm_level_normal layout. Its root is a LinearLayout, unlike the RelativeLayout
 * root in ItemCharmLevelBinding, and it has three required children: the ImageView iv_level and
 * the TextViews tv_level_range and tv_level_title, with no rl_level_title. Both inflate methods
 * end in bind, which resolves the children in that order and throws NullPointerException naming
 * the first one missing. A successful bind leaves all three fields non-null.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ItemCharmLevelNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvLevelRange;

  @NonNull
  public final TextView tvLevelTitle;

  private ItemCharmLevelNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevel,
      @NonNull TextView tvLevelRange, @NonNull TextView tvLevelTitle) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.tvLevelRange = tvLevelRange;
    this.tvLevelTitle = tvLevelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharmLevelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharmLevelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent when one is given, while attaching waits for addView
    // below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_charm_level_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharmLevelNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // iv_level is tried first, then tv_level_range and tv_level_title; if all three are absent,
    // only iv_level is reported.
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_range;
      TextView tvLevelRange = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelRange == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; a RelativeLayout root, as in item_charm_level, would
      // make this cast throw ClassCastException.
      return new ItemCharmLevelNormalBinding((LinearLayout) rootView, ivLevel, tvLevelRange,
          tvLevelTitle);
    }
    // Reached only by a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
