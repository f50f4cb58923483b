/*
 * Maps the activity_look_mine layout, rooted at a RelativeLayout, onto typed fields, including a
 * nested IncludeOneTitleHeadBinding for an included title header. The inflate overloads inflate
 * the layout and pass the tree to bind, which can also wrap a tree the caller already has. bind
 * checks the required views in a fixed order and constructs the instance only after all seven are
 * found; otherwise it throws, naming the first ID that is missing.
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

public final class ActivityLookMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLookNotVip;

  @NonNull
  public final RecyclerView mineRv;

  /**
   * Holds a binding object rather than a view; bind builds it by passing the included header's
   * root to IncludeOneTitleHeadBinding.bind.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding officialNewsTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLookBtn;

  @NonNull
  public final TextView tvLookTip1;

  @NonNull
  public final TextView tvLookTip2;

  private ActivityLookMineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLookNotVip, @NonNull RecyclerView mineRv,
      @NonNull IncludeOneTitleHeadBinding officialNewsTop,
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
  public static ActivityLookMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_look_mine, parent, false);
    // A caller that asks for attachment must pass a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookMineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the missing view's ID, which the code
    // after the block reports.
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
      // Looked up as a plain View because only the nested binding knows the include's root type;
      // the null check comes first, so a missing include is reported under official_news_top.
      View officialNewsTop = ViewBindings.findChildViewById(rootView, id);
      if (officialNewsTop == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before refreshLayout and the
      // later views are checked.
      IncludeOneTitleHeadBinding binding_officialNewsTop = IncludeOneTitleHeadBinding.bind(officialNewsTop);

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

      // If the given root is not a RelativeLayout, this cast throws ClassCastException.
      return new ActivityLookMineBinding((RelativeLayout) rootView, llLookNotVip, mineRv,
          binding_officialNewsTop, refreshLayout, rlLookBtn, tvLookTip1, tvLookTip2);
    }
    // For example, if every view up to tv_look_tip1 is found but tv_look_tip2 is not, the message
    // names the tv_look_tip2 resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
