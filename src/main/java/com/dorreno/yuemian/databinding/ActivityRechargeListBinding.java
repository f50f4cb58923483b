/*
 * Binds the activity_recharge_list layout: two payment rows with their image views, a recharge
 * button row, a RecyclerView, and a header include held as IncludeOneTitleHeadBinding. The inflate
 * overloads produce a root view and hand it to bind. bind resolves each id in field-name order and
 * builds the binding only when all seven lookups succeed. A missing view stops the lookups at once
 * and is reported by resource name in a NullPointerException.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Only bind calls the private constructor, so every instance has all seven view fields non-null
 * and fixed for its lifetime.
 */
public final class ActivityRechargeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPayAlipay;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final RecyclerView rechargeRv;

  /**
   * The header is bound through IncludeOneTitleHeadBinding, a different class from the
   * IncludeOneTitleHeadNormalBinding used by the real-person screen, so its views are reached
   * through this nested binding.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding rechargeTop;

  @NonNull
  public final RelativeLayout rlPayAlipay;

  @NonNull
  public final RelativeLayout rlPayWechat;

  @NonNull
  public final RelativeLayout rlRechargeBtn;

  private ActivityRechargeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPayAlipay, @NonNull ImageView ivPayWechat,
      @NonNull RecyclerView rechargeRv, @NonNull IncludeOneTitleHeadBinding rechargeTop,
      @NonNull RelativeLayout rlPayAlipay, @NonNull RelativeLayout rlPayWechat,
      @NonNull RelativeLayout rlRechargeBtn) {
    this.rootView = rootView;
    this.ivPayAlipay = ivPayAlipay;
    this.ivPayWechat = ivPayWechat;
    this.rechargeRv = rechargeRv;
    this.rechargeTop = rechargeTop;
    this.rlPayAlipay = rlPayAlipay;
    this.rlPayWechat = rlPayWechat;
    this.rlRechargeBtn = rlRechargeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root, while parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_recharge_list, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Each break leaves id set to the failed lookup; success exits only through the return at the
    // end of the block.
    missingId: {
      id = R.id.iv_pay_alipay;
      ImageView ivPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAlipay == null) {
        break missingId;
      }

      id = R.id.iv_pay_wechat;
      ImageView ivPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWechat == null) {
        break missingId;
      }

      id = R.id.recharge_rv;
      RecyclerView rechargeRv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRv == null) {
        break missingId;
      }

      // recharge_top is found as a plain View and then wrapped; a null result breaks out before
      // the include binding is created.
      id = R.id.recharge_top;
      View rechargeTop = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_rechargeTop = IncludeOneTitleHeadBinding.bind(rechargeTop);

      id = R.id.rl_pay_alipay;
      RelativeLayout rlPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlPayAlipay == null) {
        break missingId;
      }

      id = R.id.rl_pay_wechat;
      RelativeLayout rlPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlPayWechat == null) {
        break missingId;
      }

      // This is the last lookup. If several ids are absent, the message names the earliest in this
      // order, so recharge_rv would be reported ahead of rl_recharge_btn.
      id = R.id.rl_recharge_btn;
      RelativeLayout rlRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlRechargeBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException even though
      // every child was found.
      return new ActivityRechargeListBinding((RelativeLayout) rootView, ivPayAlipay, ivPayWechat,
          rechargeRv, binding_rechargeTop, rlPayAlipay, rlPayWechat, rlRechargeBtn);
    }
    // The full resource name, such as one ending in id/rl_pay_wechat, is what the
    // NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
