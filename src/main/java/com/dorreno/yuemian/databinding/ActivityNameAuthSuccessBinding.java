/*
 * Binds the activity_name_auth_success layout. inflate builds the view tree, and bind gathers a
 * result icon, three text views, a button container and an included top bar, then hands them to
 * the private constructor. The top bar becomes a nested IncludeOneTitleHeadNormalBinding rather
 * than a plain View. If any required id is absent, binding stops with a NullPointerException
 * naming it, so no instance has a null field.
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

public final class ActivityNameAuthSuccessBinding implements ViewBinding {
  /**
   * Backs getRoot. bind casts the root to RelativeLayout only after every lookup succeeds, so a
   * root of another type throws ClassCastException at that last step.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResultState;

  /**
   * Nested binding for the included top bar; its inner views are reached through this object.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding nameAuthTop;

  @NonNull
  public final RelativeLayout rlResultBtn;

  @NonNull
  public final TextView tvResultReason;

  @NonNull
  public final TextView tvResultState;

  @NonNull
  public final TextView tvResultTip;

  private ActivityNameAuthSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResultState, @NonNull IncludeOneTitleHeadNormalBinding nameAuthTop,
      @NonNull RelativeLayout rlResultBtn, @NonNull TextView tvResultReason,
      @NonNull TextView tvResultState, @NonNull TextView tvResultTip) {
    this.rootView = rootView;
    this.ivResultState = ivResultState;
    this.nameAuthTop = nameAuthTop;
    this.rlResultBtn = rlResultBtn;
    this.tvResultReason = tvResultReason;
    this.tvResultState = tvResultState;
    this.tvResultTip = tvResultTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameAuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only guides layout params during inflation. Adding to it is a separate step
   * that needs a non-null parent.
   */
  @NonNull
  public static ActivityNameAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_name_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameAuthSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this block means the view for the current id was not found. The success path
    // returns inside the block and never reaches the code after it.
    missingId: {
      id = R.id.iv_result_state;
      ImageView ivResultState = ViewBindings.findChildViewById(rootView, id);
      if (ivResultState == null) {
        break missingId;
      }

      id = R.id.name_auth_top;
      View nameAuthTop = ViewBindings.findChildViewById(rootView, id);
      if (nameAuthTop == null) {
        break missingId;
      }
      // Built as soon as the include root is found, before the remaining lookups, so an error
      // inside the header surfaces before any later missing id is checked.
      IncludeOneTitleHeadNormalBinding binding_nameAuthTop = IncludeOneTitleHeadNormalBinding.bind(nameAuthTop);

      id = R.id.rl_result_btn;
      RelativeLayout rlResultBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlResultBtn == null) {
        break missingId;
      }

      id = R.id.tv_result_reason;
      TextView tvResultReason = ViewBindings.findChildViewById(rootView, id);
      if (tvResultReason == null) {
        break missingId;
      }

      id = R.id.tv_result_state;
      TextView tvResultState = ViewBindings.findChildViewById(rootView, id);
      if (tvResultState == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      return new ActivityNameAuthSuccessBinding((RelativeLayout) rootView, ivResultState,
          binding_nameAuthTop, rlResultBtn, tvResultReason, tvResultState, tvResultTip);
    }
    // Names the first missing id. For example, if the earlier views exist but tv_result_reason is
    // absent, the message names tv_result_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
