/*
 * Wraps the fragment_home_nearby_normal layout, with two required children, home_recommend_rv and
 * refreshLayout, under a root LinearLayout. Either inflate overload hands its root to bind, and
 * bind alone calls the private constructor. bind refuses to build a partial binding and throws for
 * the first id it cannot find.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_home_nearby_normal, used by HomeNearbyFragment.
 */
public final class FragmentHomeNearbyNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeRecommendRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomeNearbyNormalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeRecommendRv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.homeRecommendRv = homeRecommendRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNearbyNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNearbyNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflated layout root, not the parent,
    // is what gets bound.
    View root = inflater.inflate(R.layout.fragment_home_nearby_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNearbyNormalBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Breaking out of this block is the only way to reach the throw. id is reassigned before each
    // lookup so it names the one that failed.
    missingId: {
      id = R.id.home_recommend_rv;
      RecyclerView homeRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root.
      return new FragmentHomeNearbyNormalBinding((LinearLayout) rootView, homeRecommendRv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
