/*
 * Holds typed references to eight views of the activity_voucher_center_normal layout: two
 * ImageViews, a RecyclerView, three RelativeLayouts, a TextView, and an included header that is
 * exposed as its own binding. inflate creates the view tree and hands its root to bind. bind looks
 * up each id in a fixed order and builds the binding only when all eight are present; otherwise it
 * throws, naming the first one that is absent.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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

/**
 * Binding for activity_voucher_center_normal, used by VoucherCenterNormalActivity.
 */
public final class ActivityVoucherCenterNormalBinding implements ViewBinding {
  /**
   * The layout root, returned as-is by getRoot; bind casts to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayAlipay;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final RecyclerView rechargeRv;

  @NonNull
  public final RelativeLayout rlPayAlipay;

  @NonNull
  public final RelativeLayout rlPayWechat;

  @NonNull
  public final RelativeLayout rlRechargeBtn;

  @NonNull
  public final TextView tvRemainingSum1;

  /**
   * The header is stored as a nested binding rather than a View, so its inner views are already
   * resolved when this object exists.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding voucherCenterTop;

  /**
   * Private, and reached only once bind has found every view, which keeps every public field
   * non-null.
   */
  private ActivityVoucherCenterNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPayAlipay, @NonNull ImageView ivPayWechat,
      @NonNull RecyclerView rechargeRv, @NonNull RelativeLayout rlPayAlipay,
      @NonNull RelativeLayout rlPayWechat, @NonNull RelativeLayout rlRechargeBtn,
      @NonNull TextView tvRemainingSum1, @NonNull IncludeOneTitleHeadBinding voucherCenterTop) {
    this.rootView = rootView;
    this.ivPayAlipay = ivPayAlipay;
    this.ivPayWechat = ivPayWechat;
    this.rechargeRv = rechargeRv;
    this.rlPayAlipay = rlPayAlipay;
    this.rlPayWechat = rlPayWechat;
    this.rlRechargeBtn = rlRechargeBtn;
    this.tvRemainingSum1 = tvRemainingSum1;
    this.voucherCenterTop = voucherCenterTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherCenterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not applied against any
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherCenterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, even when attaching is requested, so the returned view is the
    // layout root that bind expects and not the parent.
    View root = inflater.inflate(R.layout.activity_voucher_center_normal, parent, false);
    // addView is called on parent directly, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherCenterNormalBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Lookups run in field order. If iv_pay_wechat and recharge_rv are both absent, the search
    // stops at iv_pay_wechat and that is the only id reported.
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

      id = R.id.rl_recharge_btn;
      RelativeLayout rlRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlRechargeBtn == null) {
        break missingId;
      }

      id = R.id.tv_remaining_sum1;
      TextView tvRemainingSum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingSum1 == null) {
        break missingId;
      }

      id = R.id.voucher_center_top;
      // An included layout is found as a plain View under the include's id and typed only after
      // the nested bind below.
      View voucherCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (voucherCenterTop == null) {
        break missingId;
      }
      // The nested bind validates the header's own children and can throw before this binding is
      // built.
      IncludeOneTitleHeadBinding binding_voucherCenterTop = IncludeOneTitleHeadBinding.bind(voucherCenterTop);

      return new ActivityVoucherCenterNormalBinding((LinearLayout) rootView, ivPayAlipay,
          ivPayWechat, rechargeRv, rlPayAlipay, rlPayWechat, rlRechargeBtn, tvRemainingSum1,
          binding_voucherCenterTop);
    }
    // Resolves the id to its package:id/entry resource name so the error names the view, for
    // example one ending in id/rl_recharge_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
