/*
 * Binds the list, empty-state panel and refresh container of the fragment_my_gold_coins layout
 * into final fields. Callers get an instance from either inflate overload, or by passing an
 * existing root to bind. Every route goes through bind, which requires all three ids to be
 * present.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_my_gold_coins, used by MyGoldCoinsFragment, MyWithdrawListFragment.
 */
public final class FragmentMyGoldCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView goldCoinsRv;

  /**
   * Typed RelativeLayout, the type bind assigns the lookup to. A view of a different class under
   * ll_not_data would fail with a ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout llNotData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyGoldCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView goldCoinsRv, @NonNull RelativeLayout llNotData,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.goldCoinsRv = goldCoinsRv;
    this.llNotData = llNotData;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGoldCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGoldCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_gold_coins, parent, false);
    // A true attachToParent with a null parent would reach addView on null, so callers asking to
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGoldCoinsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    missingId: {
      id = R.id.gold_coins_rv;
      RecyclerView goldCoinsRv = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinsRv == null) {
        break missingId;
      }

      // If the list was found but this view is missing, id is R.id.ll_not_data when the block
      // exits and refreshLayout is not looked up.
      id = R.id.ll_not_data;
      RelativeLayout llNotData = ViewBindings.findChildViewById(rootView, id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentMyGoldCoinsBinding((LinearLayout) rootView, goldCoinsRv, llNotData,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
