/*
 * Binds the activity_score_detail layout. inflate builds the tree, and bind finds a
 * RelativeLayout, a SmartRefreshLayout, a RecyclerView and an included title header by id. The
 * private constructor then stores them. bind throws on the first absent id, so a returned instance
 * has every field set.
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

public final class ActivityScoreDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llNotData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView scoreDetailRv;

  /**
   * This is a nested binding for the included header, not the header view itself; its children are
   * reached through it.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding scoreDetailTop;

  private ActivityScoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llNotData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView scoreDetailRv, @NonNull IncludeOneTitleHeadBinding scoreDetailTop) {
    this.rootView = rootView;
    this.llNotData = llNotData;
    this.refreshLayout = refreshLayout;
    this.scoreDetailRv = scoreDetailRv;
    this.scoreDetailTop = scoreDetailTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params, and attaching happens below. So attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for the error message: if ll_not_data and refreshLayout are both absent,
      // only ll_not_data is reported.
      id = R.id.ll_not_data;
      RelativeLayout llNotData = ViewBindings.findChildViewById(rootView, id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.score_detail_rv;
      RecyclerView scoreDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailRv == null) {
        break missingId;
      }

      id = R.id.score_detail_top;
      // Fetched as a plain View and wrapped by IncludeOneTitleHeadBinding.bind. This header uses a
      // different binding type from the one in ActivityReportOtherNormalBinding.
      View scoreDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_scoreDetailTop = IncludeOneTitleHeadBinding.bind(scoreDetailTop);

      // The root cast expects a RelativeLayout and throws ClassCastException for any other root
      // type.
      return new ActivityScoreDetailBinding((RelativeLayout) rootView, llNotData, refreshLayout,
          scoreDetailRv, binding_scoreDetailTop);
    }
    // id is the value set just before the failing lookup, for example score_detail_rv when only
    // the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
