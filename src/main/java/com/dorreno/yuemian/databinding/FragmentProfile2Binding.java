/*
 * Binds the second profile layout. inflate turns fragment_profile2 into a view tree and passes the
 * root to bind. bind resolves seventeen views in a fixed order: eight LinearLayouts, three
 * ImageViews, three TextViews, two plain Views, plus a ViewPager2 and a TabLayout. It keeps all of
 * them in final public fields next to the LinearLayout root. A fragment reads the fields to fill
 * in profile data and attach listeners, and a missing id fails early at bind time rather than as a
 * null later.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yuemian.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_profile2, used by Profile2Fragment.
 */
public final class FragmentProfile2Binding implements ViewBinding {
  /**
   * The root is stored privately and exposed only through getRoot, whose return type is narrowed
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPronewAge;

  @NonNull
  public final LinearLayout llPronewCharm;

  @NonNull
  public final LinearLayout llPronewCity;

  @NonNull
  public final LinearLayout llPronewInvote;

  @NonNull
  public final LinearLayout llPronewMoney;

  @NonNull
  public final LinearLayout llPronewStrategy;

  @NonNull
  public final LinearLayout llPronewWallet;

  @NonNull
  public final LinearLayout llPronewWealth;

  /**
   * The pager and the tab strip below are separate fields. Any linking of tabs to pages has to be
   * done by the caller, since nothing here does it.
   */
  @NonNull
  public final ViewPager2 myAtlasVp2;

  @NonNull
  public final ImageView proNewBigHead;

  @NonNull
  public final TextView pronewAge;

  @NonNull
  public final TextView pronewCity;

  @NonNull
  public final ImageView pronewHead;

  @NonNull
  public final TextView pronewNickname;

  /**
   * This field and pronewSetting are typed only as View, so the layout may use any widget for
   * these ids. A caller that needs a subtype has to cast it.
   */
  @NonNull
  public final View pronewPen;

  @NonNull
  public final View pronewSetting;

  @NonNull
  public final TabLayout userAtlasTab;

  /**
   * The constructor is private, so a binding exists only when bind has found all seventeen views;
   * the non-null markers on the fields depend on that.
   */
  private FragmentProfile2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivPronewAge,
      @NonNull LinearLayout llPronewCharm, @NonNull LinearLayout llPronewCity,
      @NonNull LinearLayout llPronewInvote, @NonNull LinearLayout llPronewMoney,
      @NonNull LinearLayout llPronewStrategy, @NonNull LinearLayout llPronewWallet,
      @NonNull LinearLayout llPronewWealth, @NonNull ViewPager2 myAtlasVp2,
      @NonNull ImageView proNewBigHead, @NonNull TextView pronewAge, @NonNull TextView pronewCity,
      @NonNull ImageView pronewHead, @NonNull TextView pronewNickname, @NonNull View pronewPen,
      @NonNull View pronewSetting, @NonNull TabLayout userAtlasTab) {
    this.rootView = rootView;
    this.ivPronewAge = ivPronewAge;
    this.llPronewCharm = llPronewCharm;
    this.llPronewCity = llPronewCity;
    this.llPronewInvote = llPronewInvote;
    this.llPronewMoney = llPronewMoney;
    this.llPronewStrategy = llPronewStrategy;
    this.llPronewWallet = llPronewWallet;
    this.llPronewWealth = llPronewWealth;
    this.myAtlasVp2 = myAtlasVp2;
    this.proNewBigHead = proNewBigHead;
    this.pronewAge = pronewAge;
    this.pronewCity = pronewCity;
    this.pronewHead = pronewHead;
    this.pronewNickname = pronewNickname;
    this.pronewPen = pronewPen;
    this.pronewSetting = pronewSetting;
    this.userAtlasTab = userAtlasTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfile2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is passed on purpose even when attaching. With true, the inflater would
    // return the parent rather than the layout root, and the cast in bind would then break.
    View root = inflater.inflate(R.layout.fragment_profile2, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true; otherwise a
      // NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfile2Binding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Each lookup overwrites id before searching, so after a break id names the first absent view
    // in this order. For example, if pronew_city and user_atlas_tab are both absent, the eleven
    // lookups before pronew_city succeed, pronew_city fails, and user_atlas_tab is never checked.
    missingId: {
      id = R.id.iv_pronew_age;
      ImageView ivPronewAge = ViewBindings.findChildViewById(rootView, id);
      if (ivPronewAge == null) {
        break missingId;
      }

      id = R.id.ll_pronew_charm;
      LinearLayout llPronewCharm = ViewBindings.findChildViewById(rootView, id);
      if (llPronewCharm == null) {
        break missingId;
      }

      id = R.id.ll_pronew_city;
      LinearLayout llPronewCity = ViewBindings.findChildViewById(rootView, id);
      if (llPronewCity == null) {
        break missingId;
      }

      id = R.id.ll_pronew_invote;
      LinearLayout llPronewInvote = ViewBindings.findChildViewById(rootView, id);
      if (llPronewInvote == null) {
        break missingId;
      }

      id = R.id.ll_pronew_money;
      LinearLayout llPronewMoney = ViewBindings.findChildViewById(rootView, id);
      if (llPronewMoney == null) {
        break missingId;
      }

      id = R.id.ll_pronew_strategy;
      LinearLayout llPronewStrategy = ViewBindings.findChildViewById(rootView, id);
      if (llPronewStrategy == null) {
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

      id = R.id.my_atlas_vp2;
      ViewPager2 myAtlasVp2 = ViewBindings.findChildViewById(rootView, id);
      if (myAtlasVp2 == null) {
        break missingId;
      }

      id = R.id.pro_new_big_head;
      ImageView proNewBigHead = ViewBindings.findChildViewById(rootView, id);
      if (proNewBigHead == null) {
        break missingId;
      }

      id = R.id.pronew_age;
      TextView pronewAge = ViewBindings.findChildViewById(rootView, id);
      if (pronewAge == null) {
        break missingId;
      }

      id = R.id.pronew_city;
      TextView pronewCity = ViewBindings.findChildViewById(rootView, id);
      if (pronewCity == null) {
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

      id = R.id.pronew_pen;
      // findChildViewById is generic in its return type, so assigning to View accepts any widget,
      // while the typed lookups above fail with a ClassCastException if the widget type differs.
      View pronewPen = ViewBindings.findChildViewById(rootView, id);
      if (pronewPen == null) {
        break missingId;
      }

      id = R.id.pronew_setting;
      View pronewSetting = ViewBindings.findChildViewById(rootView, id);
      if (pronewSetting == null) {
        break missingId;
      }

      id = R.id.user_atlas_tab;
      TabLayout userAtlasTab = ViewBindings.findChildViewById(rootView, id);
      if (userAtlasTab == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root makes this throw
      // after all lookups have already succeeded.
      return new FragmentProfile2Binding((LinearLayout) rootView, ivPronewAge, llPronewCharm,
          llPronewCity, llPronewInvote, llPronewMoney, llPronewStrategy, llPronewWallet,
          llPronewWealth, myAtlasVp2, proNewBigHead, pronewAge, pronewCity, pronewHead,
          pronewNickname, pronewPen, pronewSetting, userAtlasTab);
    }
    // getResourceName gives the package:id/entry form, which makes the message point straight at
    // the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
