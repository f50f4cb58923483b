/*
 * Wraps the activity_gold_withdrawal layout. It exposes three EditText fields, three TextViews, a
 * plain View, a RelativeLayout row and the included header. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each view under that root. For the
 * included header, bind hands the found view to IncludeOneTitleHeadBinding.bind, so callers reach
 * the header's views through withdrawalTop. Any view not found ends in an exception rather than a
 * partial binding.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for activity_gold_withdrawal, used by GoldWithdrawalActivity.
 */
public final class ActivityGoldWithdrawalBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edBindAliName;

  @NonNull
  public final EditText edBindAliNumber;

  @NonNull
  public final EditText edIntputNum;

  @NonNull
  public final TextView goldCoinsNumber;

  @NonNull
  public final RelativeLayout rlWithdrawBtn;

  /**
   * Held as a plain View, so any widget class placed under the tip id is accepted without a cast.
   */
  @NonNull
  public final View tip;

  @NonNull
  public final TextView tvCashRmb;

  @NonNull
  public final TextView tvGoldCoinsTip;

  /**
   * A nested binding rather than a view: bind builds it by passing the view found under
   * withdrawal_top to IncludeOneTitleHeadBinding.bind. This class keeps no separate field for that
   * view.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding withdrawalTop;

  /**
   * Private; bind is its only caller and checks every view for null before passing it, so no field
   * of a built binding is null.
   */
  private ActivityGoldWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edBindAliName, @NonNull EditText edBindAliNumber,
      @NonNull EditText edIntputNum, @NonNull TextView goldCoinsNumber,
      @NonNull RelativeLayout rlWithdrawBtn, @NonNull View tip, @NonNull TextView tvCashRmb,
      @NonNull TextView tvGoldCoinsTip, @NonNull IncludeOneTitleHeadBinding withdrawalTop) {
    this.rootView = rootView;
    this.edBindAliName = edBindAliName;
    this.edBindAliNumber = edBindAliNumber;
    this.edIntputNum = edIntputNum;
    this.goldCoinsNumber = goldCoinsNumber;
    this.rlWithdrawBtn = rlWithdrawBtn;
    this.tip = tip;
    this.tvCashRmb = tvCashRmb;
    this.tvGoldCoinsTip = tvGoldCoinsTip;
    this.withdrawalTop = withdrawalTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container; use the three-argument
    // form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent to build layout parameters but does not attach; the next step
    // attaches instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gold_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldWithdrawalBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // The first null lookup breaks out with id set to that view's id; views after it are never
    // searched.
    missingId: {
      id = R.id.ed_bind_ali_name;
      // findChildViewById is generic, so its result is cast to EditText on assignment; a different
      // widget class under this id throws ClassCastException here instead of reporting a missing
      // view.
      EditText edBindAliName = ViewBindings.findChildViewById(rootView, id);
      if (edBindAliName == null) {
        break missingId;
      }

      id = R.id.ed_bind_ali_number;
      EditText edBindAliNumber = ViewBindings.findChildViewById(rootView, id);
      if (edBindAliNumber == null) {
        break missingId;
      }

      id = R.id.ed_intput_num;
      EditText edIntputNum = ViewBindings.findChildViewById(rootView, id);
      if (edIntputNum == null) {
        break missingId;
      }

      id = R.id.gold_coins_number;
      TextView goldCoinsNumber = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinsNumber == null) {
        break missingId;
      }

      id = R.id.rl_withdraw_btn;
      RelativeLayout rlWithdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlWithdrawBtn == null) {
        break missingId;
      }

      id = R.id.tip;
      View tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_cash_rmb;
      TextView tvCashRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvCashRmb == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins_tip;
      TextView tvGoldCoinsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoinsTip == null) {
        break missingId;
      }

      id = R.id.withdrawal_top;
      // Found as a plain View and checked for null here, before it is handed to the included
      // layout's bind.
      View withdrawalTop = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTop == null) {
        break missingId;
      }
      // Runs only once withdrawal_top was found, so the nested bind never receives null. Any
      // exception it throws is not caught and passes straight out of this bind.
      IncludeOneTitleHeadBinding binding_withdrawalTop = IncludeOneTitleHeadBinding.bind(withdrawalTop);

      // Arguments must follow the constructor's parameter order; three EditText and three TextView
      // fields share types, so a swap among them would still compile.
      return new ActivityGoldWithdrawalBinding((LinearLayout) rootView, edBindAliName,
          edBindAliNumber, edIntputNum, goldCoinsNumber, rlWithdrawBtn, tip, tvCashRmb,
          tvGoldCoinsTip, binding_withdrawalTop);
    }
    // If ed_intput_num is absent, id still holds R.id.ed_intput_num and the message ends in
    // com.dorreno.yuemian:id/ed_intput_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
