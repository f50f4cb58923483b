/*
 * Binds the activity_liveness_result_normal layout, whose root is a LinearLayout, to typed fields
 * for a button, an icon, two text views and a title bar. The title bar is wrapped in
 * IncludeOneTitleHeadNormalBinding. inflate produces the tree and delegates to bind, which checks
 * the five ids in order. If one is absent, bind throws a NullPointerException naming the first
 * missing id.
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
 * A view binding class for the layout activity_liveness_result_normal.xml.
 */
public final class ActivityLivenessResultNormalBinding implements ViewBinding {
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
   * Typed as IncludeOneTitleHeadNormalBinding, so code reading titleBar gets that header binding's
   * fields.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding titleBar;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ActivityLivenessResultNormalBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull TextView status, @NonNull IncludeOneTitleHeadNormalBinding titleBar) {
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
  public static ActivityLivenessResultNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivenessResultNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_liveness_result_normal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivenessResultNormalBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so it survives a break out of the block below.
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

      // titleBar is checked last. For example, a layout that has button, icon, message and status
      // but no titleBar reports titleBar.
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included root is passed on only after its null check, so the nested bind never
      // receives a null view.
      IncludeOneTitleHeadNormalBinding binding_titleBar = IncludeOneTitleHeadNormalBinding.bind(titleBar);

      // The root must be a LinearLayout, or this cast throws even though every child was found.
      return new ActivityLivenessResultNormalBinding((LinearLayout) rootView, button, icon, message,
          status, binding_titleBar);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
