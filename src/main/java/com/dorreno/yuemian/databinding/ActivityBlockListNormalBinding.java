/*
 * Maps the activity_block_list_normal layout, rooted in a RelativeLayout, onto typed final fields.
 * Both inflate methods end in bind, which can also take a root inflated elsewhere. bind looks up
 * each required child by id in a fixed order and hands the included header to its own binding. It
 * builds the object only if every lookup succeeded; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ActivityBlockListNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView blockListRv;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding blockListTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityBlockListNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView blockListRv, @NonNull IncludeOneTitleHeadNormalBinding blockListTop,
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
  public static ActivityBlockListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so bind always
    // gets the layout's own root rather than the parent. With attachToParent true, parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_block_list_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockListNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after breaking out.
    int id;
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
      // The include's root is bound by its own binding class; if that call throws, the
      // refreshLayout lookup never runs.
      IncludeOneTitleHeadNormalBinding binding_blockListTop = IncludeOneTitleHeadNormalBinding.bind(blockListTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityBlockListNormalBinding((RelativeLayout) rootView, blockListRv,
          binding_blockListTop, refreshLayout);
    }
    // getResourceName expands the last recorded id, e.g. package:id/refreshLayout when only that
    // view is absent, so the message names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
