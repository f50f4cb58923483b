/*
 * Wraps the fragment_discover_normal layout: a root LinearLayout plus six required children,
 * including a list, a refresh container, and waiting and data-error panels. An inflate overload
 * builds the tree, bind resolves every id in declaration order, and the private constructor stores
 * the results. A returned binding therefore has all fields non-null.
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
 * Binding for fragment_discover_normal, used by DiscoverFragment.
 */
public final class FragmentDiscoverNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View disBtn;

  @NonNull
  public final RecyclerView discoverRv;

  @NonNull
  public final ImageView imageWaitingIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDataErrorRecommend;

  @NonNull
  public final RelativeLayout rlWaitingRecommend;

  private FragmentDiscoverNormalBinding(@NonNull LinearLayout rootView, @NonNull View disBtn,
      @NonNull RecyclerView discoverRv, @NonNull ImageView imageWaitingIcon,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlDataErrorRecommend,
      @NonNull RelativeLayout rlWaitingRecommend) {
    this.rootView = rootView;
    this.disBtn = disBtn;
    this.discoverRv = discoverRv;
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

  /**
   * Inflates without a parent, so layout params declared on the root element are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentDiscoverNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is left to the addView below
    // so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_discover_normal, parent, false);
    // Passing true with a null parent fails on this call, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverNormalBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id set to that view's id.
    // For example, a layout lacking only image_waiting_icon fails after dis_btn and discover_rv
    // were found.
    missingId: {
      id = R.id.dis_btn;
      View disBtn = ViewBindings.findChildViewById(rootView, id);
      if (disBtn == null) {
        break missingId;
      }

      id = R.id.discover_rv;
      RecyclerView discoverRv = ViewBindings.findChildViewById(rootView, id);
      if (discoverRv == null) {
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

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentDiscoverNormalBinding((LinearLayout) rootView, disBtn, discoverRv,
          imageWaitingIcon, refreshLayout, rlDataErrorRecommend, rlWaitingRecommend);
    }
    // The message carries the resource name of the id left in id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
