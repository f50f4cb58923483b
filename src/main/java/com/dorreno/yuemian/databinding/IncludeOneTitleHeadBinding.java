/*
 * Wraps the include_one_title_head layout, whose root is a RelativeLayout, and holds references to
 * its one_title_return RelativeLayout and tv_one_title TextView. Both inflate methods build the
 * view tree and end in bind, and bind can also take a view inflated elsewhere. bind finds each
 * child once and stores it in a final field, so later code reads the fields instead of searching
 * the tree again.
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

public final class IncludeOneTitleHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout oneTitleReturn;

  @NonNull
  public final TextView tvOneTitle;

  private IncludeOneTitleHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout oneTitleReturn, @NonNull TextView tvOneTitle) {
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
  public static IncludeOneTitleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its own layout attributes are not
    // resolved against any container; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOneTitleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params, and attaching is
    // left to addView below; attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.include_one_title_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOneTitleHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks past the return with id still set to the ID that failed, so a missing
    // tv_one_title leaves id equal to R.id.tv_one_title.
    missingId: {
      id = R.id.one_title_return;
      RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even after both
      // children were found.
      return new IncludeOneTitleHeadBinding((RelativeLayout) rootView, oneTitleReturn, tvOneTitle);
    }
    // getResourceName turns the failed numeric ID into its full resource name, ending in
    // id/tv_one_title in the example above, so the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
