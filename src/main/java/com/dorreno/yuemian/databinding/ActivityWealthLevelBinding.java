/*
 * Exposes the wealth level layout to its activity as typed fields: an ImageView, a ProgressBar,
 * six TextViews, a RecyclerView and an included title header. inflate produces the view tree and
 * passes its root to bind. bind looks up each id among the root's descendants and constructs the
 * binding only when all ten are found. On the first missing id it throws, so the activity never
 * receives a binding with a null field.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for activity_wealth_level, used by WealthLevelActivity.
 */
public final class ActivityWealthLevelBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to LinearLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWealthHead;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLevelDifference;

  @NonNull
  public final TextView tvLevelMax;

  @NonNull
  public final TextView tvLevelMin;

  @NonNull
  public final TextView tvLevelNumber;

  @NonNull
  public final TextView tvWealthNumber;

  @NonNull
  public final TextView tvWealthTitle;

  @NonNull
  public final RecyclerView wealthRv;

  /**
   * A nested binding for the included header, built from the view under wealth_top rather than
   * stored as a raw View.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding wealthTop;

  /**
   * Private and called only from bind after every lookup has succeeded, which is what keeps each
   * field non-null.
   */
  private ActivityWealthLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWealthHead, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLevelDifference, @NonNull TextView tvLevelMax,
      @NonNull TextView tvLevelMin, @NonNull TextView tvLevelNumber,
      @NonNull TextView tvWealthNumber, @NonNull TextView tvWealthTitle,
      @NonNull RecyclerView wealthRv, @NonNull IncludeOneTitleHeadBinding wealthTop) {
    this.rootView = rootView;
    this.ivWealthHead = ivWealthHead;
    this.progressBar = progressBar;
    this.tvLevelDifference = tvLevelDifference;
    this.tvLevelMax = tvLevelMax;
    this.tvLevelMin = tvLevelMin;
    this.tvLevelNumber = tvLevelNumber;
    this.tvWealthNumber = tvWealthNumber;
    this.tvWealthTitle = tvWealthTitle;
    this.wealthRv = wealthRv;
    this.wealthTop = wealthTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWealthLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWealthLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the layout root, not the parent, is what bind receives. When
    // attachToParent is true, the code adds the root through addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wealth_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWealthLevelBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Ids are checked in field order and the first null breaks out with id set to it. If
    // tv_level_max and tv_level_min are both absent, only tv_level_max is reported.
    missingId: {
      id = R.id.iv_wealth_head;
      ImageView ivWealthHead = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthHead == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_level_difference;
      TextView tvLevelDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDifference == null) {
        break missingId;
      }

      id = R.id.tv_level_max;
      TextView tvLevelMax = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMax == null) {
        break missingId;
      }

      id = R.id.tv_level_min;
      TextView tvLevelMin = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMin == null) {
        break missingId;
      }

      id = R.id.tv_level_number;
      TextView tvLevelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNumber == null) {
        break missingId;
      }

      id = R.id.tv_wealth_number;
      TextView tvWealthNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthNumber == null) {
        break missingId;
      }

      id = R.id.tv_wealth_title;
      TextView tvWealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthTitle == null) {
        break missingId;
      }

      id = R.id.wealth_rv;
      RecyclerView wealthRv = ViewBindings.findChildViewById(rootView, id);
      if (wealthRv == null) {
        break missingId;
      }

      id = R.id.wealth_top;
      // Found as a plain View, because the include's id names the root of the included layout.
      View wealthTop = ViewBindings.findChildViewById(rootView, id);
      if (wealthTop == null) {
        break missingId;
      }
      // The nested bind checks the header's children and throws its own error before this binding
      // is created.
      IncludeOneTitleHeadBinding binding_wealthTop = IncludeOneTitleHeadBinding.bind(wealthTop);

      return new ActivityWealthLevelBinding((LinearLayout) rootView, ivWealthHead, progressBar,
          tvLevelDifference, tvLevelMax, tvLevelMin, tvLevelNumber, tvWealthNumber, tvWealthTitle,
          wealthRv, binding_wealthTop);
    }
    // The numeric id becomes a package:id/entry name, so the message names the view, for example
    // one ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
