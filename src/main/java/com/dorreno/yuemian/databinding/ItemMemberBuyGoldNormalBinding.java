/*
 * Gives typed access to the item_member_buy_gold_normal layout. It uses the same five ids, view
 * types and field names as ItemMemberBuyGoldBinding but a separate layout resource. inflate builds
 * the tree from that layout and passes the root to bind, which looks up the five children in a
 * fixed order and keeps them with the root in final fields. If a view is missing, bind throws a
 * NullPointerException naming the first id not found.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ItemMemberBuyGoldNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyGoldMoney;

  @NonNull
  public final RelativeLayout rlBuyGold;

  @NonNull
  public final RelativeLayout rlPreferential;

  @NonNull
  public final TextView tvGoldNumber;

  @NonNull
  public final TextView tvVipGold;

  private ItemMemberBuyGoldNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buyGoldMoney, @NonNull RelativeLayout rlBuyGold,
      @NonNull RelativeLayout rlPreferential, @NonNull TextView tvGoldNumber,
      @NonNull TextView tvVipGold) {
    this.rootView = rootView;
    this.buyGoldMoney = buyGoldMoney;
    this.rlBuyGold = rlBuyGold;
    this.rlPreferential = rlPreferential;
    this.tvGoldNumber = tvGoldNumber;
    this.tvVipGold = tvVipGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBuyGoldNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBuyGoldNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind checks only ids and view types. It therefore accepts any RelativeLayout root holding
    // these five ids, including one inflated from item_member_buy_gold; only this inflate call
    // ties the class to its own layout.
    View root = inflater.inflate(R.layout.item_member_buy_gold_normal, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBuyGoldNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buy_gold_money;
      TextView buyGoldMoney = ViewBindings.findChildViewById(rootView, id);
      if (buyGoldMoney == null) {
        break missingId;
      }

      id = R.id.rl_buy_gold;
      // A view under rl_buy_gold that is not a RelativeLayout fails with ClassCastException at
      // this assignment, before the null check.
      RelativeLayout rlBuyGold = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyGold == null) {
        break missingId;
      }

      id = R.id.rl_preferential;
      RelativeLayout rlPreferential = ViewBindings.findChildViewById(rootView, id);
      if (rlPreferential == null) {
        break missingId;
      }

      id = R.id.tv_gold_number;
      TextView tvGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNumber == null) {
        break missingId;
      }

      id = R.id.tv_vip_gold;
      TextView tvVipGold = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGold == null) {
        break missingId;
      }

      return new ItemMemberBuyGoldNormalBinding((RelativeLayout) rootView, buyGoldMoney, rlBuyGold,
          rlPreferential, tvGoldNumber, tvVipGold);
    }
    // id is the first one that failed. For example, if buy_gold_money is missing, nothing after it
    // is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
