/*
 * Binds include_income_analysis: three profit text views, two title rows and a nested
 * IncludeHeadNormaBinding header under a RelativeLayout root. bind checks the three text views
 * first, then the header, then the title rows, and stops at the first missing one. The inflate
 * overloads only create the tree and call bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class IncludeIncomeAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityAllAddProfit;

  @NonNull
  public final TextView activityAllProfit;

  @NonNull
  public final TextView activityDayProfit;

  /**
   * A nested binding. head.getRoot() gives the included view, and head.icBack and head.tvOneTitle
   * give its children.
   */
  @NonNull
  public final IncludeHeadNormaBinding head;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTitle1;

  private IncludeIncomeAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityAllAddProfit, @NonNull TextView activityAllProfit,
      @NonNull TextView activityDayProfit, @NonNull IncludeHeadNormaBinding head,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout layoutTitle1) {
    this.rootView = rootView;
    this.activityAllAddProfit = activityAllAddProfit;
    this.activityAllProfit = activityAllProfit;
    this.activityDayProfit = activityDayProfit;
    this.head = head;
    this.layoutTitle = layoutTitle;
    this.layoutTitle1 = layoutTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is manual below. So attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_income_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIncomeAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView activityAllAddProfit = ViewBindings.findChildViewById(rootView, R.id.activity_allAddProfit);
      if (activityAllAddProfit == null) {
        id = R.id.activity_allAddProfit;
        break missingId;
      }

      TextView activityAllProfit = ViewBindings.findChildViewById(rootView, R.id.activity_allProfit);
      if (activityAllProfit == null) {
        id = R.id.activity_allProfit;
        break missingId;
      }

      TextView activityDayProfit = ViewBindings.findChildViewById(rootView, R.id.activity_dayProfit);
      if (activityDayProfit == null) {
        id = R.id.activity_dayProfit;
        break missingId;
      }

      // The header is checked fourth here but first in IncludeDataAnalysisBinding, so the same
      // broken layout can report differently. For example, with activity_dayProfit and ic_back
      // both absent, this bind names activity_dayProfit.
      View head = ViewBindings.findChildViewById(rootView, R.id.head);
      if (head == null) {
        id = R.id.head;
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing ic_back or tv_one_title.
      // It also throws ClassCastException if the head view is not a RelativeLayout.
      IncludeHeadNormaBinding binding_head = IncludeHeadNormaBinding.bind(head);

      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }

      LinearLayout layoutTitle1 = ViewBindings.findChildViewById(rootView, R.id.layout_title_1);
      if (layoutTitle1 == null) {
        id = R.id.layout_title_1;
        break missingId;
      }

      // The root cast requires a RelativeLayout. Every argument has already been checked as
      // non-null.
      return new IncludeIncomeAnalysisBinding((RelativeLayout) rootView, activityAllAddProfit,
          activityAllProfit, activityDayProfit, binding_head, layoutTitle, layoutTitle1);
    }
    // The message gives the full resource name of the first missing ID, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
