/*
 * Exposes the views of the activity_join_yue_mian_normal layout as typed public fields. Either
 * inflate overload builds the tree and calls bind. bind checks five required ids in order and
 * fails with a NullPointerException naming the first one that is absent. Otherwise it returns a
 * binding whose root is the layout's RelativeLayout.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * A view binding class for the layout activity_join_yue_mian_normal.xml.
 */
public final class ActivityJoinYueMianNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout joinBtn;

  @NonNull
  public final ImageView joinCheck;

  @NonNull
  public final TextView joinPrivacy;

  @NonNull
  public final LinearLayout llLoginTips;

  @NonNull
  public final RelativeLayout rlCheckClick;

  /**
   * Stores the references bind has already checked. No code outside this class can construct it.
   */
  private ActivityJoinYueMianNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout joinBtn, @NonNull ImageView joinCheck, @NonNull TextView joinPrivacy,
      @NonNull LinearLayout llLoginTips, @NonNull RelativeLayout rlCheckClick) {
    this.rootView = rootView;
    this.joinBtn = joinBtn;
    this.joinCheck = joinCheck;
    this.joinPrivacy = joinPrivacy;
    this.llLoginTips = llLoginTips;
    this.rlCheckClick = rlCheckClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinYueMianNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinYueMianNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for it, while false keeps the view
    // detached until the optional addView below.
    View root = inflater.inflate(R.layout.activity_join_yue_mian_normal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinYueMianNormalBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so it survives a break and identifies the missing view.
    int id;
    // Breaking out of this block skips the return. For example, a layout that lacks join_check
    // stops right after join_btn is found and reports join_check.
    missingId: {
      id = R.id.join_btn;
      RelativeLayout joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.join_check;
      ImageView joinCheck = ViewBindings.findChildViewById(rootView, id);
      if (joinCheck == null) {
        break missingId;
      }

      id = R.id.join_privacy;
      TextView joinPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (joinPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      LinearLayout llLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTips == null) {
        break missingId;
      }

      id = R.id.rl_check_click;
      RelativeLayout rlCheckClick = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckClick == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws a ClassCastException.
      return new ActivityJoinYueMianNormalBinding((RelativeLayout) rootView, joinBtn, joinCheck,
          joinPrivacy, llLoginTips, rlCheckClick);
    }
    // Resolves the numeric id of the missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
