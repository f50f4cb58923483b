/*
 * Binds the activity_block_list layout, which holds a RecyclerView, a SmartRefreshLayout and an
 * included title header. inflate creates the tree, and bind looks up the three children in order,
 * wrapping the header in IncludeOneTitleHeadBinding. bind then builds the binding, or throws a
 * NullPointerException naming the first missing ID.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBlockListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only finds this view; it sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView blockListRv;

  @NonNull
  public final IncludeOneTitleHeadBinding blockListTop;

  /**
   * Found under the ID refreshLayout, written in camel case unlike the underscore IDs of the other
   * two children.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityBlockListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView blockListRv, @NonNull IncludeOneTitleHeadBinding blockListTop,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.blockListRv = blockListRv;
    this.blockListTop = blockListTop;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attachToParent is handled on the next line.
    View root = inflater.inflate(R.layout.activity_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // id tracks the current lookup, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.block_list_rv;
      RecyclerView blockListRv = ViewBindings.findChildViewById(rootView, id);
      if (blockListRv == null) {
        break missingId;
      }

      id = R.id.block_list_top;
      View blockListTop = ViewBindings.findChildViewById(rootView, id);
      if (blockListTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_blockListTop = IncludeOneTitleHeadBinding.bind(blockListTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws even though all three children were
      // found.
      return new ActivityBlockListBinding((RelativeLayout) rootView, blockListRv,
          binding_blockListTop, refreshLayout);
    }
    // Converts the failed ID, such as R.id.refreshLayout, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
