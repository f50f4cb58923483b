/*
 * Wraps the inflated activity_my_wallet_new layout in an object whose final fields hold its views,
 * so callers reach them without repeated lookups. Either inflate overload creates the view tree
 * and passes it to bind. bind finds each required view by id, builds the nested binding for the
 * included header, and only then calls the private constructor. A missing view stops binding with
 * an exception that names its id, so an instance exists only when every field is set.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorreno.yuemian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyWalletNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to RelativeLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goldCoinsNumber;

  @NonNull
  public final TextView goldCoinsVoucher;

  @NonNull
  public final TextView goldCoinsWithdrawal;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager myViewPager;

  /**
   * Holds the binding for the included header layout, built by that class's own bind, rather than
   * the raw include View.
   */
  @NonNull
  public final IncludeOneTitleEmptyHeadBinding topWalletNew;

  private ActivityMyWalletNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goldCoinsNumber, @NonNull TextView goldCoinsVoucher,
      @NonNull TextView goldCoinsWithdrawal, @NonNull LinearLayout llWallet,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager myViewPager,
      @NonNull IncludeOneTitleEmptyHeadBinding topWalletNew) {
    this.rootView = rootView;
    this.goldCoinsNumber = goldCoinsNumber;
    this.goldCoinsVoucher = goldCoinsVoucher;
    this.goldCoinsWithdrawal = goldCoinsWithdrawal;
    this.llWallet = llWallet;
    this.magicIndicator = magicIndicator;
    this.myViewPager = myViewPager;
    this.topWalletNew = topWalletNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: no parent layout params are applied and the result stays detached.
   */
  @NonNull
  public static ActivityMyWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params while this method
    // keeps control of attaching. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_wallet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first null ends them. For example, if gold_coins_number is
   * present but gold_coins_voucher is absent, the break leaves id at R.id.gold_coins_voucher and
   * the exception names that entry.
   */
  @NonNull
  public static ActivityMyWalletNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gold_coins_number;
      TextView goldCoinsNumber = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinsNumber == null) {
        break missingId;
      }

      id = R.id.gold_coins_voucher;
      TextView goldCoinsVoucher = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinsVoucher == null) {
        break missingId;
      }

      id = R.id.gold_coins_withdrawal;
      TextView goldCoinsWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinsWithdrawal == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.my_viewPager;
      ViewPager myViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myViewPager == null) {
        break missingId;
      }

      id = R.id.top_wallet_new;
      View topWalletNew = ViewBindings.findChildViewById(rootView, id);
      if (topWalletNew == null) {
        break missingId;
      }
      // The header's own bind may also throw if the included layout lacks one of its required
      // views.
      IncludeOneTitleEmptyHeadBinding binding_topWalletNew = IncludeOneTitleEmptyHeadBinding.bind(topWalletNew);

      return new ActivityMyWalletNewBinding((RelativeLayout) rootView, goldCoinsNumber,
          goldCoinsVoucher, goldCoinsWithdrawal, llWallet, magicIndicator, myViewPager,
          binding_topWalletNew);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
