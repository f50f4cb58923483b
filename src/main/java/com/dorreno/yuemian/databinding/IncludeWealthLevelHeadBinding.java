/*
 * Binds the include_wealth_level_head layout, whose root is a LinearLayout, to ten public view
 * fields. Nine of them are children found by ID: one ImageView, one ProgressBar, one
 * RelativeLayout and six TextViews. The tenth, layoutLevelHeadBg, is the root itself. The inflate
 * methods create the tree and pass it to bind, which resolves the nine children in a fixed order
 * and throws on the first one missing. Because of that, every instance it returns has all ten
 * fields non-null. Callers fill the level, progress and wealth views through these fields rather
 * than searching the tree.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class IncludeWealthLevelHeadBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it refers to the same object as layoutLevelHeadBg.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWealthHead;

  /**
   * Not a child: bind assigns it from the root, so changes made through this field or through
   * getRoot() affect the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutLevelHeadBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlLevelTitle;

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

  private IncludeWealthLevelHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWealthHead, @NonNull LinearLayout layoutLevelHeadBg,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlLevelTitle,
      @NonNull TextView tvLevelDifference, @NonNull TextView tvLevelMax,
      @NonNull TextView tvLevelMin, @NonNull TextView tvLevelNumber,
      @NonNull TextView tvWealthNumber, @NonNull TextView tvWealthTitle) {
    this.rootView = rootView;
    this.ivWealthHead = ivWealthHead;
    this.layoutLevelHeadBg = layoutLevelHeadBg;
    this.progressBar = progressBar;
    this.rlLevelTitle = rlLevelTitle;
    this.tvLevelDifference = tvLevelDifference;
    this.tvLevelMax = tvLevelMax;
    this.tvLevelMin = tvLevelMin;
    this.tvLevelNumber = tvLevelNumber;
    this.tvWealthNumber = tvWealthNumber;
    this.tvWealthTitle = tvWealthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWealthLevelHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller must attach the returned root and its
    // layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWealthLevelHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to the addView call
    // below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.include_wealth_level_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWealthLevelHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The nine lookups run in the order below and stop at the first miss; if tv_level_max and
    // tv_wealth_title are both absent, the break happens at tv_level_max and only that ID is
    // reported.
    missingId: {
      id = R.id.iv_wealth_head;
      ImageView ivWealthHead = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthHead == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged. The root is taken directly, and this cast
      // runs before the progress_bar lookup, so a root of another type throws ClassCastException
      // here rather than at the constructor call.
      LinearLayout layoutLevelHeadBg = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_level_title;
      RelativeLayout rlLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlLevelTitle == null) {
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

      // The root is passed twice, once as rootView and once as layoutLevelHeadBg, so the two
      // fields always hold the same LinearLayout.
      return new IncludeWealthLevelHeadBinding((LinearLayout) rootView, ivWealthHead,
          layoutLevelHeadBg, progressBar, rlLevelTitle, tvLevelDifference, tvLevelMax, tvLevelMin,
          tvLevelNumber, tvWealthNumber, tvWealthTitle);
    }
    // Reached only through a break, with id set to the ID whose lookup just returned null;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
