/*
 * Binds the activity_report_other layout: a content EditText, an image view for selection, a
 * report_btn TextView, six numbered ImageViews, six numbered TextViews, a header include, a
 * RecyclerView and a tip text. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves all eighteen ids in field-name order, wraps the header view in
 * IncludeOneTitleHeadBinding, and builds the instance only when every lookup succeeds. The first
 * absent id stops the lookups and is reported by resource name in a NullPointerException, so no
 * instance carries a null view.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Created only by bind through the private constructor, so every one of the eighteen view fields
 * is non-null and final.
 */
public final class ActivityReportOtherBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the text typed for the report.
   */
  @NonNull
  public final EditText edReportContent;

  @NonNull
  public final ImageView ivReleaseSelect;

  @NonNull
  public final TextView reportBtn;

  /**
   * reportIv1 to reportIv6 are six separate fields rather than an array, so code using them picks
   * each by name, and adding a seventh needs a new field, constructor parameter and lookup.
   */
  @NonNull
  public final ImageView reportIv1;

  @NonNull
  public final ImageView reportIv2;

  @NonNull
  public final ImageView reportIv3;

  @NonNull
  public final ImageView reportIv4;

  @NonNull
  public final ImageView reportIv5;

  @NonNull
  public final ImageView reportIv6;

  /**
   * The header include is bound through IncludeOneTitleHeadBinding, so its inner views are reached
   * through this nested binding.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding reportOtherTop;

  @NonNull
  public final RecyclerView reportRv;

  @NonNull
  public final TextView reportTips;

  /**
   * reportTv1 to reportTv6 follow the same one-field-per-view pattern as the numbered ImageViews.
   */
  @NonNull
  public final TextView reportTv1;

  @NonNull
  public final TextView reportTv2;

  @NonNull
  public final TextView reportTv3;

  @NonNull
  public final TextView reportTv4;

  @NonNull
  public final TextView reportTv5;

  @NonNull
  public final TextView reportTv6;

  /**
   * The nineteen parameters match the fields in order, and bind passes them positionally. Swapping
   * two of the same type, such as reportIv2 and reportIv3, would still compile but store the wrong
   * views.
   */
  private ActivityReportOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edReportContent, @NonNull ImageView ivReleaseSelect,
      @NonNull TextView reportBtn, @NonNull ImageView reportIv1, @NonNull ImageView reportIv2,
      @NonNull ImageView reportIv3, @NonNull ImageView reportIv4, @NonNull ImageView reportIv5,
      @NonNull ImageView reportIv6, @NonNull IncludeOneTitleHeadBinding reportOtherTop,
      @NonNull RecyclerView reportRv, @NonNull TextView reportTips, @NonNull TextView reportTv1,
      @NonNull TextView reportTv2, @NonNull TextView reportTv3, @NonNull TextView reportTv4,
      @NonNull TextView reportTv5, @NonNull TextView reportTv6) {
    this.rootView = rootView;
    this.edReportContent = edReportContent;
    this.ivReleaseSelect = ivReleaseSelect;
    this.reportBtn = reportBtn;
    this.reportIv1 = reportIv1;
    this.reportIv2 = reportIv2;
    this.reportIv3 = reportIv3;
    this.reportIv4 = reportIv4;
    this.reportIv5 = reportIv5;
    this.reportIv6 = reportIv6;
    this.reportOtherTop = reportOtherTop;
    this.reportRv = reportRv;
    this.reportTips = reportTips;
    this.reportTv1 = reportTv1;
    this.reportTv2 = reportTv2;
    this.reportTv3 = reportTv3;
    this.reportTv4 = reportTv4;
    this.reportTv5 = reportTv5;
    this.reportTv6 = reportTv6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_report_other, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; it is dereferenced only here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportOtherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id before testing, so a break leaves the failed id for the message; success
    // leaves only by the return at the end of the block.
    missingId: {
      id = R.id.ed_report_content;
      EditText edReportContent = ViewBindings.findChildViewById(rootView, id);
      if (edReportContent == null) {
        break missingId;
      }

      id = R.id.iv_release_select;
      ImageView ivReleaseSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseSelect == null) {
        break missingId;
      }

      id = R.id.report_btn;
      TextView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      // The order is images 1 to 6, then header, list and tip, then texts 1 to 6. With report_iv_4
      // and report_tv_1 both absent, report_iv_4 is the one named.
      id = R.id.report_iv_1;
      ImageView reportIv1 = ViewBindings.findChildViewById(rootView, id);
      if (reportIv1 == null) {
        break missingId;
      }

      id = R.id.report_iv_2;
      ImageView reportIv2 = ViewBindings.findChildViewById(rootView, id);
      if (reportIv2 == null) {
        break missingId;
      }

      id = R.id.report_iv_3;
      ImageView reportIv3 = ViewBindings.findChildViewById(rootView, id);
      if (reportIv3 == null) {
        break missingId;
      }

      id = R.id.report_iv_4;
      ImageView reportIv4 = ViewBindings.findChildViewById(rootView, id);
      if (reportIv4 == null) {
        break missingId;
      }

      id = R.id.report_iv_5;
      ImageView reportIv5 = ViewBindings.findChildViewById(rootView, id);
      if (reportIv5 == null) {
        break missingId;
      }

      id = R.id.report_iv_6;
      ImageView reportIv6 = ViewBindings.findChildViewById(rootView, id);
      if (reportIv6 == null) {
        break missingId;
      }

      // The header is found as a plain View. A null result breaks out before the include binding
      // is created.
      id = R.id.report_other_top;
      View reportOtherTop = ViewBindings.findChildViewById(rootView, id);
      if (reportOtherTop == null) {
        break missingId;
      }
      // The include's own bind runs here, before the list, tip and numbered texts are checked.
      IncludeOneTitleHeadBinding binding_reportOtherTop = IncludeOneTitleHeadBinding.bind(reportOtherTop);

      id = R.id.report_rv;
      RecyclerView reportRv = ViewBindings.findChildViewById(rootView, id);
      if (reportRv == null) {
        break missingId;
      }

      id = R.id.report_tips;
      TextView reportTips = ViewBindings.findChildViewById(rootView, id);
      if (reportTips == null) {
        break missingId;
      }

      // The numbered TextViews are checked last, so their absence is reported only when every
      // earlier id was found.
      id = R.id.report_tv_1;
      TextView reportTv1 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv1 == null) {
        break missingId;
      }

      id = R.id.report_tv_2;
      TextView reportTv2 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv2 == null) {
        break missingId;
      }

      id = R.id.report_tv_3;
      TextView reportTv3 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv3 == null) {
        break missingId;
      }

      id = R.id.report_tv_4;
      TextView reportTv4 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv4 == null) {
        break missingId;
      }

      id = R.id.report_tv_5;
      TextView reportTv5 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv5 == null) {
        break missingId;
      }

      id = R.id.report_tv_6;
      TextView reportTv6 = ViewBindings.findChildViewById(rootView, id);
      if (reportTv6 == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout, or a ClassCastException is
      // thrown after all lookups succeed.
      return new ActivityReportOtherBinding((RelativeLayout) rootView, edReportContent,
          ivReleaseSelect, reportBtn, reportIv1, reportIv2, reportIv3, reportIv4, reportIv5,
          reportIv6, binding_reportOtherTop, reportRv, reportTips, reportTv1, reportTv2, reportTv3,
          reportTv4, reportTv5, reportTv6);
    }
    // The exception message carries the full resource name, such as one ending in id/report_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
