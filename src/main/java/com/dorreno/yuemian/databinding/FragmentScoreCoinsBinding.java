/*
 * Binds fragment_score_coins, which exposes one RecyclerView. inflate creates the views and hands
 * the root to bind. bind returns a binding that holds the LinearLayout root and that list, or
 * throws a NullPointerException naming score_coin_rv when the list cannot be found.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for fragment_score_coins, used by ScoreCoinsFragment.
 */
public final class FragmentScoreCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView scoreCoinRv;

  private FragmentScoreCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView scoreCoinRv) {
    this.rootView = rootView;
    this.scoreCoinRv = scoreCoinRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the root and not the parent; the
    // LinearLayout cast in bind depends on that.
    View root = inflater.inflate(R.layout.fragment_score_coins, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreCoinsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // There is only one lookup, so a break here always reports score_coin_rv.
    missingId: {
      id = R.id.score_coin_rv;
      RecyclerView scoreCoinRv = ViewBindings.findChildViewById(rootView, id);
      if (scoreCoinRv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other type throws a ClassCastException at this
      // cast.
      return new FragmentScoreCoinsBinding((LinearLayout) rootView, scoreCoinRv);
    }
    // getResourceName turns the int into its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
