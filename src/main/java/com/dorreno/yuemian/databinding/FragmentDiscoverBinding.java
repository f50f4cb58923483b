/*
 * Wraps the fragment_discover layout in an object that holds typed references to its root
 * LinearLayout and three required child views. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up each id in a fixed order and either throws at the first missing view
 * or calls the private constructor, so every field is set once and is non-null.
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
 * Binding for fragment_discover, used by Discover2Fragment.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View disBtn;

  @NonNull
  public final RecyclerView discoverRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentDiscoverBinding(@NonNull LinearLayout rootView, @NonNull View disBtn,
      @NonNull RecyclerView discoverRv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.disBtn = disBtn;
    this.discoverRv = discoverRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only lends layout params and
    // the returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming that view, which skips
    // the return and reaches the throw.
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentDiscoverBinding((LinearLayout) rootView, disBtn, discoverRv,
          refreshLayout);
    }
    // Resolves the numeric id to its resource name so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
