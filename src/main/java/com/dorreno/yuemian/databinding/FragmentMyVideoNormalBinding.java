/*
 * Binds the fragment_my_video_normal layout, which exposes the same list and refresh container
 * fields as FragmentMyVideoBinding. The inflate overloads delegate to bind. bind resolves
 * fm_video_rc and refreshLayout in that order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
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
 * Binding for fragment_my_video_normal, used by MyVideoNormalFragment.
 */
public final class FragmentMyVideoNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fmVideoRc;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only way to get an instance, and both views are non-null by the time
   * it is called.
   */
  private FragmentMyVideoNormalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fmVideoRc, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fmVideoRc = fmVideoRc;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVideoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_video_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVideoNormalBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    missingId: {
      id = R.id.fm_video_rc;
      RecyclerView fmVideoRc = ViewBindings.findChildViewById(rootView, id);
      if (fmVideoRc == null) {
        break missingId;
      }

      // If only this lookup fails, id is R.id.refreshLayout and the message ends with
      // id/refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentMyVideoNormalBinding((LinearLayout) rootView, fmVideoRc, refreshLayout);
    }
    // Reached only by a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
