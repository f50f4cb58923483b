/*
 * Wraps the fragment_invite_money_list layout, holding its root LinearLayout, a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout, a plain View and two TextViews. bind is reached directly or
 * through an inflate overload, and it alone calls the private constructor. It looks up the six ids
 * in order and throws for the first absent one, so no binding exists with a null field.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_invite_money_list, used by InviteMoneyListFragment.
 */
public final class FragmentInviteMoneyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoneyBtn;

  @NonNull
  public final RecyclerView moneyListRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed only as View, so any view type carrying tl_not_data satisfies the lookup.
   */
  @NonNull
  public final View tlNotData;

  @NonNull
  public final TextView tvTodayPoints;

  @NonNull
  public final TextView tvTotalPoints;

  private FragmentInviteMoneyListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMoneyBtn, @NonNull RecyclerView moneyListRv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View tlNotData,
      @NonNull TextView tvTodayPoints, @NonNull TextView tvTotalPoints) {
    this.rootView = rootView;
    this.llMoneyBtn = llMoneyBtn;
    this.moneyListRv = moneyListRv;
    this.refreshLayout = refreshLayout;
    this.tlNotData = tlNotData;
    this.tvTodayPoints = tvTodayPoints;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteMoneyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteMoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used during inflation only for layout params. Attaching happens
    // separately below so that bind gets the layout root.
    View root = inflater.inflate(R.layout.fragment_invite_money_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteMoneyListBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // id tracks the current lookup, and breaking leaves it at the failed one. For example, it
    // holds money_list_rv when that list is missing while ll_money_btn exists.
    missingId: {
      id = R.id.ll_money_btn;
      LinearLayout llMoneyBtn = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyBtn == null) {
        break missingId;
      }

      id = R.id.money_list_rv;
      RecyclerView moneyListRv = ViewBindings.findChildViewById(rootView, id);
      if (moneyListRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tl_not_data;
      View tlNotData = ViewBindings.findChildViewById(rootView, id);
      if (tlNotData == null) {
        break missingId;
      }

      id = R.id.tv_today_points;
      TextView tvTodayPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPoints == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // Reached only after all six lookups; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentInviteMoneyListBinding((LinearLayout) rootView, llMoneyBtn, moneyListRv,
          refreshLayout, tlNotData, tvTodayPoints, tvTotalPoints);
    }
    // The exception names the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
