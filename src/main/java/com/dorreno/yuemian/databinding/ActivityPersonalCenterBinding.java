/*
 * Gives the code that inflates layout activity_personal_center typed, non-null references to its
 * views, so each view is reached through a field instead of an id lookup. Both inflate overloads
 * end in bind. The layout is inflated without attaching, optionally added to a parent, and then
 * handed to bind. bind looks up every required id beneath the root in a fixed order. It then
 * either passes all results to the private constructor or throws a NullPointerException naming the
 * first id it did not find. The binding holds only final references set once, so it keeps pointing
 * at the views that existed when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.profile.widget.CircleImageView;

/**
 * Binding for activity_personal_center, used by PersonalCenterActivity.
 */
public final class ActivityPersonalCenterBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind. It stays private and is reached only through
   * getRoot, which the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPersonalAuth;

  /**
   * Typed as the project's CircleImageView, so the view with id iv_personal_head must be that
   * class. The generic lookup casts to the declared type, so a view of another class fails with a
   * ClassCastException at the assignment in bind rather than coming back as null.
   */
  @NonNull
  public final CircleImageView ivPersonalHead;

  @NonNull
  public final ImageView ivPersonalHeadBig;

  @NonNull
  public final ImageView ivPersonalRealname;

  @NonNull
  public final ImageView ivPersonalVoice;

  @NonNull
  public final LinearLayout llPersonalCall;

  @NonNull
  public final LinearLayout llPersonalChat;

  @NonNull
  public final LinearLayout llPersonalWechat;

  @NonNull
  public final RelativeLayout oneTitleReturn;

  @NonNull
  public final RecyclerView personalCenterDyRv;

  @NonNull
  public final TextView personalCenterDyTv;

  @NonNull
  public final RecyclerView personalCenterGiftRv;

  @NonNull
  public final RecyclerView personalCenterInfoRv;

  @NonNull
  public final ImageView personalCenterMore;

  @NonNull
  public final RecyclerView personalCenterTagRv;

  /**
   * Declared as a plain View, so a view of any class with id personal_center_tag_tip satisfies
   * bind.
   */
  @NonNull
  public final View personalCenterTagTip;

  @NonNull
  public final RecyclerView personalVideoRv;

  @NonNull
  public final TextView personalVideoTv;

  @NonNull
  public final RelativeLayout rlCharmTitle;

  /**
   * Typed LinearLayout, as is rlPersonalVoice, while the other rl fields are RelativeLayout.
   * Changing the class of that element in the layout means changing this type and the matching
   * local in bind together.
   */
  @NonNull
  public final LinearLayout rlPersonalBottom;

  @NonNull
  public final RelativeLayout rlPersonalCenterDy;

  @NonNull
  public final LinearLayout rlPersonalVoice;

  @NonNull
  public final RelativeLayout rlWealthTitle;

  @NonNull
  public final TextView tvCharmTitle;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final TextView tvPersonalAuth;

  @NonNull
  public final TextView tvPersonalCenterGift;

  @NonNull
  public final TextView tvPersonalDistance;

  @NonNull
  public final TextView tvPersonalRealname;

  @NonNull
  public final TextView tvPersonalSign;

  @NonNull
  public final TextView tvPersonalSignTips;

  @NonNull
  public final TextView tvPersonalVoice;

  @NonNull
  public final TextView tvPersonalWechat;

  @NonNull
  public final TextView tvWealthTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument it receives has
   * already been checked non-null. The parameters are positional and many share a type, so the
   * argument list in bind must keep this exact order. Otherwise views land in the wrong fields
   * with no compile error.
   */
  private ActivityPersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPersonalAuth, @NonNull CircleImageView ivPersonalHead,
      @NonNull ImageView ivPersonalHeadBig, @NonNull ImageView ivPersonalRealname,
      @NonNull ImageView ivPersonalVoice, @NonNull LinearLayout llPersonalCall,
      @NonNull LinearLayout llPersonalChat, @NonNull LinearLayout llPersonalWechat,
      @NonNull RelativeLayout oneTitleReturn, @NonNull RecyclerView personalCenterDyRv,
      @NonNull TextView personalCenterDyTv, @NonNull RecyclerView personalCenterGiftRv,
      @NonNull RecyclerView personalCenterInfoRv, @NonNull ImageView personalCenterMore,
      @NonNull RecyclerView personalCenterTagRv, @NonNull View personalCenterTagTip,
      @NonNull RecyclerView personalVideoRv, @NonNull TextView personalVideoTv,
      @NonNull RelativeLayout rlCharmTitle, @NonNull LinearLayout rlPersonalBottom,
      @NonNull RelativeLayout rlPersonalCenterDy, @NonNull LinearLayout rlPersonalVoice,
      @NonNull RelativeLayout rlWealthTitle, @NonNull TextView tvCharmTitle,
      @NonNull TextView tvOneTitle, @NonNull TextView tvPersonalAuth,
      @NonNull TextView tvPersonalCenterGift, @NonNull TextView tvPersonalDistance,
      @NonNull TextView tvPersonalRealname, @NonNull TextView tvPersonalSign,
      @NonNull TextView tvPersonalSignTips, @NonNull TextView tvPersonalVoice,
      @NonNull TextView tvPersonalWechat, @NonNull TextView tvWealthTitle) {
    // Every field is final and assigned only here, so the view references never change after
    // construction.
    this.rootView = rootView;
    this.ivPersonalAuth = ivPersonalAuth;
    this.ivPersonalHead = ivPersonalHead;
    this.ivPersonalHeadBig = ivPersonalHeadBig;
    this.ivPersonalRealname = ivPersonalRealname;
    this.ivPersonalVoice = ivPersonalVoice;
    this.llPersonalCall = llPersonalCall;
    this.llPersonalChat = llPersonalChat;
    this.llPersonalWechat = llPersonalWechat;
    this.oneTitleReturn = oneTitleReturn;
    this.personalCenterDyRv = personalCenterDyRv;
    this.personalCenterDyTv = personalCenterDyTv;
    this.personalCenterGiftRv = personalCenterGiftRv;
    this.personalCenterInfoRv = personalCenterInfoRv;
    this.personalCenterMore = personalCenterMore;
    this.personalCenterTagRv = personalCenterTagRv;
    this.personalCenterTagTip = personalCenterTagTip;
    this.personalVideoRv = personalVideoRv;
    this.personalVideoTv = personalVideoTv;
    this.rlCharmTitle = rlCharmTitle;
    this.rlPersonalBottom = rlPersonalBottom;
    this.rlPersonalCenterDy = rlPersonalCenterDy;
    this.rlPersonalVoice = rlPersonalVoice;
    this.rlWealthTitle = rlWealthTitle;
    this.tvCharmTitle = tvCharmTitle;
    this.tvOneTitle = tvOneTitle;
    this.tvPersonalAuth = tvPersonalAuth;
    this.tvPersonalCenterGift = tvPersonalCenterGift;
    this.tvPersonalDistance = tvPersonalDistance;
    this.tvPersonalRealname = tvPersonalRealname;
    this.tvPersonalSign = tvPersonalSign;
    this.tvPersonalSignTips = tvPersonalSignTips;
    this.tvPersonalVoice = tvPersonalVoice;
    this.tvPersonalWechat = tvPersonalWechat;
    this.tvWealthTitle = tvWealthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received. After the one-argument inflate this root has no parent
    // yet, so the caller must place it into a window or hierarchy itself.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the three-argument overload never calls addView. The
    // root's layout parameters are also not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the inflated root itself
    // rather than the parent. The parent is still passed so the root gets layout parameters suited
    // to it. Attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    // With attachToParent true the parent must be non-null: a null parent makes addView throw a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a view is missing, the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout, itself a LinearLayout, with every listed id
   * somewhere beneath it. The search covers only rootView's subtree, so ids placed elsewhere in a
   * larger tree are not found.
   */
  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // The labeled block works as a jump target. Each failed lookup breaks out with id still
    // holding the id that failed. The block can finish normally only through the return at its
    // end, so reaching the code after the block always means a view was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so each call reports only one
      // missing id. For example, with both iv_personal_voice and tv_one_title absent, the message
      // names iv_personal_voice.
      id = R.id.iv_personal_auth;
      ImageView ivPersonalAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalAuth == null) {
        break missingId;
      }

      id = R.id.iv_personal_head;
      CircleImageView ivPersonalHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalHead == null) {
        break missingId;
      }

      id = R.id.iv_personal_head_big;
      ImageView ivPersonalHeadBig = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalHeadBig == null) {
        break missingId;
      }

      id = R.id.iv_personal_realname;
      ImageView ivPersonalRealname = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalRealname == null) {
        break missingId;
      }

      id = R.id.iv_personal_voice;
      ImageView ivPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalVoice == null) {
        break missingId;
      }

      id = R.id.ll_personal_call;
      LinearLayout llPersonalCall = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalCall == null) {
        break missingId;
      }

      id = R.id.ll_personal_chat;
      LinearLayout llPersonalChat = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalChat == null) {
        break missingId;
      }

      id = R.id.ll_personal_wechat;
      LinearLayout llPersonalWechat = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalWechat == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.personal_center_dy_rv;
      RecyclerView personalCenterDyRv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterDyRv == null) {
        break missingId;
      }

      id = R.id.personal_center_dy_tv;
      TextView personalCenterDyTv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterDyTv == null) {
        break missingId;
      }

      id = R.id.personal_center_gift_rv;
      RecyclerView personalCenterGiftRv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterGiftRv == null) {
        break missingId;
      }

      id = R.id.personal_center_info_rv;
      RecyclerView personalCenterInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterInfoRv == null) {
        break missingId;
      }

      id = R.id.personal_center_more;
      ImageView personalCenterMore = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterMore == null) {
        break missingId;
      }

      id = R.id.personal_center_tag_rv;
      RecyclerView personalCenterTagRv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterTagRv == null) {
        break missingId;
      }

      id = R.id.personal_center_tag_tip;
      View personalCenterTagTip = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterTagTip == null) {
        break missingId;
      }

      id = R.id.personal_video_rv;
      RecyclerView personalVideoRv = ViewBindings.findChildViewById(rootView, id);
      if (personalVideoRv == null) {
        break missingId;
      }

      id = R.id.personal_video_tv;
      TextView personalVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (personalVideoTv == null) {
        break missingId;
      }

      id = R.id.rl_charm_title;
      RelativeLayout rlCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCharmTitle == null) {
        break missingId;
      }

      id = R.id.rl_personal_bottom;
      // The local's declared type sets the cast applied by the generic lookup, so it must match
      // the field's LinearLayout type.
      LinearLayout rlPersonalBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalBottom == null) {
        break missingId;
      }

      id = R.id.rl_personal_center_dy;
      RelativeLayout rlPersonalCenterDy = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalCenterDy == null) {
        break missingId;
      }

      id = R.id.rl_personal_voice;
      LinearLayout rlPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalVoice == null) {
        break missingId;
      }

      id = R.id.rl_wealth_title;
      RelativeLayout rlWealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWealthTitle == null) {
        break missingId;
      }

      id = R.id.tv_charm_title;
      TextView tvCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmTitle == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_personal_auth;
      TextView tvPersonalAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAuth == null) {
        break missingId;
      }

      id = R.id.tv_personal_center_gift;
      TextView tvPersonalCenterGift = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCenterGift == null) {
        break missingId;
      }

      id = R.id.tv_personal_distance;
      TextView tvPersonalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDistance == null) {
        break missingId;
      }

      id = R.id.tv_personal_realname;
      TextView tvPersonalRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalRealname == null) {
        break missingId;
      }

      id = R.id.tv_personal_sign;
      TextView tvPersonalSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSign == null) {
        break missingId;
      }

      id = R.id.tv_personal_sign_tips;
      TextView tvPersonalSignTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSignTips == null) {
        break missingId;
      }

      id = R.id.tv_personal_voice;
      TextView tvPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalVoice == null) {
        break missingId;
      }

      id = R.id.tv_personal_wechat;
      TextView tvPersonalWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalWechat == null) {
        break missingId;
      }

      id = R.id.tv_wealth_title;
      TextView tvWealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthTitle == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed. The cast assumes the root view itself is a
      // LinearLayout, because the lookups checked only views beneath it. Any other root class
      // throws a ClassCastException here.
      return new ActivityPersonalCenterBinding((LinearLayout) rootView, ivPersonalAuth,
          ivPersonalHead, ivPersonalHeadBig, ivPersonalRealname, ivPersonalVoice, llPersonalCall,
          llPersonalChat, llPersonalWechat, oneTitleReturn, personalCenterDyRv, personalCenterDyTv,
          personalCenterGiftRv, personalCenterInfoRv, personalCenterMore, personalCenterTagRv,
          personalCenterTagTip, personalVideoRv, personalVideoTv, rlCharmTitle, rlPersonalBottom,
          rlPersonalCenterDy, rlPersonalVoice, rlWealthTitle, tvCharmTitle, tvOneTitle,
          tvPersonalAuth, tvPersonalCenterGift, tvPersonalDistance, tvPersonalRealname,
          tvPersonalSign, tvPersonalSignTips, tvPersonalVoice, tvPersonalWechat, tvWealthTitle);
    }
    // Turns the numeric id left over from the failed lookup into its full resource name, in the
    // form package:id/name. For example, if tv_wealth_title is the first view missing, the name
    // ends in id/tv_wealth_title. This local named missingId does not clash with the block label
    // of the same name, because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly filled
    // binding. The failure surfaces at the caller's inflate or bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
