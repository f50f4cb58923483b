/*
 * Wraps the item_charm_level_one layout, whose root is a RelativeLayout, and exposes no child
 * views. inflate creates the tree and bind wraps the root after a null check and a cast.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorreno.yuemian.R;

public final class ItemCharmLevelOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemCharmLevelOneBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharmLevelOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharmLevelOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is attached only by the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_charm_level_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharmLevelOneBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check and the cast below are the only ways
    // bind can fail; a null argument throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a RelativeLayout.
    return new ItemCharmLevelOneBinding((RelativeLayout) rootView);
  }
}
