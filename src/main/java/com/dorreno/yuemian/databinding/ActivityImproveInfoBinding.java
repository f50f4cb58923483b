/*
 * Wraps the activity_improve_info layout, which holds twenty views: two AppCompatTextViews, three
 * AppCompatEditTexts, six TextViews, one plain View, four ImageViews, two RelativeLayouts and two
 * LinearLayouts. inflate builds the tree from the layout resource and passes its root to bind.
 * bind looks up each view under that root and hands all twenty to the private constructor. Every
 * lookup must succeed; the first id not found aborts binding with a NullPointerException naming
 * it. The binding keeps only references and sets no listeners, text or state on any view.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for activity_improve_info, used by ImproveInfo2Activity.
 */
public final class ActivityImproveInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatTextView, unlike the three AppCompatEditText fields after it, so only TextView
   * methods are available through this field.
   */
  @NonNull
  public final AppCompatTextView etImproveCity;

  @NonNull
  public final AppCompatEditText etImproveInvoteCode;

  @NonNull
  public final AppCompatEditText etImproveNameInput;

  @NonNull
  public final AppCompatEditText etImproveWechatNo;

  @NonNull
  public final TextView femaleAvatarTip;

  @NonNull
  public final TextView femaleWechatNoTip;

  /**
   * A plain View, so whatever widget the layout puts under improve_return is accepted without a
   * class check.
   */
  @NonNull
  public final View improveReturn;

  @NonNull
  public final ImageView improveUserHead;

  @NonNull
  public final ImageView improveUserState;

  @NonNull
  public final ImageView ivImproveMan;

  @NonNull
  public final ImageView ivImproveWoman;

  /**
   * Also an AppCompatTextView. Field types follow the widget looked up, not a shared prefix:
   * rlImproveBtn is a TextView, and rlImproveMan and rlImproveWoman are LinearLayouts.
   */
  @NonNull
  public final AppCompatTextView rlImproveAge;

  @NonNull
  public final TextView rlImproveBtn;

  @NonNull
  public final RelativeLayout rlImproveHead;

  @NonNull
  public final LinearLayout rlImproveMan;

  @NonNull
  public final RelativeLayout rlImproveRandomName;

  @NonNull
  public final LinearLayout rlImproveWoman;

  @NonNull
  public final TextView tvImproveAge;

  @NonNull
  public final TextView tvImproveMan;

  @NonNull
  public final TextView tvImproveWoman;

  private ActivityImproveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView etImproveCity, @NonNull AppCompatEditText etImproveInvoteCode,
      @NonNull AppCompatEditText etImproveNameInput, @NonNull AppCompatEditText etImproveWechatNo,
      @NonNull TextView femaleAvatarTip, @NonNull TextView femaleWechatNoTip,
      @NonNull View improveReturn, @NonNull ImageView improveUserHead,
      @NonNull ImageView improveUserState, @NonNull ImageView ivImproveMan,
      @NonNull ImageView ivImproveWoman, @NonNull AppCompatTextView rlImproveAge,
      @NonNull TextView rlImproveBtn, @NonNull RelativeLayout rlImproveHead,
      @NonNull LinearLayout rlImproveMan, @NonNull RelativeLayout rlImproveRandomName,
      @NonNull LinearLayout rlImproveWoman, @NonNull TextView tvImproveAge,
      @NonNull TextView tvImproveMan, @NonNull TextView tvImproveWoman) {
    this.rootView = rootView;
    this.etImproveCity = etImproveCity;
    this.etImproveInvoteCode = etImproveInvoteCode;
    this.etImproveNameInput = etImproveNameInput;
    this.etImproveWechatNo = etImproveWechatNo;
    this.femaleAvatarTip = femaleAvatarTip;
    this.femaleWechatNoTip = femaleWechatNoTip;
    this.improveReturn = improveReturn;
    this.improveUserHead = improveUserHead;
    this.improveUserState = improveUserState;
    this.ivImproveMan = ivImproveMan;
    this.ivImproveWoman = ivImproveWoman;
    this.rlImproveAge = rlImproveAge;
    this.rlImproveBtn = rlImproveBtn;
    this.rlImproveHead = rlImproveHead;
    this.rlImproveMan = rlImproveMan;
    this.rlImproveRandomName = rlImproveRandomName;
    this.rlImproveWoman = rlImproveWoman;
    this.tvImproveAge = tvImproveAge;
    this.tvImproveMan = tvImproveMan;
    this.tvImproveWoman = tvImproveWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater applies none of the root's layout_ attributes,
    // since it has no container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters and false stops the inflater attaching; attaching
    // is done next, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_improve_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImproveInfoBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was
    // absent. Views after the first missing one are never looked up.
    missingId: {
      id = R.id.et_improve_city;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // different widget class under this id throws ClassCastException here rather than reporting
      // a missing view.
      AppCompatTextView etImproveCity = ViewBindings.findChildViewById(rootView, id);
      if (etImproveCity == null) {
        break missingId;
      }

      id = R.id.et_improve_invote_code;
      AppCompatEditText etImproveInvoteCode = ViewBindings.findChildViewById(rootView, id);
      if (etImproveInvoteCode == null) {
        break missingId;
      }

      id = R.id.et_improve_name_input;
      AppCompatEditText etImproveNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etImproveNameInput == null) {
        break missingId;
      }

      id = R.id.et_improve_wechat_no;
      AppCompatEditText etImproveWechatNo = ViewBindings.findChildViewById(rootView, id);
      if (etImproveWechatNo == null) {
        break missingId;
      }

      id = R.id.female_avatar_tip;
      TextView femaleAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (femaleAvatarTip == null) {
        break missingId;
      }

      id = R.id.female_wechat_no_tip;
      TextView femaleWechatNoTip = ViewBindings.findChildViewById(rootView, id);
      if (femaleWechatNoTip == null) {
        break missingId;
      }

      id = R.id.improve_return;
      // Plain View target, so this lookup cannot fail on a class mismatch, only on absence.
      View improveReturn = ViewBindings.findChildViewById(rootView, id);
      if (improveReturn == null) {
        break missingId;
      }

      id = R.id.improve_user_head;
      ImageView improveUserHead = ViewBindings.findChildViewById(rootView, id);
      if (improveUserHead == null) {
        break missingId;
      }

      id = R.id.improve_user_state;
      ImageView improveUserState = ViewBindings.findChildViewById(rootView, id);
      if (improveUserState == null) {
        break missingId;
      }

      id = R.id.iv_improve_man;
      ImageView ivImproveMan = ViewBindings.findChildViewById(rootView, id);
      if (ivImproveMan == null) {
        break missingId;
      }

      id = R.id.iv_improve_woman;
      ImageView ivImproveWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivImproveWoman == null) {
        break missingId;
      }

      id = R.id.rl_improve_age;
      AppCompatTextView rlImproveAge = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveAge == null) {
        break missingId;
      }

      id = R.id.rl_improve_btn;
      TextView rlImproveBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveBtn == null) {
        break missingId;
      }

      id = R.id.rl_improve_head;
      RelativeLayout rlImproveHead = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveHead == null) {
        break missingId;
      }

      id = R.id.rl_improve_man;
      LinearLayout rlImproveMan = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveMan == null) {
        break missingId;
      }

      id = R.id.rl_improve_random_name;
      RelativeLayout rlImproveRandomName = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveRandomName == null) {
        break missingId;
      }

      id = R.id.rl_improve_woman;
      LinearLayout rlImproveWoman = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveWoman == null) {
        break missingId;
      }

      id = R.id.tv_improve_age;
      TextView tvImproveAge = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveAge == null) {
        break missingId;
      }

      id = R.id.tv_improve_man;
      TextView tvImproveMan = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveMan == null) {
        break missingId;
      }

      id = R.id.tv_improve_woman;
      TextView tvImproveWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveWoman == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Six TextView fields, four
      // ImageViews and three AppCompatEditTexts share types, so swapping two of them would still
      // compile and bind the wrong views. The root cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ActivityImproveInfoBinding((LinearLayout) rootView, etImproveCity,
          etImproveInvoteCode, etImproveNameInput, etImproveWechatNo, femaleAvatarTip,
          femaleWechatNoTip, improveReturn, improveUserHead, improveUserState, ivImproveMan,
          ivImproveWoman, rlImproveAge, rlImproveBtn, rlImproveHead, rlImproveMan,
          rlImproveRandomName, rlImproveWoman, tvImproveAge, tvImproveMan, tvImproveWoman);
    }
    // With et_improve_city missing, id still holds R.id.et_improve_city from the first step, and
    // the message ends in com.dorreno.yuemian:id/et_improve_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
