/*
 * Wraps the fragment_member_recharge layout, holding its root LinearLayout with two ImageViews, a
 * RecyclerView, a plain View and two TextViews. An inflate overload produces the tree and calls
 * bind, which checks the six ids in order. Only when all are present does it build the binding
 * through the private constructor; otherwise it throws for the first missing id.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for fragment_member_recharge, used by MemberRechargeFragment.
 */
public final class FragmentMemberRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMemberHead;

  @NonNull
  public final ImageView ivMemberKing;

  @NonNull
  public final RecyclerView memberRv;

  /**
   * Only View is required of the purchase view, so its concrete type in the layout does not matter
   * to this binding.
   */
  @NonNull
  public final View purchase;

  @NonNull
  public final TextView tvMemberExptime;

  @NonNull
  public final TextView tvNickname;

  private FragmentMemberRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMemberHead, @NonNull ImageView ivMemberKing,
      @NonNull RecyclerView memberRv, @NonNull View purchase, @NonNull TextView tvMemberExptime,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivMemberHead = ivMemberHead;
    this.ivMemberKing = ivMemberKing;
    this.memberRv = memberRv;
    this.purchase = purchase;
    this.tvMemberExptime = tvMemberExptime;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets the layout's root; a parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_member_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRechargeBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // id is reassigned before every lookup, and a break exits with the failing id. For example, it
    // holds member_rv when both head and king images were found but the list was not.
    missingId: {
      id = R.id.iv_member_head;
      ImageView ivMemberHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberHead == null) {
        break missingId;
      }

      id = R.id.iv_member_king;
      ImageView ivMemberKing = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberKing == null) {
        break missingId;
      }

      id = R.id.member_rv;
      RecyclerView memberRv = ViewBindings.findChildViewById(rootView, id);
      if (memberRv == null) {
        break missingId;
      }

      id = R.id.purchase;
      View purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.tv_member_exptime;
      TextView tvMemberExptime = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberExptime == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // All six views exist at this point; the cast demands a LinearLayout root.
      return new FragmentMemberRechargeBinding((LinearLayout) rootView, ivMemberHead,
          ivMemberKing, memberRv, purchase, tvMemberExptime, tvNickname);
    }
    // The thrown message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
