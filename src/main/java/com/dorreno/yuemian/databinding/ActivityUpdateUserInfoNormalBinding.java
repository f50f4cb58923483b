/*
 * Wraps the activity_update_user_info_normal layout so callers reach each of its required views
 * through typed final fields instead of repeated id lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up every id in a fixed order, and the private
 * constructor only stores what bind found. A binding therefore exists only when every listed view
 * was present, and the first absent one makes bind throw. The nested updateInfoTop binding is
 * built from the included layout's root during the same bind call.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.profile.widget.CircleImageView;

public final class ActivityUpdateUserInfoNormalBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every view field is final and set once by the constructor, so a binding cannot be re-pointed
   * at another tree; after re-inflating, a new bind call is needed.
   */
  @NonNull
  public final ImageView imgUpdateNumber;

  /**
   * Typed as the app's CircleImageView, so the view under iv_update_head must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUpdateHead;

  /**
   * The rl_update_* containers are plain RelativeLayouts; this class only finds them, and any
   * click handling or visibility changes are set by the caller.
   */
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
  public final RelativeLayout rlUpdateLoc;

  @NonNull
  public final RelativeLayout rlUpdateMoney;

  @NonNull
  public final RelativeLayout rlUpdateMytag;

  @NonNull
  public final RelativeLayout rlUpdateNickname;

  @NonNull
  public final RelativeLayout rlUpdateNumber;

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

  /**
   * bind only finds this RecyclerView; its adapter and layout manager are not touched here and
   * must be set by the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView tagInfoRv;

  /**
   * The tv_update_* TextViews are located the same way as the containers; their text is whatever
   * the layout declares until a caller sets it.
   */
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
   * Holds a nested binding object rather than a View; bind builds it from the view found under
   * update_info_top.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding updateInfoTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityUpdateUserInfoNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgUpdateNumber, @NonNull CircleImageView ivUpdateHead,
      @NonNull RelativeLayout rlUpdateAffective, @NonNull RelativeLayout rlUpdateAge,
      @NonNull RelativeLayout rlUpdateEducation, @NonNull RelativeLayout rlUpdateErcode,
      @NonNull RelativeLayout rlUpdateHead, @NonNull RelativeLayout rlUpdateHeight,
      @NonNull RelativeLayout rlUpdateJob, @NonNull RelativeLayout rlUpdateLoc,
      @NonNull RelativeLayout rlUpdateMoney, @NonNull RelativeLayout rlUpdateMytag,
      @NonNull RelativeLayout rlUpdateNickname, @NonNull RelativeLayout rlUpdateNumber,
      @NonNull RelativeLayout rlUpdateSex, @NonNull RelativeLayout rlUpdateSign,
      @NonNull RelativeLayout rlUpdateVoice, @NonNull RelativeLayout rlUpdateWechatNo,
      @NonNull RelativeLayout rlUpdateWeight, @NonNull RecyclerView tagInfoRv,
      @NonNull TextView tvUpdateAffective, @NonNull TextView tvUpdateAge,
      @NonNull TextView tvUpdateEducation, @NonNull TextView tvUpdateHeight,
      @NonNull TextView tvUpdateJob, @NonNull TextView tvUpdateLoc, @NonNull TextView tvUpdateMoney,
      @NonNull TextView tvUpdateMytag, @NonNull TextView tvUpdateMytag2,
      @NonNull TextView tvUpdateNickname, @NonNull TextView tvUpdateNumber,
      @NonNull TextView tvUpdateSex, @NonNull TextView tvUpdateSign,
      @NonNull TextView tvUpdateSignContent, @NonNull TextView tvUpdateVoice,
      @NonNull TextView tvUpdateWechatNo, @NonNull TextView tvUpdateWeight,
      @NonNull IncludeOneTitleHeadNormalBinding updateInfoTop) {
    this.rootView = rootView;
    this.imgUpdateNumber = imgUpdateNumber;
    this.ivUpdateHead = ivUpdateHead;
    this.rlUpdateAffective = rlUpdateAffective;
    this.rlUpdateAge = rlUpdateAge;
    this.rlUpdateEducation = rlUpdateEducation;
    this.rlUpdateErcode = rlUpdateErcode;
    this.rlUpdateHead = rlUpdateHead;
    this.rlUpdateHeight = rlUpdateHeight;
    this.rlUpdateJob = rlUpdateJob;
    this.rlUpdateLoc = rlUpdateLoc;
    this.rlUpdateMoney = rlUpdateMoney;
    this.rlUpdateMytag = rlUpdateMytag;
    this.rlUpdateNickname = rlUpdateNickname;
    this.rlUpdateNumber = rlUpdateNumber;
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
  public RelativeLayout getRoot() {
    // Returns the stored root reference itself, the same view bind received or inflate created.
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive the root's LayoutParams from, and the
   * root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityUpdateUserInfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserInfoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching. The parent is still given so the root
    // gets LayoutParams suited to it, while the addView below does the attaching. This way the
    // returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_update_user_info_normal, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a root that was inflated elsewhere; it must be a RelativeLayout containing
   * every required id, or this throws.
   */
  @NonNull
  public static ActivityUpdateUserInfoNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are absent
    // only the earliest in this sequence is reported. For example, if both tv_update_age and
    // tv_update_weight are gone, the message names tv_update_age.
    missingId: {
      id = R.id.img_update_number;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view of the wrong class under this id throws
      // ClassCastException here rather than the missing-view exception.
      ImageView imgUpdateNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdateNumber == null) {
        break missingId;
      }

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

      id = R.id.rl_update_loc;
      RelativeLayout rlUpdateLoc = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateLoc == null) {
        break missingId;
      }

      id = R.id.rl_update_money;
      RelativeLayout rlUpdateMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateMoney == null) {
        break missingId;
      }

      // Each check repeats the same pattern: set id first, then look up, so a break always leaves
      // id matching the view that failed.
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

      id = R.id.rl_update_number;
      RelativeLayout rlUpdateNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateNumber == null) {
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

      id = R.id.tag_info_rv;
      RecyclerView tagInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (tagInfoRv == null) {
        break missingId;
      }

      // The TextView lookups begin only after every RelativeLayout and the RecyclerView were
      // found, so a missing TextView is never reported while a container is also missing.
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

      // tv_update_mytag2 is a separate id from tv_update_mytag and is required just the same;
      // dropping it from the layout makes bind throw.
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

      // tv_update_sign_content is checked independently of tv_update_sign; both must be present.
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

      // The include is looked up as a plain View because only its root is needed here; its own
      // child views are resolved by the nested bind below.
      id = R.id.update_info_top;
      View updateInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoTop == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates out of this method unchanged, and
      // the outer binding is never built.
      IncludeOneTitleHeadNormalBinding binding_updateInfoTop = IncludeOneTitleHeadNormalBinding.bind(updateInfoTop);

      // rootView is cast only after all lookups succeed, so a root of another class fails with
      // ClassCastException only once every child was found.
      return new ActivityUpdateUserInfoNormalBinding((RelativeLayout) rootView, imgUpdateNumber,
          ivUpdateHead, rlUpdateAffective, rlUpdateAge, rlUpdateEducation, rlUpdateErcode,
          rlUpdateHead, rlUpdateHeight, rlUpdateJob, rlUpdateLoc, rlUpdateMoney, rlUpdateMytag,
          rlUpdateNickname, rlUpdateNumber, rlUpdateSex, rlUpdateSign, rlUpdateVoice,
          rlUpdateWechatNo, rlUpdateWeight, tagInfoRv, tvUpdateAffective, tvUpdateAge,
          tvUpdateEducation, tvUpdateHeight, tvUpdateJob, tvUpdateLoc, tvUpdateMoney, tvUpdateMytag,
          tvUpdateMytag2, tvUpdateNickname, tvUpdateNumber, tvUpdateSex, tvUpdateSign,
          tvUpdateSignContent, tvUpdateVoice, tvUpdateWechatNo, tvUpdateWeight, binding_updateInfoTop);
    }
    // Reached only through a break, so id always holds a resource from R. The name comes back
    // qualified, for example "com.dorreno.yuemian:id/tv_update_age". This local shares the label's
    // name, but labels and variables live in separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind whether it was called directly or through inflate, so a layout lacking any
    // required id never yields a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
