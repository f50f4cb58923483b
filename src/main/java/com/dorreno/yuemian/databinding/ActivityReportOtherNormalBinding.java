/*
 * Holds typed references to the views of the activity_report_other_normal layout, so callers can
 * reach them without repeated findViewById calls. Both inflate methods build the view tree from
 * that layout and pass its root to bind. bind looks up each required child by id, wraps the
 * included title header in its own binding, and hands everything to the private constructor. bind
 * can also take a root that was inflated elsewhere. It throws instead of returning a partial
 * object, so every public field is non-null once an instance exists.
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

public final class ActivityReportOtherNormalBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to RelativeLayout. getRoot returns it so a caller can
   * pass it to setContentView or add it to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edReportContent;

  @NonNull
  public final ImageView ivReleaseSelect;

  @NonNull
  public final TextView reportBtn;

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
   * Unlike the other fields, this is a nested binding for the included header, built from the view
   * with id report_other_top. The header's own views are reached through it.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding reportOtherTop;

  @NonNull
  public final RecyclerView reportRv;

  @NonNull
  public final TextView reportTips;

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
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The constructor itself only stores them.
   */
  private ActivityReportOtherNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edReportContent, @NonNull ImageView ivReleaseSelect,
      @NonNull TextView reportBtn, @NonNull ImageView reportIv1, @NonNull ImageView reportIv2,
      @NonNull ImageView reportIv3, @NonNull ImageView reportIv4, @NonNull ImageView reportIv5,
      @NonNull ImageView reportIv6, @NonNull IncludeOneTitleHeadNormalBinding reportOtherTop,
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

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a container and stays detached.
   */
  @NonNull
  public static ActivityReportOtherNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportOtherNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is still passed so the inflater can
    // build layout params of the parent's type for the root, while attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.activity_report_other_normal, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportOtherNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names only
      // the earliest one. For example, a layout missing both report_btn and report_rv reports
      // report_btn.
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

      id = R.id.report_other_top;
      // The included header is fetched as a plain View rather than a concrete widget type. It is
      // then handed to IncludeOneTitleHeadNormalBinding.bind to get a binding for its children.
      View reportOtherTop = ViewBindings.findChildViewById(rootView, id);
      if (reportOtherTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadNormalBinding binding_reportOtherTop = IncludeOneTitleHeadNormalBinding.bind(reportOtherTop);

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

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, for instance when bind is given the root of another
      // layout.
      return new ActivityReportOtherNormalBinding((RelativeLayout) rootView, edReportContent,
          ivReleaseSelect, reportBtn, reportIv1, reportIv2, reportIv3, reportIv4, reportIv5,
          reportIv6, binding_reportOtherTop, reportRv, reportTips, reportTv1, reportTv2, reportTv3,
          reportTv4, reportTv5, reportTv6);
    }
    // id still holds the last value assigned before the break, which belongs to the missing view.
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
