/*
 * Binds the activity_liveness_result layout, whose root is a LinearLayout, to typed fields for a
 * button, an icon, two text views and an included title bar. inflate produces the tree and hands
 * it to bind. bind checks each id in order and wraps the title bar view in
 * IncludeOneTitleHeadBinding. It throws a NullPointerException naming the first id it does not
 * find.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * A view binding class for the layout activity_liveness_result.xml.
 */
public final class ActivityLivenessResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView status;

  /**
   * Held as the header's binding rather than as a View, so the header's inner views are reached
   * through this field.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding titleBar;

  /**
   * Private, and called only from bind once every reference has passed its null check.
   */
  private ActivityLivenessResultBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView icon, @NonNull TextView message, @NonNull TextView status,
      @NonNull IncludeOneTitleHeadBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.message = message;
    this.status = status;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivenessResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivenessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_liveness_result, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivenessResultBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failed lookup leaves the missing id here for the message after
    // the block.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Fetched as a plain View because it is the root of an included layout; its typed wrapper is
      // built just after the null check.
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_titleBar = IncludeOneTitleHeadBinding.bind(titleBar);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityLivenessResultBinding((LinearLayout) rootView, button, icon, message,
          status, binding_titleBar);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
