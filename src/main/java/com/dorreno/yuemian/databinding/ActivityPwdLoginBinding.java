/*
 * Binds the activity_pwd_login layout, which holds two EditTexts, several RelativeLayouts,
 * ImageViews and TextViews, and a SrcScrollFrameLayout from the app's login widget package.
 * inflate builds the tree and passes its root to bind. bind checks thirteen ids in a fixed order
 * and, only when every one is found, calls the private constructor to store them in final fields.
 * The first id not found stops the checks and is reported in a NullPointerException, so no field
 * of a built binding is null.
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

public final class ActivityPwdLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so that must be the layout's top
   * element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlayVideoPwd;

  @NonNull
  public final LinearLayout llPwdLoginTips;

  /**
   * Held as a RelativeLayout rather than a Button, so callers get only ViewGroup methods from this
   * field without a cast.
   */
  @NonNull
  public final RelativeLayout pwdLoginBtn;

  @NonNull
  public final ImageView pwdLoginCheck;

  @NonNull
  public final ImageView pwdLoginEyes;

  @NonNull
  public final TextView pwdLoginForgetpwd;

  /**
   * The two EditTexts are handed over exactly as inflated; this class neither reads nor writes
   * their text.
   */
  @NonNull
  public final EditText pwdLoginInputNumber;

  @NonNull
  public final EditText pwdLoginInputPwd;

  @NonNull
  public final TextView pwdLoginNotpwd;

  @NonNull
  public final TextView pwdLoginPrivacy;

  @NonNull
  public final RelativeLayout pwdLoginReturn;

  @NonNull
  public final RelativeLayout rlCheckClick;

  /**
   * Typed as SrcScrollFrameLayout, so the view at scroll_framelayout must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SrcScrollFrameLayout scrollFramelayout;

  /**
   * Takes the root plus thirteen views, in the same order bind finds them. Being private, it only
   * ever receives views that were all found.
   */
  private ActivityPwdLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPlayVideoPwd, @NonNull LinearLayout llPwdLoginTips,
      @NonNull RelativeLayout pwdLoginBtn, @NonNull ImageView pwdLoginCheck,
      @NonNull ImageView pwdLoginEyes, @NonNull TextView pwdLoginForgetpwd,
      @NonNull EditText pwdLoginInputNumber, @NonNull EditText pwdLoginInputPwd,
      @NonNull TextView pwdLoginNotpwd, @NonNull TextView pwdLoginPrivacy,
      @NonNull RelativeLayout pwdLoginReturn, @NonNull RelativeLayout rlCheckClick,
      @NonNull SrcScrollFrameLayout scrollFramelayout) {
    this.rootView = rootView;
    this.flPlayVideoPwd = flPlayVideoPwd;
    this.llPwdLoginTips = llPwdLoginTips;
    this.pwdLoginBtn = pwdLoginBtn;
    this.pwdLoginCheck = pwdLoginCheck;
    this.pwdLoginEyes = pwdLoginEyes;
    this.pwdLoginForgetpwd = pwdLoginForgetpwd;
    this.pwdLoginInputNumber = pwdLoginInputNumber;
    this.pwdLoginInputPwd = pwdLoginInputPwd;
    this.pwdLoginNotpwd = pwdLoginNotpwd;
    this.pwdLoginPrivacy = pwdLoginPrivacy;
    this.pwdLoginReturn = pwdLoginReturn;
    this.rlCheckClick = rlCheckClick;
    this.scrollFramelayout = scrollFramelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is built without layout params from any container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of parent; adding it to
    // parent is done separately below.
    View root = inflater.inflate(R.layout.activity_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Lookups run from fl_play_video_pwd through scroll_framelayout. When two ids are missing,
    // only the earlier one is reported: a layout lacking both pwd_login_eyes and pwd_login_privacy
    // fails naming pwd_login_eyes.
    missingId: {
      id = R.id.fl_play_video_pwd;
      FrameLayout flPlayVideoPwd = ViewBindings.findChildViewById(rootView, id);
      if (flPlayVideoPwd == null) {
        break missingId;
      }

      id = R.id.ll_pwd_login_tips;
      LinearLayout llPwdLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llPwdLoginTips == null) {
        break missingId;
      }

      id = R.id.pwd_login_btn;
      RelativeLayout pwdLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginBtn == null) {
        break missingId;
      }

      id = R.id.pwd_login_check;
      ImageView pwdLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginCheck == null) {
        break missingId;
      }

      id = R.id.pwd_login_eyes;
      ImageView pwdLoginEyes = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginEyes == null) {
        break missingId;
      }

      id = R.id.pwd_login_forgetpwd;
      TextView pwdLoginForgetpwd = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginForgetpwd == null) {
        break missingId;
      }

      id = R.id.pwd_login_input_number;
      EditText pwdLoginInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginInputNumber == null) {
        break missingId;
      }

      id = R.id.pwd_login_input_pwd;
      EditText pwdLoginInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginInputPwd == null) {
        break missingId;
      }

      id = R.id.pwd_login_notpwd;
      TextView pwdLoginNotpwd = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginNotpwd == null) {
        break missingId;
      }

      id = R.id.pwd_login_privacy;
      TextView pwdLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.pwd_login_return;
      RelativeLayout pwdLoginReturn = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginReturn == null) {
        break missingId;
      }

      id = R.id.rl_check_click;
      RelativeLayout rlCheckClick = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckClick == null) {
        break missingId;
      }

      id = R.id.scroll_framelayout;
      SrcScrollFrameLayout scrollFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollFramelayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; casting a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityPwdLoginBinding((RelativeLayout) rootView, flPlayVideoPwd, llPwdLoginTips,
          pwdLoginBtn, pwdLoginCheck, pwdLoginEyes, pwdLoginForgetpwd, pwdLoginInputNumber,
          pwdLoginInputPwd, pwdLoginNotpwd, pwdLoginPrivacy, pwdLoginReturn, rlCheckClick,
          scrollFramelayout);
    }
    // id still holds the first id not found, and getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
