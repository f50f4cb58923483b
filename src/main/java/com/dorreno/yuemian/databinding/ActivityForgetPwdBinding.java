/*
 * Binds the activity_forget_pwd layout, with twelve required views including three EditText fields
 * and a SrcScrollFrameLayout. Both inflate overloads build the tree and hand it to bind. bind
 * checks each id in a fixed order and throws with the resource name of the first absent one. Only
 * a fully resolved set reaches the private constructor, so every final field of a returned
 * instance is non-null and the root is a RelativeLayout.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.login.widget.SrcScrollFrameLayout;

/** 忘记密码 */
public final class ActivityForgetPwdBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final FrameLayout flPlayVideoForget;

  @NonNull public final RelativeLayout forgetConfirm;

  @NonNull public final EditText forgetInputCode;

  @NonNull public final EditText forgetInputNumber;

  @NonNull public final EditText forgetNewPwd;

  @NonNull public final ImageView forgetPwdCheck;

  @NonNull public final TextView forgetPwdPrivacy;

  @NonNull public final RelativeLayout forgetPwdReturn;

  @NonNull public final TextView forgetSendCode;

  @NonNull public final LinearLayout llLoginTips;

  @NonNull public final RelativeLayout rlCheckClick;

  /**
   * A custom view type; the lookup casts to SrcScrollFrameLayout, so the layout must declare that
   * class or a subclass at this id, or bind throws ClassCastException.
   */
  @NonNull public final SrcScrollFrameLayout scrollFramelayout;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked all twelve
   * views.
   */
  private ActivityForgetPwdBinding(
      @NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPlayVideoForget,
      @NonNull RelativeLayout forgetConfirm,
      @NonNull EditText forgetInputCode,
      @NonNull EditText forgetInputNumber,
      @NonNull EditText forgetNewPwd,
      @NonNull ImageView forgetPwdCheck,
      @NonNull TextView forgetPwdPrivacy,
      @NonNull RelativeLayout forgetPwdReturn,
      @NonNull TextView forgetSendCode,
      @NonNull LinearLayout llLoginTips,
      @NonNull RelativeLayout rlCheckClick,
      @NonNull SrcScrollFrameLayout scrollFramelayout) {
    this.rootView = rootView;
    this.flPlayVideoForget = flPlayVideoForget;
    this.forgetConfirm = forgetConfirm;
    this.forgetInputCode = forgetInputCode;
    this.forgetInputNumber = forgetInputNumber;
    this.forgetNewPwd = forgetNewPwd;
    this.forgetPwdCheck = forgetPwdCheck;
    this.forgetPwdPrivacy = forgetPwdPrivacy;
    this.forgetPwdReturn = forgetPwdReturn;
    this.forgetSendCode = forgetSendCode;
    this.llLoginTips = llLoginTips;
    this.rlCheckClick = rlCheckClick;
    this.scrollFramelayout = scrollFramelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields an unattached root with no container layout params; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout attributes; attachToRoot is false so that
    // inflate returns the layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    // Passing true with a null parent throws a NullPointerException here. When parent is present,
    // the root is attached before bind runs, so a missing view throws with root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_play_video_forget;
      // Returns null when no descendant carries the id. The assignment casts to FrameLayout, so a
      // view of another class under this id throws ClassCastException instead of taking the break.
      FrameLayout flPlayVideoForget = ViewBindings.findChildViewById(rootView, id);
      if (flPlayVideoForget == null) {
        break missingId;
      }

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

      id = R.id.rl_check_click;
      RelativeLayout rlCheckClick = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckClick == null) {
        break missingId;
      }

      id = R.id.scroll_framelayout;
      // Last of the twelve lookups; if several views are missing, an earlier one is reported and
      // this one is never checked.
      SrcScrollFrameLayout scrollFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollFramelayout == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Three EditTexts and three
      // RelativeLayouts share types, so a swap among them would compile and bind the wrong views.
      return new ActivityForgetPwdBinding((RelativeLayout) rootView, flPlayVideoForget,
          forgetConfirm, forgetInputCode, forgetInputNumber, forgetNewPwd, forgetPwdCheck,
          forgetPwdPrivacy, forgetPwdReturn, forgetSendCode, llLoginTips, rlCheckClick,
          scrollFramelayout);
    }
    // id holds the first failed lookup, e.g. "com.dorreno.yuemian:id/fl_play_video_forget" when the
    // first view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first failed id, so one run exposes one missing view at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
