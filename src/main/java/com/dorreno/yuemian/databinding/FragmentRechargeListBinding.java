/*
 * Binds the recharge-list layout. inflate builds the views from fragment_recharge_list, and bind
 * finds two payment-choice image views, a RecyclerView and the recharge button container by id. It
 * stores them in final fields next to the LinearLayout root. The fragment sets the list's adapter
 * and click handling through these fields, and any absent id makes bind throw instead of returning
 * a partial binding.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
 * Binding for fragment_recharge_list, used by RechargeListFragment.
 */
public final class FragmentRechargeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayAlipay;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final RecyclerView rechargeRv;

  @NonNull
  public final RelativeLayout rlRechargeBtn;

  /**
   * The constructor is private, so only bind creates instances, and only after all four views were
   * found.
   */
  private FragmentRechargeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPayAlipay, @NonNull ImageView ivPayWechat,
      @NonNull RecyclerView rechargeRv, @NonNull RelativeLayout rlRechargeBtn) {
    this.rootView = rootView;
    this.ivPayAlipay = ivPayAlipay;
    this.ivPayWechat = ivPayWechat;
    this.rechargeRv = rechargeRv;
    this.rlRechargeBtn = rlRechargeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a parent, so it gets no parent layout params until a caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the inflater returns the layout root; with true it would return
    // the parent, and the cast in bind would break.
    View root = inflater.inflate(R.layout.fragment_recharge_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeListBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Views are checked in a fixed order: iv_pay_alipay, iv_pay_wechat, recharge_rv,
    // rl_recharge_btn. If both image views are absent, the message names iv_pay_alipay, since the
    // first failure ends the search.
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

      id = R.id.rl_recharge_btn;
      RelativeLayout rlRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlRechargeBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after every child was found.
      return new FragmentRechargeListBinding((LinearLayout) rootView, ivPayAlipay, ivPayWechat,
          rechargeRv, rlRechargeBtn);
    }
    // The package:id/entry name from getResourceName lets the message name the absent id directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
