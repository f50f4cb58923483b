/*
 * Holds typed references to the views of the activity_dynamic_detail layout, so callers read
 * fields instead of searching the tree. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required id under the root in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name. Only when all 28 lookups succeed does
 * bind call the private constructor, so a returned instance has every field set and a root that is
 * a RelativeLayout. The fields are final and assigned once, and the object keeps no other state.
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

/** 动态详情 */
public final class ActivityDynamicDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which fulfils the ViewBinding contract; it is the
   * same view that was passed to bind, cast to RelativeLayout.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView dynamicDtHead;

  @NonNull public final TextView dynamicDtName;

  @NonNull public final RecyclerView dynamicDtPraiseRv;

  @NonNull public final RecyclerView dynamicDtRv;

  @NonNull public final TextView dynamicDtSplicing;

  /**
   * Unlike the other fields, this is a binding object for an included layout, not a View; its
   * children are reached through that binding's own fields.
   */
  @NonNull public final IncludeOneTitleHeadBinding dynamicTop;

  @NonNull public final ImageView ivDynamicDtContent;

  @NonNull public final ImageView ivDynamicDtDelete;

  @NonNull public final ImageView ivDynamicDtMarks;

  @NonNull public final ImageView ivDynamicDtMsg;

  @NonNull public final ImageView ivDynamicDtName;

  @NonNull public final ImageView ivDynamicDtPraise;

  @NonNull public final ImageView ivDynamicDtReality;

  @NonNull public final ImageView ivDynamicDtReport;

  @NonNull public final ImageView ivDynamicDtSex;

  @NonNull public final ImageView ivDynamicDtStop;

  @NonNull public final LinearLayout llDynamicDtImage;

  @NonNull public final LinearLayout llDynamicDtPraise;

  @NonNull public final LinearLayout llDynamicDtReport;

  @NonNull public final RelativeLayout rlDynamicDtAge;

  @NonNull public final RelativeLayout rlDynamicDtSign;

  @NonNull public final TextView tvDisSignTime;

  @NonNull public final TextView tvDynamicDtAge;

  /** 文字 */
  @NonNull public final TextView tvDynamicDtContent;

  @NonNull public final TextView tvDynamicDtPraise;

  @NonNull public final TextView tvDynamicDtReport;

  @NonNull public final TextView tvDynamicDtSign;

  @NonNull public final TextView tvPraiseSize;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * constructor only stores the references.
   */
  private ActivityDynamicDetailBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView dynamicDtHead,
      @NonNull TextView dynamicDtName,
      @NonNull RecyclerView dynamicDtPraiseRv,
      @NonNull RecyclerView dynamicDtRv,
      @NonNull TextView dynamicDtSplicing,
      @NonNull IncludeOneTitleHeadBinding dynamicTop,
      @NonNull ImageView ivDynamicDtContent,
      @NonNull ImageView ivDynamicDtDelete,
      @NonNull ImageView ivDynamicDtMarks,
      @NonNull ImageView ivDynamicDtMsg,
      @NonNull ImageView ivDynamicDtName,
      @NonNull ImageView ivDynamicDtPraise,
      @NonNull ImageView ivDynamicDtReality,
      @NonNull ImageView ivDynamicDtReport,
      @NonNull ImageView ivDynamicDtSex,
      @NonNull ImageView ivDynamicDtStop,
      @NonNull LinearLayout llDynamicDtImage,
      @NonNull LinearLayout llDynamicDtPraise,
      @NonNull LinearLayout llDynamicDtReport,
      @NonNull RelativeLayout rlDynamicDtAge,
      @NonNull RelativeLayout rlDynamicDtSign,
      @NonNull TextView tvDisSignTime,
      @NonNull TextView tvDynamicDtAge,
      @NonNull TextView tvDynamicDtContent,
      @NonNull TextView tvDynamicDtPraise,
      @NonNull TextView tvDynamicDtReport,
      @NonNull TextView tvDynamicDtSign,
      @NonNull TextView tvPraiseSize) {
    this.rootView = rootView;
    this.dynamicDtHead = dynamicDtHead;
    this.dynamicDtName = dynamicDtName;
    this.dynamicDtPraiseRv = dynamicDtPraiseRv;
    this.dynamicDtRv = dynamicDtRv;
    this.dynamicDtSplicing = dynamicDtSplicing;
    this.dynamicTop = dynamicTop;
    this.ivDynamicDtContent = ivDynamicDtContent;
    this.ivDynamicDtDelete = ivDynamicDtDelete;
    this.ivDynamicDtMarks = ivDynamicDtMarks;
    this.ivDynamicDtMsg = ivDynamicDtMsg;
    this.ivDynamicDtName = ivDynamicDtName;
    this.ivDynamicDtPraise = ivDynamicDtPraise;
    this.ivDynamicDtReality = ivDynamicDtReality;
    this.ivDynamicDtReport = ivDynamicDtReport;
    this.ivDynamicDtSex = ivDynamicDtSex;
    this.ivDynamicDtStop = ivDynamicDtStop;
    this.llDynamicDtImage = llDynamicDtImage;
    this.llDynamicDtPraise = llDynamicDtPraise;
    this.llDynamicDtReport = llDynamicDtReport;
    this.rlDynamicDtAge = rlDynamicDtAge;
    this.rlDynamicDtSign = rlDynamicDtSign;
    this.tvDisSignTime = tvDisSignTime;
    this.tvDynamicDtAge = tvDynamicDtAge;
    this.tvDynamicDtContent = tvDynamicDtContent;
    this.tvDynamicDtPraise = tvDynamicDtPraise;
    this.tvDynamicDtReport = tvDynamicDtReport;
    this.tvDynamicDtSign = tvDynamicDtSign;
    this.tvPraiseSize = tvPraiseSize;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and false mean the root gets no layout params from a container and is not
   * attached anywhere; the caller must place it.
   */
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root's layout attributes are resolved against that
    // parent's LayoutParams type. attachToRoot is false, so inflate returns the layout's own root
    // rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's root. Passing true
    // with a null parent throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the lookups run after root is already in parent, so a missing
    // view throws with root still added.
    return bind(root);
  }

  /**
   * Also usable on a view tree obtained another way. rootView must be the layout's RelativeLayout
   * root, and every required id must exist below it.
   */
  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dynamic_dt_head;
      // Returns null when no descendant has this id. The generic result is cast to the declared
      // type on assignment, so a view with this id but of another class throws ClassCastException
      // instead of reaching the null check.
      ImageView dynamicDtHead = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDtHead == null) {
        break missingId;
      }

      id = R.id.dynamic_dt_name;
      TextView dynamicDtName = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDtName == null) {
        break missingId;
      }

      id = R.id.dynamic_dt_praise_rv;
      RecyclerView dynamicDtPraiseRv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDtPraiseRv == null) {
        break missingId;
      }

      id = R.id.dynamic_dt_rv;
      RecyclerView dynamicDtRv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDtRv == null) {
        break missingId;
      }

      id = R.id.dynamic_dt_splicing;
      TextView dynamicDtSplicing = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDtSplicing == null) {
        break missingId;
      }

      id = R.id.dynamic_top;
      // Fetched as a plain View because the include's own binding decides the types of its
      // children.
      View dynamicTop = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTop == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so any exception from
      // IncludeOneTitleHeadBinding.bind takes precedence over a view that is missing further down
      // the list.
      IncludeOneTitleHeadBinding binddynamicTop = IncludeOneTitleHeadBinding.bind(dynamicTop);

      id = R.id.iv_dynamic_dt_content;
      ImageView ivDynamicDtContent = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtContent == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_delete;
      ImageView ivDynamicDtDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtDelete == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_marks;
      ImageView ivDynamicDtMarks = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtMarks == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_msg;
      ImageView ivDynamicDtMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtMsg == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_name;
      ImageView ivDynamicDtName = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtName == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_praise;
      ImageView ivDynamicDtPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtPraise == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_reality;
      ImageView ivDynamicDtReality = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtReality == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_report;
      ImageView ivDynamicDtReport = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtReport == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_sex;
      ImageView ivDynamicDtSex = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtSex == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_stop;
      ImageView ivDynamicDtStop = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtStop == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_dt_image;
      LinearLayout llDynamicDtImage = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicDtImage == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_dt_praise;
      LinearLayout llDynamicDtPraise = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicDtPraise == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_dt_report;
      LinearLayout llDynamicDtReport = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicDtReport == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_dt_age;
      RelativeLayout rlDynamicDtAge = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicDtAge == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_dt_sign;
      RelativeLayout rlDynamicDtSign = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicDtSign == null) {
        break missingId;
      }

      id = R.id.tv_dis_sign_time;
      TextView tvDisSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisSignTime == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dt_age;
      TextView tvDynamicDtAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDtAge == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dt_content;
      TextView tvDynamicDtContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDtContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dt_praise;
      TextView tvDynamicDtPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDtPraise == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dt_report;
      TextView tvDynamicDtReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDtReport == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dt_sign;
      TextView tvDynamicDtSign = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDtSign == null) {
        break missingId;
      }

      id = R.id.tv_praise_size;
      TextView tvPraiseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseSize == null) {
        break missingId;
      }

      // Reached only after all 28 lookups and the include binding succeed. The root cast comes
      // last, so a root of another type throws ClassCastException only once every child was found.
      // Arguments must follow the constructor's parameter order; many share a type (ten
      // ImageViews, seven TextViews), so swapping two still compiles.
      return new ActivityDynamicDetailBinding((RelativeLayout) rootView, dynamicDtHead,
          dynamicDtName, dynamicDtPraiseRv, dynamicDtRv, dynamicDtSplicing, binddynamicTop,
          ivDynamicDtContent, ivDynamicDtDelete, ivDynamicDtMarks, ivDynamicDtMsg, ivDynamicDtName,
          ivDynamicDtPraise, ivDynamicDtReality, ivDynamicDtReport, ivDynamicDtSex, ivDynamicDtStop,
          llDynamicDtImage, llDynamicDtPraise, llDynamicDtReport, rlDynamicDtAge, rlDynamicDtSign,
          tvDisSignTime, tvDynamicDtAge, tvDynamicDtContent, tvDynamicDtPraise, tvDynamicDtReport,
          tvDynamicDtSign, tvPraiseSize);
    }
    // id still holds the lookup that failed. getResourceName turns it into "package:type/entry"
    // text, e.g. "com.dorreno.yuemian:id/dynamic_dt_head" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported because later ids are never checked; after that view
    // is restored, the next run can fail on another id further down.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
