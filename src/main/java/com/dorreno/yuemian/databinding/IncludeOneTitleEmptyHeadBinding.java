/*
 * Binds include_one_title_empty_head, a RelativeLayout root holding a return image and a title
 * text. It shares the tv_one_title ID with include_head_norma but looks up one_title_return where
 * IncludeHeadNormaBinding looks up ic_back. The two bindings therefore expect different image IDs.
 * The inflate overloads build the tree and call bind, which throws a NullPointerException naming
 * the first missing view.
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

public final class IncludeOneTitleEmptyHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView oneTitleReturn;

  @NonNull
  public final TextView tvOneTitle;

  private IncludeOneTitleEmptyHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView oneTitleReturn, @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.oneTitleReturn = oneTitleReturn;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOneTitleEmptyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOneTitleEmptyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done separately. So
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_one_title_empty_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOneTitleEmptyHeadBinding bind(@NonNull View rootView) {
    int id;
    // one_title_return is checked first. If both views are absent, the exception names
    // one_title_return only.
    missingId: {
      ImageView oneTitleReturn = ViewBindings.findChildViewById(rootView, R.id.one_title_return);
      if (oneTitleReturn == null) {
        id = R.id.one_title_return;
        break missingId;
      }

      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, R.id.tv_one_title);
      if (tvOneTitle == null) {
        id = R.id.tv_one_title;
        break missingId;
      }

      // The passed root must be a RelativeLayout, or this cast throws ClassCastException.
      return new IncludeOneTitleEmptyHeadBinding((RelativeLayout) rootView, oneTitleReturn,
          tvOneTitle);
    }
    // The ID is resolved to its package:type/entry name so the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
