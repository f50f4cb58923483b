/*
 * Binds the main profile layout. inflate builds the views from fragment_profile, and bind looks up
 * twenty child views by id. These are image views, LinearLayouts, a RelativeLayout, several
 * TextViews and two views typed only as View. bind freezes them into final public fields next to
 * the LinearLayout root. The fragment then reads these fields to show profile details and wire up
 * taps, and bind throws at once, naming the id, when any one of the twenty is absent.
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
 * Binding for fragment_profile, used by ProfileFragment.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it as a LinearLayout
   * rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only View is required for this id, so the layout can place any widget there without breaking
   * bind.
   */
  @NonNull
  public final View constraintLayout;

  @NonNull
  public final ImageView ivDiscoverSex;

  @NonNull
  public final ImageView ivPronewReality;

  @NonNull
  public final ImageView ivPronewRealname;

  @NonNull
  public final LinearLayout llPronewAuth;

  @NonNull
  public final LinearLayout llPronewCharm;

  @NonNull
  public final LinearLayout llPronewMoney;

  @NonNull
  public final LinearLayout llPronewWallet;

  @NonNull
  public final LinearLayout llPronewWealth;

  @NonNull
  public final ImageView pronewHead;

  @NonNull
  public final TextView pronewNickname;

  /**
   * Also typed as View, so a caller that needs button or image behavior must cast it.
   */
  @NonNull
  public final View pronewSetting;

  @NonNull
  public final RelativeLayout rlDiscoverAge;

  @NonNull
  public final TextView tvDiscoverAge;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIncomeAnalysis;

  @NonNull
  public final TextView tvMyPhoto;

  /**
   * The field name follows the resource id tv_my_vedio, so renaming the id in the layout means
   * renaming this field and its lookup together.
   */
  @NonNull
  public final TextView tvMyVedio;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final TextView tvTaskCenter;

  /**
   * The constructor is private, so only bind can create a binding, and only after all twenty
   * lookups have returned non-null.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull View constraintLayout,
      @NonNull ImageView ivDiscoverSex, @NonNull ImageView ivPronewReality,
      @NonNull ImageView ivPronewRealname, @NonNull LinearLayout llPronewAuth,
      @NonNull LinearLayout llPronewCharm, @NonNull LinearLayout llPronewMoney,
      @NonNull LinearLayout llPronewWallet, @NonNull LinearLayout llPronewWealth,
      @NonNull ImageView pronewHead, @NonNull TextView pronewNickname, @NonNull View pronewSetting,
      @NonNull RelativeLayout rlDiscoverAge, @NonNull TextView tvDiscoverAge,
      @NonNull TextView tvId, @NonNull TextView tvIncomeAnalysis, @NonNull TextView tvMyPhoto,
      @NonNull TextView tvMyVedio, @NonNull TextView tvSayHi, @NonNull TextView tvTaskCenter) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivDiscoverSex = ivDiscoverSex;
    this.ivPronewReality = ivPronewReality;
    this.ivPronewRealname = ivPronewRealname;
    this.llPronewAuth = llPronewAuth;
    this.llPronewCharm = llPronewCharm;
    this.llPronewMoney = llPronewMoney;
    this.llPronewWallet = llPronewWallet;
    this.llPronewWealth = llPronewWealth;
    this.pronewHead = pronewHead;
    this.pronewNickname = pronewNickname;
    this.pronewSetting = pronewSetting;
    this.rlDiscoverAge = rlDiscoverAge;
    this.tvDiscoverAge = tvDiscoverAge;
    this.tvId = tvId;
    this.tvIncomeAnalysis = tvIncomeAnalysis;
    this.tvMyPhoto = tvMyPhoto;
    this.tvMyVedio = tvMyVedio;
    this.tvSayHi = tvSayHi;
    this.tvTaskCenter = tvTaskCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent layout params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root.
    // Attaching at this point would make inflate return the parent, and the LinearLayout cast in
    // bind would fail.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // The lookups run top to bottom, and the first failure stops them, leaving id on that view.
    // For example, a layout that lacks both constraintLayout and tv_task_center reports
    // constraintLayout, because it is checked first, and the other nineteen lookups never run.
    missingId: {
      id = R.id.constraintLayout;
      // The View-typed lookups accept any widget, while each typed lookup below throws a
      // ClassCastException if the widget found under that id has another class.
      View constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_discover_sex;
      ImageView ivDiscoverSex = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverSex == null) {
        break missingId;
      }

      id = R.id.iv_pronew_reality;
      ImageView ivPronewReality = ViewBindings.findChildViewById(rootView, id);
      if (ivPronewReality == null) {
        break missingId;
      }

      id = R.id.iv_pronew_realname;
      ImageView ivPronewRealname = ViewBindings.findChildViewById(rootView, id);
      if (ivPronewRealname == null) {
        break missingId;
      }

      id = R.id.ll_pronew_auth;
      LinearLayout llPronewAuth = ViewBindings.findChildViewById(rootView, id);
      if (llPronewAuth == null) {
        break missingId;
      }

      id = R.id.ll_pronew_charm;
      LinearLayout llPronewCharm = ViewBindings.findChildViewById(rootView, id);
      if (llPronewCharm == null) {
        break missingId;
      }

      id = R.id.ll_pronew_money;
      LinearLayout llPronewMoney = ViewBindings.findChildViewById(rootView, id);
      if (llPronewMoney == null) {
        break missingId;
      }

      id = R.id.ll_pronew_wallet;
      LinearLayout llPronewWallet = ViewBindings.findChildViewById(rootView, id);
      if (llPronewWallet == null) {
        break missingId;
      }

      id = R.id.ll_pronew_wealth;
      LinearLayout llPronewWealth = ViewBindings.findChildViewById(rootView, id);
      if (llPronewWealth == null) {
        break missingId;
      }

      id = R.id.pronew_head;
      ImageView pronewHead = ViewBindings.findChildViewById(rootView, id);
      if (pronewHead == null) {
        break missingId;
      }

      id = R.id.pronew_nickname;
      TextView pronewNickname = ViewBindings.findChildViewById(rootView, id);
      if (pronewNickname == null) {
        break missingId;
      }

      id = R.id.pronew_setting;
      View pronewSetting = ViewBindings.findChildViewById(rootView, id);
      if (pronewSetting == null) {
        break missingId;
      }

      id = R.id.rl_discover_age;
      RelativeLayout rlDiscoverAge = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscoverAge == null) {
        break missingId;
      }

      id = R.id.tv_discover_age;
      TextView tvDiscoverAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverAge == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_income_analysis;
      TextView tvIncomeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_my_photo;
      TextView tvMyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPhoto == null) {
        break missingId;
      }

      id = R.id.tv_my_vedio;
      TextView tvMyVedio = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVedio == null) {
        break missingId;
      }

      id = R.id.tv_say_hi;
      TextView tvSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) {
        break missingId;
      }

      id = R.id.tv_task_center;
      TextView tvTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCenter == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws even though every child was
      // found.
      return new FragmentProfileBinding((LinearLayout) rootView, constraintLayout, ivDiscoverSex,
          ivPronewReality, ivPronewRealname, llPronewAuth, llPronewCharm, llPronewMoney,
          llPronewWallet, llPronewWealth, pronewHead, pronewNickname, pronewSetting, rlDiscoverAge,
          tvDiscoverAge, tvId, tvIncomeAnalysis, tvMyPhoto, tvMyVedio, tvSayHi, tvTaskCenter);
    }
    // The full package:id/entry name from getResourceName makes the message point to the exact id
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
