/*
 * Gives typed access to the item_member_buy_vip layout, whose root is a LinearLayout. inflate
 * builds the tree and hands the root to bind, which finds three text views by id. bind also
 * exposes the root twice, once through getRoot and once as rlBuyVip. A missing text view ends bind
 * with a NullPointerException naming its id.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ItemMemberBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyVipMoney;

  @NonNull
  public final TextView buyVipMoneyUnit;

  /**
   * Holds the same object as rootView; it is not a child found by id.
   */
  @NonNull
  public final LinearLayout rlBuyVip;

  @NonNull
  public final TextView tvVipTitle;

  private ItemMemberBuyVipBinding(@NonNull LinearLayout rootView, @NonNull TextView buyVipMoney,
      @NonNull TextView buyVipMoneyUnit, @NonNull LinearLayout rlBuyVip,
      @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.buyVipMoney = buyVipMoney;
    this.buyVipMoneyUnit = buyVipMoneyUnit;
    this.rlBuyVip = rlBuyVip;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBuyVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buy_vip_money;
      TextView buyVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (buyVipMoney == null) {
        break missingId;
      }

      id = R.id.buy_vip_money_unit;
      TextView buyVipMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (buyVipMoneyUnit == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is cast. A root that is not a LinearLayout throws
      // ClassCastException before tv_vip_title is searched.
      LinearLayout rlBuyVip = (LinearLayout) rootView;

      // id is not changed for rlBuyVip, so it moves straight from buy_vip_money_unit to
      // tv_vip_title.
      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      return new ItemMemberBuyVipBinding((LinearLayout) rootView, buyVipMoney, buyVipMoneyUnit,
          rlBuyVip, tvVipTitle);
    }
    // Only the three text view ids can appear in this message, since rlBuyVip never fails a
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
