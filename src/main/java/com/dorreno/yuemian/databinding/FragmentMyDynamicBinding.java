/*
 * Binds the fragment_my_dynamic layout: a list, the refresh container around it, a no-data panel
 * and a footer panel. The inflate overloads inflate the layout and delegate to bind. bind checks
 * the four ids in turn and throws a NullPointerException naming the first one it cannot find.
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
 * Binding for fragment_my_dynamic, used by MyDynamicFragment.
 */
public final class FragmentMyDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myDynamicRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound whatever its visibility, since bind only needs the view to exist in the tree, not to be
   * shown.
   */
  @NonNull
  public final RelativeLayout rlDynamicNotData;

  @NonNull
  public final RelativeLayout rlFoot;

  private FragmentMyDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myDynamicRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlDynamicNotData, @NonNull RelativeLayout rlFoot) {
    this.rootView = rootView;
    this.myDynamicRv = myDynamicRv;
    this.refreshLayout = refreshLayout;
    this.rlDynamicNotData = rlDynamicNotData;
    this.rlFoot = rlFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. The attach flag is applied separately by
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDynamicBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    missingId: {
      // Example: if my_dynamic_rv and refreshLayout exist but rl_dynamic_not_data does not, id is
      // left at R.id.rl_dynamic_not_data and rl_foot is never looked up.
      id = R.id.my_dynamic_rv;
      RecyclerView myDynamicRv = ViewBindings.findChildViewById(rootView, id);
      if (myDynamicRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_not_data;
      RelativeLayout rlDynamicNotData = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicNotData == null) {
        break missingId;
      }

      id = R.id.rl_foot;
      RelativeLayout rlFoot = ViewBindings.findChildViewById(rootView, id);
      if (rlFoot == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; otherwise this line throws a
      // ClassCastException.
      return new FragmentMyDynamicBinding((LinearLayout) rootView, myDynamicRv, refreshLayout,
          rlDynamicNotData, rlFoot);
    }
    // Turns the numeric id into its resource name, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
