/*
 * Binds include_level_center, a LinearLayout root holding an image and a title text, to two final
 * fields. The one-argument inflate creates the tree without a parent, and the three-argument form
 * can attach it. Both delegate to bind, which resolves ivLevelGift and then tvLevelGiftTitle. bind
 * throws a NullPointerException naming the first absent ID.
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

public final class IncludeLevelCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevelGift;

  @NonNull
  public final TextView tvLevelGiftTitle;

  private IncludeLevelCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevelGift,
      @NonNull TextView tvLevelGiftTitle) {
    this.rootView = rootView;
    this.ivLevelGift = ivLevelGift;
    this.tvLevelGiftTitle = tvLevelGiftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLevelCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLevelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView below attaches the root, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_level_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLevelCenterBinding bind(@NonNull View rootView) {
    int id;
    // With both views missing, only ivLevelGift is reported, because the second lookup is skipped
    // by the break.
    missingId: {
      ImageView ivLevelGift = ViewBindings.findChildViewById(rootView, R.id.ivLevelGift);
      if (ivLevelGift == null) {
        id = R.id.ivLevelGift;
        break missingId;
      }

      TextView tvLevelGiftTitle = ViewBindings.findChildViewById(rootView, R.id.tvLevelGiftTitle);
      if (tvLevelGiftTitle == null) {
        id = R.id.tvLevelGiftTitle;
        break missingId;
      }

      // The passed root must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeLevelCenterBinding((LinearLayout) rootView, ivLevelGift, tvLevelGiftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
