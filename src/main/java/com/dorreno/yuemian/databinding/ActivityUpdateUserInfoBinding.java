/*
 * Wraps the views of layout activity_update_user_info in typed final fields, including a nested
 * binding for an included header. The inflate overloads inflate the layout unattached, optionally
 * add it to a parent, and pass the root to bind. bind resolves each required id beneath the root
 * in a fixed order. It turns the include's view into an IncludeOneTitleHeadBinding through that
 * class's own bind, then calls the private constructor. If an id is missing, the process ends
 * instead in a NullPointerException carrying that id's resource name.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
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
 * Binding for activity_update_user_info, used by UpdateUserInfoActivity.
 */
public final class ActivityUpdateUserInfoBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind. It is exposed only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's CircleImageView, so the view with id iv_update_head must be that class.
   * The cast made by the generic lookup fails with a ClassCastException for any other class.
   */
  @NonNull
  public final CircleImageView ivUpdateHead;

  @NonNull
  public final RelativeLayout rlUpdateAffective;

  @NonNull
  public final RelativeLayout rlUpdateAge;

  @NonNull
  public final RelativeLayout rlUpdateEducation;

  @NonNull
  public final RelativeLayout rlUpdateErcode;

  @NonNull
  public final RelativeLayout rlUpdateHead;

  @NonNull
  public final RelativeLayout rlUpdateHeight;

  @NonNull
  public final RelativeLayout rlUpdateJob;

  @NonNull
  public final RelativeLayout rlUpdateMoney;

  @NonNull
  public final RelativeLayout rlUpdateMytag;

  @NonNull
  public final RelativeLayout rlUpdateNickname;

  @NonNull
  public final RelativeLayout rlUpdateSex;

  @NonNull
  public final RelativeLayout rlUpdateSign;

  @NonNull
  public final RelativeLayout rlUpdateVoice;

  @NonNull
  public final RelativeLayout rlUpdateWechatNo;

  @NonNull
  public final RelativeLayout rlUpdateWeight;

  @NonNull
  public final RecyclerView tagInfoRv;

  @NonNull
  public final TextView tvUpdateAffective;

  @NonNull
  public final TextView tvUpdateAge;

  @NonNull
  public final TextView tvUpdateEducation;

  @NonNull
  public final TextView tvUpdateHeight;

  @NonNull
  public final TextView tvUpdateJob;

  @NonNull
  public final TextView tvUpdateLoc;

  @NonNull
  public final TextView tvUpdateMoney;

  @NonNull
  public final TextView tvUpdateMytag;

  /**
   * Filled from its own id, tv_update_mytag2, separate from tvUpdateMytag, and both ids must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextView tvUpdateMytag2;

  @NonNull
  public final TextView tvUpdateNickname;

  @NonNull
  public final TextView tvUpdateNumber;

  @NonNull
  public final TextView tvUpdateSex;

  @NonNull
  public final TextView tvUpdateSign;

  @NonNull
  public final TextView tvUpdateSignContent;

  @NonNull
  public final TextView tvUpdateVoice;

  @NonNull
  public final TextView tvUpdateWechatNo;

  @NonNull
  public final TextView tvUpdateWeight;

  /**
   * Holds the binding object of the included header rather than a View. It is built in bind from
   * the view found under id update_info_top, and the header's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding updateInfoTop;

  /**
   * Private, so instances come only from bind, with every view already checked. Many parameters
   * share the RelativeLayout or TextView type, so the call in bind must list arguments in exactly
   * this order. A swap compiles but binds the wrong views.
   */
  private ActivityUpdateUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUpdateHead, @NonNull RelativeLayout rlUpdateAffective,
      @NonNull RelativeLayout rlUpdateAge, @NonNull RelativeLayout rlUpdateEducation,
      @NonNull RelativeLayout rlUpdateErcode, @NonNull RelativeLayout rlUpdateHead,
      @NonNull RelativeLayout rlUpdateHeight, @NonNull RelativeLayout rlUpdateJob,
      @NonNull RelativeLayout rlUpdateMoney, @NonNull RelativeLayout rlUpdateMytag,
      @NonNull RelativeLayout rlUpdateNickname, @NonNull RelativeLayout rlUpdateSex,
      @NonNull RelativeLayout rlUpdateSign, @NonNull RelativeLayout rlUpdateVoice,
      @NonNull RelativeLayout rlUpdateWechatNo, @NonNull RelativeLayout rlUpdateWeight,
      @NonNull RecyclerView tagInfoRv, @NonNull TextView tvUpdateAffective,
      @NonNull TextView tvUpdateAge, @NonNull TextView tvUpdateEducation,
      @NonNull TextView tvUpdateHeight, @NonNull TextView tvUpdateJob,
      @NonNull TextView tvUpdateLoc, @NonNull TextView tvUpdateMoney,
      @NonNull TextView tvUpdateMytag, @NonNull TextView tvUpdateMytag2,
      @NonNull TextView tvUpdateNickname, @NonNull TextView tvUpdateNumber,
      @NonNull TextView tvUpdateSex, @NonNull TextView tvUpdateSign,
      @NonNull TextView tvUpdateSignContent, @NonNull TextView tvUpdateVoice,
      @NonNull TextView tvUpdateWechatNo, @NonNull TextView tvUpdateWeight,
      @NonNull IncludeOneTitleHeadBinding updateInfoTop) {
    // Every field is final and set only here, so the references are fixed for the binding's
    // lifetime.
    this.rootView = rootView;
    this.ivUpdateHead = ivUpdateHead;
    this.rlUpdateAffective = rlUpdateAffective;
    this.rlUpdateAge = rlUpdateAge;
    this.rlUpdateEducation = rlUpdateEducation;
    this.rlUpdateErcode = rlUpdateErcode;
    this.rlUpdateHead = rlUpdateHead;
    this.rlUpdateHeight = rlUpdateHeight;
    this.rlUpdateJob = rlUpdateJob;
    this.rlUpdateMoney = rlUpdateMoney;
    this.rlUpdateMytag = rlUpdateMytag;
    this.rlUpdateNickname = rlUpdateNickname;
    this.rlUpdateSex = rlUpdateSex;
    this.rlUpdateSign = rlUpdateSign;
    this.rlUpdateVoice = rlUpdateVoice;
    this.rlUpdateWechatNo = rlUpdateWechatNo;
    this.rlUpdateWeight = rlUpdateWeight;
    this.tagInfoRv = tagInfoRv;
    this.tvUpdateAffective = tvUpdateAffective;
    this.tvUpdateAge = tvUpdateAge;
    this.tvUpdateEducation = tvUpdateEducation;
    this.tvUpdateHeight = tvUpdateHeight;
    this.tvUpdateJob = tvUpdateJob;
    this.tvUpdateLoc = tvUpdateLoc;
    this.tvUpdateMoney = tvUpdateMoney;
    this.tvUpdateMytag = tvUpdateMytag;
    this.tvUpdateMytag2 = tvUpdateMytag2;
    this.tvUpdateNickname = tvUpdateNickname;
    this.tvUpdateNumber = tvUpdateNumber;
    this.tvUpdateSex = tvUpdateSex;
    this.tvUpdateSign = tvUpdateSign;
    this.tvUpdateSignContent = tvUpdateSignContent;
    this.tvUpdateVoice = tvUpdateVoice;
    this.tvUpdateWechatNo = tvUpdateWechatNo;
    this.tvUpdateWeight = tvUpdateWeight;
    this.updateInfoTop = updateInfoTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to bind. The one-argument inflate leaves it without a parent, so the
    // caller must attach it.
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean no container is involved, so no addView call can happen on the
    // way to bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs. The parent only supplies the root's layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_update_user_info, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView, and bind never
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws while the root stays added to parent.
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout that is the root of this layout, with every id below
   * present somewhere in its subtree. A single absent id makes the whole call throw.
   */
  @NonNull
  public static ActivityUpdateUserInfoBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Each break leaves the block with id holding the lookup that just failed. Only the return at
    // the end exits normally, so the lines after the block run only for a missing view.
    missingId: {
      // Checks run top to bottom and stop at the first null, so only the earliest missing id is
      // named. For example, if rl_update_age and tv_update_job are both absent, the error names
      // rl_update_age.
      id = R.id.iv_update_head;
      CircleImageView ivUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateHead == null) {
        break missingId;
      }

      id = R.id.rl_update_affective;
      RelativeLayout rlUpdateAffective = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateAffective == null) {
        break missingId;
      }

      id = R.id.rl_update_age;
      RelativeLayout rlUpdateAge = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateAge == null) {
        break missingId;
      }

      id = R.id.rl_update_education;
      RelativeLayout rlUpdateEducation = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateEducation == null) {
        break missingId;
      }

      id = R.id.rl_update_ercode;
      RelativeLayout rlUpdateErcode = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateErcode == null) {
        break missingId;
      }

      id = R.id.rl_update_head;
      RelativeLayout rlUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateHead == null) {
        break missingId;
      }

      id = R.id.rl_update_height;
      RelativeLayout rlUpdateHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateHeight == null) {
        break missingId;
      }

      id = R.id.rl_update_job;
      RelativeLayout rlUpdateJob = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateJob == null) {
        break missingId;
      }

      id = R.id.rl_update_money;
      RelativeLayout rlUpdateMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateMoney == null) {
        break missingId;
      }

      id = R.id.rl_update_mytag;
      RelativeLayout rlUpdateMytag = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateMytag == null) {
        break missingId;
      }

      id = R.id.rl_update_nickname;
      RelativeLayout rlUpdateNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateNickname == null) {
        break missingId;
      }

      id = R.id.rl_update_sex;
      RelativeLayout rlUpdateSex = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateSex == null) {
        break missingId;
      }

      id = R.id.rl_update_sign;
      RelativeLayout rlUpdateSign = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateSign == null) {
        break missingId;
      }

      id = R.id.rl_update_voice;
      RelativeLayout rlUpdateVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateVoice == null) {
        break missingId;
      }

      id = R.id.rl_update_wechat_no;
      RelativeLayout rlUpdateWechatNo = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateWechatNo == null) {
        break missingId;
      }

      id = R.id.rl_update_weight;
      RelativeLayout rlUpdateWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateWeight == null) {
        break missingId;
      }

      // Only the RecyclerView class is checked here. Its adapter and layout manager are left for
      // the code that uses the binding.
      id = R.id.tag_info_rv;
      RecyclerView tagInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (tagInfoRv == null) {
        break missingId;
      }

      id = R.id.tv_update_affective;
      TextView tvUpdateAffective = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAffective == null) {
        break missingId;
      }

      id = R.id.tv_update_age;
      TextView tvUpdateAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAge == null) {
        break missingId;
      }

      id = R.id.tv_update_education;
      TextView tvUpdateEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateEducation == null) {
        break missingId;
      }

      id = R.id.tv_update_height;
      TextView tvUpdateHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateHeight == null) {
        break missingId;
      }

      id = R.id.tv_update_job;
      TextView tvUpdateJob = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateJob == null) {
        break missingId;
      }

      id = R.id.tv_update_loc;
      TextView tvUpdateLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLoc == null) {
        break missingId;
      }

      id = R.id.tv_update_money;
      TextView tvUpdateMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMoney == null) {
        break missingId;
      }

      id = R.id.tv_update_mytag;
      TextView tvUpdateMytag = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMytag == null) {
        break missingId;
      }

      id = R.id.tv_update_mytag2;
      TextView tvUpdateMytag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMytag2 == null) {
        break missingId;
      }

      id = R.id.tv_update_nickname;
      TextView tvUpdateNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNickname == null) {
        break missingId;
      }

      id = R.id.tv_update_number;
      TextView tvUpdateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNumber == null) {
        break missingId;
      }

      id = R.id.tv_update_sex;
      TextView tvUpdateSex = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSex == null) {
        break missingId;
      }

      id = R.id.tv_update_sign;
      TextView tvUpdateSign = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSign == null) {
        break missingId;
      }

      id = R.id.tv_update_sign_content;
      TextView tvUpdateSignContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSignContent == null) {
        break missingId;
      }

      id = R.id.tv_update_voice;
      TextView tvUpdateVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVoice == null) {
        break missingId;
      }

      id = R.id.tv_update_wechat_no;
      TextView tvUpdateWechatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateWechatNo == null) {
        break missingId;
      }

      id = R.id.tv_update_weight;
      TextView tvUpdateWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateWeight == null) {
        break missingId;
      }

      // The include is found as a plain View by the include's id, which comes last in the order. A
      // missing header is therefore reported only when every other view was found.
      id = R.id.update_info_top;
      View updateInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoTop == null) {
        break missingId;
      }
      // Delegates to the nested class's bind, so lookups for the header's views run against the
      // included subtree. This call sits outside any handler, so anything it throws propagates
      // unchanged to the caller of bind.
      IncludeOneTitleHeadBinding binding_updateInfoTop = IncludeOneTitleHeadBinding.bind(updateInfoTop);

      // Passes the nested binding, not the raw include view, into the last parameter. The cast
      // requires the root itself to be a LinearLayout, since the lookups checked only views
      // beneath it.
      return new ActivityUpdateUserInfoBinding((LinearLayout) rootView, ivUpdateHead,
          rlUpdateAffective, rlUpdateAge, rlUpdateEducation, rlUpdateErcode, rlUpdateHead,
          rlUpdateHeight, rlUpdateJob, rlUpdateMoney, rlUpdateMytag, rlUpdateNickname, rlUpdateSex,
          rlUpdateSign, rlUpdateVoice, rlUpdateWechatNo, rlUpdateWeight, tagInfoRv,
          tvUpdateAffective, tvUpdateAge, tvUpdateEducation, tvUpdateHeight, tvUpdateJob,
          tvUpdateLoc, tvUpdateMoney, tvUpdateMytag, tvUpdateMytag2, tvUpdateNickname,
          tvUpdateNumber, tvUpdateSex, tvUpdateSign, tvUpdateSignContent, tvUpdateVoice,
          tvUpdateWechatNo, tvUpdateWeight, binding_updateInfoTop);
    }
    // Converts the numeric id of the failed lookup into its package:id/name resource name. For
    // example, if tv_update_weight is the first one absent, the name ends in id/tv_update_weight.
    // The local shares the label's name legally, because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null guarantees callers never receive a binding with empty
    // fields. The error appears at the inflate or bind call that triggered it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
