/*
 * Binds the fragment_my_image_normal layout, which exposes the same two fields under the same ids
 * as FragmentMyImageBinding: a list and its refresh container. The inflate overloads delegate to
 * bind. bind resolves both views and either builds the binding or throws, naming the first missing
 * id.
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
 * Binding for fragment_my_image_normal, used by MyImageNormalFragment.
 */
public final class FragmentMyImageNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fmImageRc;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so every instance comes from bind with both views already checked non-null.
   */
  private FragmentMyImageNormalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fmImageRc, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fmImageRc = fmImageRc;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyImageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyImageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_image_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyImageNormalBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    missingId: {
      // If fm_image_rc is missing, the block exits here with id set to it, and refreshLayout is
      // never looked up.
      id = R.id.fm_image_rc;
      RecyclerView fmImageRc = ViewBindings.findChildViewById(rootView, id);
      if (fmImageRc == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentMyImageNormalBinding((LinearLayout) rootView, fmImageRc, refreshLayout);
    }
    // Only reached by a break, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
