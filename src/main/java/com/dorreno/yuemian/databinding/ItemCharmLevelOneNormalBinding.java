/*
 * Wraps the item_charm_level_one_normal layout, whose root is a RelativeLayout, and exposes no
 * child views. bind only rejects a null view and casts it to RelativeLayout, and both inflate
 * methods end there.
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

public final class ItemCharmLevelOneNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemCharmLevelOneNormalBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharmLevelOneNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharmLevelOneNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation and done by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_charm_level_one_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharmLevelOneNormalBinding bind(@NonNull View rootView) {
    // Because the layout has no required children, this check and the cast below are all bind
    // verifies; a null argument throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
    return new ItemCharmLevelOneNormalBinding((RelativeLayout) rootView);
  }
}
