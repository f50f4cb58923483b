/*
 * Builds the same structure as ActivityOfficialNewsBinding but inflates
 * activity_official_news_normal and binds the header through IncludeOneTitleHeadNormalBinding. The
 * three ids are looked up in the same order: list, header, refresh layout. Any missing id throws a
 * NullPointerException that names it, so every returned instance has all fields set.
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

public final class ActivityOfficialNewsNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView newsListRv;

  /**
   * Holds the nested normal-header binding, built by that class's bind from the include's root
   * view.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding officialNewsTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityOfficialNewsNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView newsListRv,
      @NonNull IncludeOneTitleHeadNormalBinding officialNewsTop,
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
  public static ActivityOfficialNewsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialNewsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here. Attaching is done by addView only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_official_news_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialNewsNormalBinding bind(@NonNull View rootView) {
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
      // The header's bind may throw for its own missing views before refreshLayout is checked.
      IncludeOneTitleHeadNormalBinding binding_officialNewsTop = IncludeOneTitleHeadNormalBinding.bind(officialNewsTop);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed.
      return new ActivityOfficialNewsNormalBinding((RelativeLayout) rootView, newsListRv,
          binding_officialNewsTop, refreshLayout);
    }
    // Runs only after a break. The id left in place is the first one whose lookup returned null,
    // converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
