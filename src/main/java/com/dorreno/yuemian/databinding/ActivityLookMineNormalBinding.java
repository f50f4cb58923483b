/*
 * Maps the activity_look_mine_normal layout, rooted at a RelativeLayout, onto typed fields. It has
 * the same field set and lookup order as ActivityLookMineBinding, except that the included header
 * is wrapped in IncludeOneTitleHeadNormalBinding. Inflation goes through the inflate overloads
 * into bind, or a caller binds an existing tree directly. bind returns an instance only when all
 * seven required views resolve; the first one that does not makes it throw with that view's
 * resource name.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLookMineNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLookNotVip;

  @NonNull
  public final RecyclerView mineRv;

  /**
   * A nested binding, built in bind from the included header's root view by
   * IncludeOneTitleHeadNormalBinding.bind.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding officialNewsTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLookBtn;

  @NonNull
  public final TextView tvLookTip1;

  @NonNull
  public final TextView tvLookTip2;

  private ActivityLookMineNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLookNotVip, @NonNull RecyclerView mineRv,
      @NonNull IncludeOneTitleHeadNormalBinding officialNewsTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlLookBtn,
      @NonNull TextView tvLookTip1, @NonNull TextView tvLookTip2) {
    this.rootView = rootView;
    this.llLookNotVip = llLookNotVip;
    this.mineRv = mineRv;
    this.officialNewsTop = officialNewsTop;
    this.refreshLayout = refreshLayout;
    this.rlLookBtn = rlLookBtn;
    this.tvLookTip1 = tvLookTip1;
    this.tvLookTip2 = tvLookTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookMineNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookMineNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if requested, is done by the
    // addView below.
    View root = inflater.inflate(R.layout.activity_look_mine_normal, parent, false);
    // attachToParent true with a null parent fails at addView, so the parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookMineNormalBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, and id then identifies the view that was missing.
    missingId: {
      id = R.id.ll_look_not_vip;
      LinearLayout llLookNotVip = ViewBindings.findChildViewById(rootView, id);
      if (llLookNotVip == null) {
        break missingId;
      }

      id = R.id.mine_rv;
      RecyclerView mineRv = ViewBindings.findChildViewById(rootView, id);
      if (mineRv == null) {
        break missingId;
      }

      id = R.id.official_news_top;
      // Fetched as a plain View and null-checked before the nested bind, so a missing include is
      // reported by the official_news_top ID of this layout.
      View officialNewsTop = ViewBindings.findChildViewById(rootView, id);
      if (officialNewsTop == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves bind at this point, before the remaining
      // views are looked up.
      IncludeOneTitleHeadNormalBinding binding_officialNewsTop = IncludeOneTitleHeadNormalBinding.bind(officialNewsTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_look_btn;
      RelativeLayout rlLookBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlLookBtn == null) {
        break missingId;
      }

      id = R.id.tv_look_tip1;
      TextView tvLookTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTip1 == null) {
        break missingId;
      }

      id = R.id.tv_look_tip2;
      TextView tvLookTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTip2 == null) {
        break missingId;
      }

      // If the given root is not a RelativeLayout, the cast throws ClassCastException instead of
      // the missing-view error.
      return new ActivityLookMineNormalBinding((RelativeLayout) rootView, llLookNotVip, mineRv,
          binding_officialNewsTop, refreshLayout, rlLookBtn, tvLookTip1, tvLookTip2);
    }
    // For example, if mine_rv is absent, id still holds R.id.mine_rv and the message carries that
    // entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
