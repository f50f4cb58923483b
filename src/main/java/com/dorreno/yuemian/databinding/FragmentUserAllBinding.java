/*
 * Binds fragment_user_all, which holds a RecyclerView and a SmartRefreshLayout under a
 * LinearLayout root. inflate builds the views and passes the root to bind, which finds both
 * children by id and returns them in final fields. The fragment then drives the list and its
 * refresh gestures through these two fields.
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
 * Binding for fragment_user_all, used by UserAllFragment.
 */
public final class FragmentUserAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allAtlasRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The constructor is private, so a binding is only made after bind has found both children.
   */
  private FragmentUserAllBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView allAtlasRv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.allAtlasRv = allAtlasRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root; with true it would return the
    // parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_user_all, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAllBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // all_atlas_rv is checked before refreshLayout. If both are absent, only all_atlas_rv appears
    // in the error, since the first failure leaves the block.
    missingId: {
      id = R.id.all_atlas_rv;
      RecyclerView allAtlasRv = ViewBindings.findChildViewById(rootView, id);
      if (allAtlasRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws a ClassCastException here.
      return new FragmentUserAllBinding((LinearLayout) rootView, allAtlasRv, refreshLayout);
    }
    // getResourceName returns the package:id/entry name, so the message shows which of the two ids
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
