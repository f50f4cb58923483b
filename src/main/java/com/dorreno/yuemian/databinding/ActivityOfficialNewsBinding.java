/*
 * Binds activity_official_news to a RecyclerView, a SmartRefreshLayout and an included header
 * bound through IncludeOneTitleHeadBinding. inflate creates the tree and bind resolves the three
 * ids in order, building the header's nested binding between the other two lookups. Any missing id
 * ends in a NullPointerException naming it.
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

public final class ActivityOfficialNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView newsListRv;

  /**
   * Nested binding for the included header rather than its root View; inner header views are
   * reached through it.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding officialNewsTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityOfficialNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView newsListRv, @NonNull IncludeOneTitleHeadBinding officialNewsTop,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.newsListRv = newsListRv;
    this.officialNewsTop = officialNewsTop;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches separately. With attachToParent true, parent
   * must not be null.
   */
  @NonNull
  public static ActivityOfficialNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_official_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.news_list_rv;
      RecyclerView newsListRv = ViewBindings.findChildViewById(rootView, id);
      if (newsListRv == null) {
        break missingId;
      }

      id = R.id.official_news_top;
      View officialNewsTop = ViewBindings.findChildViewById(rootView, id);
      if (officialNewsTop == null) {
        break missingId;
      }
      // Created right after the include root is found. A view missing inside the header therefore
      // fails here, before refreshLayout is looked up.
      IncludeOneTitleHeadBinding binding_officialNewsTop = IncludeOneTitleHeadBinding.bind(officialNewsTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other type fails
      // here after all lookups pass.
      return new ActivityOfficialNewsBinding((RelativeLayout) rootView, newsListRv,
          binding_officialNewsTop, refreshLayout);
    }
    // For example, if refreshLayout alone is absent, id still holds R.id.refreshLayout and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
