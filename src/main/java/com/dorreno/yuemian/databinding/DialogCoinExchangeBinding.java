/*
 * Binds the coin-exchange dialog layout, a RelativeLayout root with four TextView children, to
 * final typed fields. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an existing root straight to bind. bind resolves the four IDs
 * in turn and throws as soon as one is missing, so a returned binding has every field set.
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

public final class DialogCoinExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coinExchangeCancel;

  @NonNull
  public final TextView coinExchangeGold;

  @NonNull
  public final TextView coinExchangeScore;

  @NonNull
  public final TextView coinExchangeSure;

  private DialogCoinExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coinExchangeCancel, @NonNull TextView coinExchangeGold,
      @NonNull TextView coinExchangeScore, @NonNull TextView coinExchangeSure) {
    this.rootView = rootView;
    this.coinExchangeCancel = coinExchangeCancel;
    this.coinExchangeGold = coinExchangeGold;
    this.coinExchangeScore = coinExchangeScore;
    this.coinExchangeSure = coinExchangeSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself rather than the parent, which
    // is the view bind needs; attaching is handled separately below.
    View root = inflater.inflate(R.layout.dialog_coin_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cancel, gold, score, sure; a null from any of them skips the constructor and
    // reaches the error path with id still holding that step's ID.
    missingId: {
      id = R.id.coin_exchange_cancel;
      TextView coinExchangeCancel = ViewBindings.findChildViewById(rootView, id);
      if (coinExchangeCancel == null) {
        break missingId;
      }

      id = R.id.coin_exchange_gold;
      TextView coinExchangeGold = ViewBindings.findChildViewById(rootView, id);
      if (coinExchangeGold == null) {
        break missingId;
      }

      id = R.id.coin_exchange_score;
      TextView coinExchangeScore = ViewBindings.findChildViewById(rootView, id);
      if (coinExchangeScore == null) {
        break missingId;
      }

      id = R.id.coin_exchange_sure;
      TextView coinExchangeSure = ViewBindings.findChildViewById(rootView, id);
      if (coinExchangeSure == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every argument is non-null, matching the
      // @NonNull fields.
      return new DialogCoinExchangeBinding((RelativeLayout) rootView, coinExchangeCancel,
          coinExchangeGold, coinExchangeScore, coinExchangeSure);
    }
    // Runs only after a break out of the labeled block; the exception text carries the resource
    // name, for example ending in id/coin_exchange_gold when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
