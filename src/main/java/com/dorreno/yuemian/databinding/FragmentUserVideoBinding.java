/*
 * Holds typed references to the fragment_user_video layout, whose root is a SmartRefreshLayout
 * wrapping a RecyclerView. Both inflate overloads build the view tree and pass it to bind. bind
 * can also be called on a root that was inflated elsewhere. It finds the list by ID and throws if
 * the list is absent.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentUserVideoBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView allAtlasRv;

  /**
   * This is the same object as rootView, because bind casts the one root for both fields. Calls
   * through refreshLayout and through getRoot act on a single view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentUserVideoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView allAtlasRv, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.allAtlasRv = allAtlasRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the parent supply only layout parameters. Attaching is done by hand
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView allAtlasRv = ViewBindings.findChildViewById(rootView, R.id.all_atlas_rv);
      if (allAtlasRv == null) {
        id = R.id.all_atlas_rv;
        break missingId;
      }

      // The root doubles as the refresh layout, so a root of any other type fails here with
      // ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentUserVideoBinding((SmartRefreshLayout) rootView, allAtlasRv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
