/*
 * Binds the include_one_title_head_normal layout: a RelativeLayout root holding an ImageView with
 * ID ic_back and a TextView with ID tv_one_title. Either inflate method produces the view tree and
 * passes it to bind, which checks and stores both children so callers use them as final fields.
 * bind also works alone on a view inflated elsewhere, and it returns an instance only when both
 * children exist.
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

public final class IncludeOneTitleHeadNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView tvOneTitle;

  private IncludeOneTitleHeadNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icBack, @NonNull TextView tvOneTitle) {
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
  public static IncludeOneTitleHeadNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent: the result is detached and its root
    // layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOneTitleHeadNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params and is told not to attach; the addView
    // below is the only place attaching happens, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_one_title_head_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOneTitleHeadNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // ic_back is checked before tv_one_title, so when both are absent the error reports ic_back.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException after both lookups have succeeded.
      return new IncludeOneTitleHeadNormalBinding((RelativeLayout) rootView, icBack, tvOneTitle);
    }
    // Reached only through a break, where id holds the last ID tried; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
