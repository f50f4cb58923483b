/*
 * Wraps the fragment_home_recommend_normal layout: a root LinearLayout with a list, a refresh
 * container, a waiting icon and two panels whose ids mark waiting and data-error states. An
 * inflate overload creates the tree and calls bind. bind checks five ids in order and constructs
 * the binding only when every view exists, throwing for the first one missing.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_home_recommend_normal, used by HomeRecommendFragment.
 */
public final class FragmentHomeRecommendNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeRecommendRv;

  @NonNull
  public final ImageView imageWaitingIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDataErrorRecommend;

  @NonNull
  public final RelativeLayout rlWaitingRecommend;

  private FragmentHomeRecommendNormalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeRecommendRv, @NonNull ImageView imageWaitingIcon,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlDataErrorRecommend,
      @NonNull RelativeLayout rlWaitingRecommend) {
    this.rootView = rootView;
    this.homeRecommendRv = homeRecommendRv;
    this.imageWaitingIcon = imageWaitingIcon;
    this.refreshLayout = refreshLayout;
    this.rlDataErrorRecommend = rlDataErrorRecommend;
    this.rlWaitingRecommend = rlWaitingRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attachToParent flag is honored by the addView below
    // instead.
    View root = inflater.inflate(R.layout.fragment_home_recommend_normal, parent, false);
    // When true, parent must be non-null, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendNormalBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the missing view. For
    // example, if refreshLayout is absent, the first two lookups succeed and id names
    // refreshLayout.
    missingId: {
      id = R.id.home_recommend_rv;
      RecyclerView homeRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendRv == null) {
        break missingId;
      }

      id = R.id.image_waiting_icon;
      ImageView imageWaitingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageWaitingIcon == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_data_error_recommend;
      RelativeLayout rlDataErrorRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlDataErrorRecommend == null) {
        break missingId;
      }

      id = R.id.rl_waiting_recommend;
      RelativeLayout rlWaitingRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlWaitingRecommend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new FragmentHomeRecommendNormalBinding((LinearLayout) rootView, homeRecommendRv,
          imageWaitingIcon, refreshLayout, rlDataErrorRecommend, rlWaitingRecommend);
    }
    // Builds the message from the resource name of the id recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
