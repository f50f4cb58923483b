/*
 * Gives typed access to the item_member_buy_gold layout: two RelativeLayout containers and three
 * text views under a RelativeLayout root. inflate builds the tree and hands the root to bind,
 * which finds the five children by id in a fixed order and stores them with the root in final
 * fields. Any child that cannot be found ends bind with a NullPointerException naming its id, so
 * the fields of an instance are never null.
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

public final class ItemMemberBuyGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyGoldMoney;

  /**
   * rlBuyGold and rlPreferential are layouts found below the root, not the root itself, which
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlBuyGold;

  @NonNull
  public final RelativeLayout rlPreferential;

  @NonNull
  public final TextView tvGoldNumber;

  @NonNull
  public final TextView tvVipGold;

  private ItemMemberBuyGoldBinding(@NonNull RelativeLayout rootView,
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
  public static ItemMemberBuyGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBuyGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root. Attaching is done only
    // below, when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_buy_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBuyGoldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buy_gold_money;
      TextView buyGoldMoney = ViewBindings.findChildViewById(rootView, id);
      if (buyGoldMoney == null) {
        break missingId;
      }

      id = R.id.rl_buy_gold;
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

      // Reached only once all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemMemberBuyGoldBinding((RelativeLayout) rootView, buyGoldMoney, rlBuyGold,
          rlPreferential, tvGoldNumber, tvVipGold);
    }
    // For example, a layout without rl_preferential is reported under that id, and tv_gold_number
    // and tv_vip_gold are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
