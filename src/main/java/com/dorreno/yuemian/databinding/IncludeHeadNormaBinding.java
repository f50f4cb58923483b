/*
 * Binds include_head_norma, a RelativeLayout holding a back image and a title text. It is reused
 * as the head field of IncludeDataAnalysisBinding and IncludeIncomeAnalysisBinding, whose bind
 * methods pass it the view found under R.id.head. Its own inflate overloads build the tree
 * standalone and end in the same bind.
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

public final class IncludeHeadNormaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView tvOneTitle;

  private IncludeHeadNormaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
      @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeadNormaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeadNormaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is manual. So attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_head_norma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeadNormaBinding bind(@NonNull View rootView) {
    int id;
    // Checks ic_back before tv_one_title. The first null found decides which ID the exception
    // names, even when both are missing.
    missingId: {
      ImageView icBack = ViewBindings.findChildViewById(rootView, R.id.ic_back);
      if (icBack == null) {
        id = R.id.ic_back;
        break missingId;
      }

      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, R.id.tv_one_title);
      if (tvOneTitle == null) {
        id = R.id.tv_one_title;
        break missingId;
      }

      // When called from an enclosing binding, this cast means the view with ID head must itself
      // be a RelativeLayout.
      return new IncludeHeadNormaBinding((RelativeLayout) rootView, icBack, tvOneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
