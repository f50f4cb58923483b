/*
 * Binds the activity_dynamic_detail_normal layout in the same way as the full detail binding, but
 * with ten lookups. Three of them return included subtrees (dynamic_top, line_foot, line_head),
 * which are wrapped in their own binding classes rather than stored as Views. inflate hands the
 * tree to bind, which checks the ids in order and throws with the name of the first one that is
 * absent. A returned instance therefore always has all ten members set.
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
public final class ActivityDynamicDetailNormalBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final RecyclerView dynamicDtPraiseRv;

  @NonNull public final RecyclerView dynamicDtRv;

  /**
   * Uses the same id, dynamic_top, as the full detail layout, but a different binding type, so the
   * two bindings' dynamicTop fields are not interchangeable.
   */
  @NonNull public final IncludeOneTitleHeadNormalBinding dynamicTop;

  @NonNull public final ImageView ivDynamicDtContent;

  @NonNull public final ImageView ivDynamicDtStop;

  /**
   * Binding for the include with id line_foot; its views are reached through its fields, not
   * through this class.
   */
  @NonNull public final ItemDiscoverDynamicFootBinding lineFoot;

  @NonNull public final ItemDiscoverDynamicHeadBinding lineHead;

  @NonNull public final LinearLayout llDynamicDtImage;

  /** 文字 */
  @NonNull public final TextView tvDynamicDtContent;

  @NonNull public final TextView tvPraiseSize;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ActivityDynamicDetailNormalBinding(
      @NonNull RelativeLayout rootView,
      @NonNull RecyclerView dynamicDtPraiseRv,
      @NonNull RecyclerView dynamicDtRv,
      @NonNull IncludeOneTitleHeadNormalBinding dynamicTop,
      @NonNull ImageView ivDynamicDtContent,
      @NonNull ImageView ivDynamicDtStop,
      @NonNull ItemDiscoverDynamicFootBinding lineFoot,
      @NonNull ItemDiscoverDynamicHeadBinding lineHead,
      @NonNull LinearLayout llDynamicDtImage,
      @NonNull TextView tvDynamicDtContent,
      @NonNull TextView tvPraiseSize) {
    this.rootView = rootView;
    this.dynamicDtPraiseRv = dynamicDtPraiseRv;
    this.dynamicDtRv = dynamicDtRv;
    this.dynamicTop = dynamicTop;
    this.ivDynamicDtContent = ivDynamicDtContent;
    this.ivDynamicDtStop = ivDynamicDtStop;
    this.lineFoot = lineFoot;
    this.lineHead = lineHead;
    this.llDynamicDtImage = llDynamicDtImage;
    this.tvDynamicDtContent = tvDynamicDtContent;
    this.tvPraiseSize = tvPraiseSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only drives LayoutParams resolution. attachToRoot stays false so that root is the
    // layout's own RelativeLayout, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_dynamic_detail_normal, parent, false);
    // Passing true with a null parent fails here with a NullPointerException before any lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dynamic_dt_praise_rv;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment, not the missing-view exception.
      RecyclerView dynamicDtPraiseRv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDtPraiseRv == null) {
        break missingId;
      }

      id = R.id.dynamic_dt_rv;
      RecyclerView dynamicDtRv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDtRv == null) {
        break missingId;
      }

      id = R.id.dynamic_top;
      View dynamicTop = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTop == null) {
        break missingId;
      }
      // Binding the include here, before the later lookups, means any exception from the include's
      // bind surfaces ahead of views missing further down.
      IncludeOneTitleHeadNormalBinding binddynamicTop = IncludeOneTitleHeadNormalBinding.bind(dynamicTop);

      id = R.id.iv_dynamic_dt_content;
      ImageView ivDynamicDtContent = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtContent == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_stop;
      ImageView ivDynamicDtStop = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtStop == null) {
        break missingId;
      }

      id = R.id.line_foot;
      View lineFoot = ViewBindings.findChildViewById(rootView, id);
      if (lineFoot == null) {
        break missingId;
      }
      // The foot include is bound before the head include, so if both are faulty, the foot's
      // failure is the one seen.
      ItemDiscoverDynamicFootBinding bindlineFoot = ItemDiscoverDynamicFootBinding.bind(lineFoot);

      id = R.id.line_head;
      View lineHead = ViewBindings.findChildViewById(rootView, id);
      if (lineHead == null) {
        break missingId;
      }
      ItemDiscoverDynamicHeadBinding bindlineHead = ItemDiscoverDynamicHeadBinding.bind(lineHead);

      id = R.id.ll_dynamic_dt_image;
      LinearLayout llDynamicDtImage = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicDtImage == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dt_content;
      TextView tvDynamicDtContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDtContent == null) {
        break missingId;
      }

      id = R.id.tv_praise_size;
      TextView tvPraiseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseSize == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The RelativeLayout cast is applied last, so a
      // root of the wrong type throws ClassCastException only after every child was found.
      return new ActivityDynamicDetailNormalBinding((RelativeLayout) rootView, dynamicDtPraiseRv,
          dynamicDtRv, binddynamicTop, ivDynamicDtContent, ivDynamicDtStop, bindlineFoot,
          bindlineHead, llDynamicDtImage, tvDynamicDtContent, tvPraiseSize);
    }
    // id holds the lookup that failed, e.g. "com.dorreno.yuemian:id/line_foot" when the footer
    // include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only this one id is reported; lookups after it never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
