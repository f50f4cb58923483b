/*
 * Gives the user settings screen typed access to its close ImageView, eleven RelativeLayout rows
 * and an included title header, so no caller has to repeat view lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind can also be called directly on a tree
 * inflated elsewhere. bind resolves every required id under that root and stops at the first one
 * that is absent. The constructor is private, so every instance comes from bind with all fields
 * set, and none of them changes afterwards.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for activity_user_setting_normal, used by UserSettingNormalActivity.
 */
public final class ActivityUserSettingNormalBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; bind casts to LinearLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseAdvert;

  @NonNull
  public final RelativeLayout rlProfileBlacklist;

  @NonNull
  public final RelativeLayout rlSettingAboutUs;

  @NonNull
  public final RelativeLayout rlSettingCancelAccount;

  @NonNull
  public final RelativeLayout rlSettingCharges;

  @NonNull
  public final RelativeLayout rlSettingClear;

  @NonNull
  public final RelativeLayout rlSettingCommonProblem;

  @NonNull
  public final RelativeLayout rlSettingMessagePush;

  @NonNull
  public final RelativeLayout rlSettingPrivacy;

  @NonNull
  public final RelativeLayout rlSettingUpdatePwd;

  @NonNull
  public final RelativeLayout rlSettingUserAgreement;

  @NonNull
  public final RelativeLayout settingLoginOut;

  /**
   * A nested binding built from the view found under user_setting_top, so the header's own
   * children are reached through this object rather than through a plain View field.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding userSettingTop;

  private ActivityUserSettingNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseAdvert, @NonNull RelativeLayout rlProfileBlacklist,
      @NonNull RelativeLayout rlSettingAboutUs, @NonNull RelativeLayout rlSettingCancelAccount,
      @NonNull RelativeLayout rlSettingCharges, @NonNull RelativeLayout rlSettingClear,
      @NonNull RelativeLayout rlSettingCommonProblem, @NonNull RelativeLayout rlSettingMessagePush,
      @NonNull RelativeLayout rlSettingPrivacy, @NonNull RelativeLayout rlSettingUpdatePwd,
      @NonNull RelativeLayout rlSettingUserAgreement, @NonNull RelativeLayout settingLoginOut,
      @NonNull IncludeOneTitleHeadNormalBinding userSettingTop) {
    this.rootView = rootView;
    this.ivCloseAdvert = ivCloseAdvert;
    this.rlProfileBlacklist = rlProfileBlacklist;
    this.rlSettingAboutUs = rlSettingAboutUs;
    this.rlSettingCancelAccount = rlSettingCancelAccount;
    this.rlSettingCharges = rlSettingCharges;
    this.rlSettingClear = rlSettingClear;
    this.rlSettingCommonProblem = rlSettingCommonProblem;
    this.rlSettingMessagePush = rlSettingMessagePush;
    this.rlSettingPrivacy = rlSettingPrivacy;
    this.rlSettingUpdatePwd = rlSettingUpdatePwd;
    this.rlSettingUserAgreement = rlSettingUserAgreement;
    this.settingLoginOut = settingLoginOut;
    this.userSettingTop = userSettingTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, and bind receives that root; any attaching is done by addView below. Here the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_setting_normal, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are searched among the root's descendants in a fixed order, and the first null leaves the
   * labelled block with id still holding that view's id. If rl_setting_charges and
   * rl_setting_clear are both absent, the search stops at charges and only charges is reported.
   */
  @NonNull
  public static ActivityUserSettingNormalBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    missingId: {
      id = R.id.iv_close_advert;
      ImageView ivCloseAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAdvert == null) {
        break missingId;
      }

      id = R.id.rl_profile_blacklist;
      RelativeLayout rlProfileBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileBlacklist == null) {
        break missingId;
      }

      id = R.id.rl_setting_about_us;
      RelativeLayout rlSettingAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_setting_cancel_account;
      RelativeLayout rlSettingCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingCancelAccount == null) {
        break missingId;
      }

      id = R.id.rl_setting_charges;
      RelativeLayout rlSettingCharges = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingCharges == null) {
        break missingId;
      }

      id = R.id.rl_setting_clear;
      RelativeLayout rlSettingClear = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingClear == null) {
        break missingId;
      }

      id = R.id.rl_setting_common_problem;
      RelativeLayout rlSettingCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingCommonProblem == null) {
        break missingId;
      }

      id = R.id.rl_setting_message_push;
      RelativeLayout rlSettingMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingMessagePush == null) {
        break missingId;
      }

      id = R.id.rl_setting_privacy;
      RelativeLayout rlSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_setting_update_pwd;
      RelativeLayout rlSettingUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingUpdatePwd == null) {
        break missingId;
      }

      id = R.id.rl_setting_user_agreement;
      RelativeLayout rlSettingUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingUserAgreement == null) {
        break missingId;
      }

      id = R.id.setting_login_out;
      RelativeLayout settingLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (settingLoginOut == null) {
        break missingId;
      }

      id = R.id.user_setting_top;
      // Looked up as a plain View because it is the root of an included layout; the typed wrapper
      // comes from the nested bind on the next line.
      View userSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (userSettingTop == null) {
        break missingId;
      }
      // The nested bind checks the header's own children and throws its own error if one is
      // missing, before this binding is created.
      IncludeOneTitleHeadNormalBinding binding_userSettingTop = IncludeOneTitleHeadNormalBinding.bind(userSettingTop);

      return new ActivityUserSettingNormalBinding((LinearLayout) rootView, ivCloseAdvert,
          rlProfileBlacklist, rlSettingAboutUs, rlSettingCancelAccount, rlSettingCharges,
          rlSettingClear, rlSettingCommonProblem, rlSettingMessagePush, rlSettingPrivacy,
          rlSettingUpdatePwd, rlSettingUserAgreement, settingLoginOut, binding_userSettingTop);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the missing view; a missing close icon gives a name ending in id/iv_close_advert.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
