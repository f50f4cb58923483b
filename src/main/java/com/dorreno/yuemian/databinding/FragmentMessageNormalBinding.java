/*
 * Gives typed access to the six bound views of the fragment_message_normal layout: two card views,
 * a list, a refresh container, a customer-service row and a same-city unread label. Both inflate
 * overloads end in bind. bind resolves the views in field order and either returns an instance
 * holding all of them or stops at the first missing one. Unlike FragmentMessageBinding, it binds
 * none of the three unread image views and no rlLookmeUnread2 row.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_message_normal, used by MessageFragment.
 */
public final class FragmentMessageNormalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cardLookMe;

  @NonNull
  public final View cardSameCity;

  @NonNull
  public final RecyclerView customRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCustomerService;

  @NonNull
  public final TextView tvSameCityUnread;

  private FragmentMessageNormalBinding(@NonNull LinearLayout rootView, @NonNull View cardLookMe,
      @NonNull View cardSameCity, @NonNull RecyclerView customRv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCustomerService,
      @NonNull TextView tvSameCityUnread) {
    this.rootView = rootView;
    this.cardLookMe = cardLookMe;
    this.cardSameCity = cardSameCity;
    this.customRv = customRv;
    this.refreshLayout = refreshLayout;
    this.rlCustomerService = rlCustomerService;
    this.tvSameCityUnread = tvSameCityUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching by hand keeps the return value as the
    // inflated root itself, which bind requires. With true, the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_message_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageNormalBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null ends the block, so only one missing view
      // is reported even when several are absent.
      id = R.id.card_look_me;
      View cardLookMe = ViewBindings.findChildViewById(rootView, id);
      if (cardLookMe == null) {
        break missingId;
      }

      id = R.id.card_same_city;
      View cardSameCity = ViewBindings.findChildViewById(rootView, id);
      if (cardSameCity == null) {
        break missingId;
      }

      id = R.id.custom_rv;
      RecyclerView customRv = ViewBindings.findChildViewById(rootView, id);
      if (customRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_customer_service;
      RelativeLayout rlCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_same_city_unread;
      TextView tvSameCityUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvSameCityUnread == null) {
        break missingId;
      }

      return new FragmentMessageNormalBinding((LinearLayout) rootView, cardLookMe, cardSameCity,
          customRv, refreshLayout, rlCustomerService, tvSameCityUnread);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
