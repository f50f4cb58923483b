/*
 * Binds the item_charm_level layout, a RelativeLayout root with four required children: the
 * ImageView iv_level, the RelativeLayout rl_level_title, and the TextViews tv_level_range and
 * tv_level_title. The inflate methods create the tree and hand it to bind, which looks up the four
 * children in order and keeps them in final fields. bind stops at the first missing child and
 * throws NullPointerException with that child's resource name, so a returned binding always has
 * every field set.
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

public final class ItemCharmLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final RelativeLayout rlLevelTitle;

  @NonNull
  public final TextView tvLevelRange;

  @NonNull
  public final TextView tvLevelTitle;

  private ItemCharmLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLevel,
      @NonNull RelativeLayout rlLevelTitle, @NonNull TextView tvLevelRange,
      @NonNull TextView tvLevelTitle) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.rlLevelTitle = rlLevelTitle;
    this.tvLevelRange = tvLevelRange;
    this.tvLevelTitle = tvLevelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharmLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and the layout attributes on its root element
    // are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharmLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params at this step; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_charm_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharmLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run iv_level, rl_level_title, tv_level_range, tv_level_title; if only the two
    // TextViews are absent, the break happens at tv_level_range and that is the ID reported.
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.rl_level_title;
      RelativeLayout rlLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlLevelTitle == null) {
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

      // The cast throws ClassCastException for a root that is not a RelativeLayout, after all four
      // lookups have passed.
      return new ItemCharmLevelBinding((RelativeLayout) rootView, ivLevel, rlLevelTitle,
          tvLevelRange, tvLevelTitle);
    }
    // id still holds the ID of the failed lookup, and getResourceName expands it to the full name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
