/*
 * Wraps the src_scroll_layout layout, whose root is itself a SrcScrollFrameLayout with no child
 * views exposed, so bind only checks for null and casts.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.login.widget.SrcScrollFrameLayout;

public final class SrcScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final SrcScrollFrameLayout rootView;

  private SrcScrollLayoutBinding(@NonNull SrcScrollFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SrcScrollFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrcScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrcScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the SrcScrollFrameLayout itself, not the parent, is what bind receives
    // and casts.
    View root = inflater.inflate(R.layout.src_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrcScrollLayoutBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup runs here to fail on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a SrcScrollFrameLayout.
    return new SrcScrollLayoutBinding((SrcScrollFrameLayout) rootView);
  }
}
