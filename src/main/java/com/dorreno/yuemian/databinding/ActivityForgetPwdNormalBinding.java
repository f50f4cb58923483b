/*
 * Wraps the activity_forget_pwd_normal layout: three EditText fields, two TextViews, an ImageView,
 * two RelativeLayout rows and a LinearLayout, each exposed as a public final field. inflate turns
 * the layout resource into a view tree and passes its root to bind. bind looks up each view by id
 * in alphabetical order of the ids and builds the binding only when all nine are found. A missing
 * view stops binding with an exception naming its id, so callers never get a partly filled
 * binding.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for activity_forget_pwd_normal, used by ForgetPwdActivity.
 */
public final class ActivityForgetPwdNormalBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout, and all nine fields
   * below are found among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout forgetConfirm;

  @NonNull
  public final EditText forgetInputCode;

  @NonNull
  public final EditText forgetInputNumber;

  @NonNull
  public final EditText forgetNewPwd;

  @NonNull
  public final ImageView forgetPwdCheck;

  @NonNull
  public final TextView forgetPwdPrivacy;

  @NonNull
  public final RelativeLayout forgetPwdReturn;

  @NonNull
  public final TextView forgetSendCode;

  @NonNull
  public final LinearLayout llLoginTips;

  private ActivityForgetPwdNormalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout forgetConfirm, @NonNull EditText forgetInputCode,
      @NonNull EditText forgetInputNumber, @NonNull EditText forgetNewPwd,
      @NonNull ImageView forgetPwdCheck, @NonNull TextView forgetPwdPrivacy,
      @NonNull RelativeLayout forgetPwdReturn, @NonNull TextView forgetSendCode,
      @NonNull LinearLayout llLoginTips) {
    this.rootView = rootView;
    this.forgetConfirm = forgetConfirm;
    this.forgetInputCode = forgetInputCode;
    this.forgetInputNumber = forgetInputNumber;
    this.forgetNewPwd = forgetNewPwd;
    this.forgetPwdCheck = forgetPwdCheck;
    this.forgetPwdPrivacy = forgetPwdPrivacy;
    this.forgetPwdReturn = forgetPwdReturn;
    this.forgetSendCode = forgetSendCode;
    this.llLoginTips = llLoginTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, and false leaves the
    // attach to the next step.
    View root = inflater.inflate(R.layout.activity_forget_pwd_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdNormalBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Lookups run in the order below and the first null ends the block; if both forget_new_pwd and
    // ll_login_tips are absent, the error names forget_new_pwd, because it is checked first.
    missingId: {
      id = R.id.forget_confirm;
      RelativeLayout forgetConfirm = ViewBindings.findChildViewById(rootView, id);
      if (forgetConfirm == null) {
        break missingId;
      }

      id = R.id.forget_input_code;
      EditText forgetInputCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetInputCode == null) {
        break missingId;
      }

      id = R.id.forget_input_number;
      EditText forgetInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (forgetInputNumber == null) {
        break missingId;
      }

      id = R.id.forget_new_pwd;
      EditText forgetNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetNewPwd == null) {
        break missingId;
      }

      id = R.id.forget_pwd_check;
      ImageView forgetPwdCheck = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdCheck == null) {
        break missingId;
      }

      id = R.id.forget_pwd_privacy;
      TextView forgetPwdPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdPrivacy == null) {
        break missingId;
      }

      id = R.id.forget_pwd_return;
      RelativeLayout forgetPwdReturn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdReturn == null) {
        break missingId;
      }

      id = R.id.forget_send_code;
      TextView forgetSendCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetSendCode == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      LinearLayout llLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTips == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; three EditText fields and two
      // RelativeLayout fields share a type, so swapping two of them would still compile and bind
      // the wrong views.
      return new ActivityForgetPwdNormalBinding((LinearLayout) rootView, forgetConfirm,
          forgetInputCode, forgetInputNumber, forgetNewPwd, forgetPwdCheck, forgetPwdPrivacy,
          forgetPwdReturn, forgetSendCode, llLoginTips);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like com.dorreno.yuemian:id/forget_send_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
