/*
 * Binds the activity_show_html layout, which holds an included title header and a WebView. inflate
 * builds the tree and passes its root to bind. bind wraps the header in its own binding, finds the
 * WebView, and stores both through the private constructor, or throws if either is absent.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityShowHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding for the included header; the header's views are reached through it
   * rather than directly.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding problemTop;

  @NonNull
  public final WebView problemWeb;

  private ActivityShowHtmlBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding problemTop, @NonNull WebView problemWeb) {
    this.rootView = rootView;
    this.problemTop = problemTop;
    this.problemWeb = problemWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_show_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowHtmlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.problem_top;
      // Fetched as a plain View and then wrapped by IncludeOneTitleHeadNormalBinding.bind before
      // the WebView lookup runs.
      View problemTop = ViewBindings.findChildViewById(rootView, id);
      if (problemTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadNormalBinding binding_problemTop = IncludeOneTitleHeadNormalBinding.bind(problemTop);

      id = R.id.problem_web;
      // Because the header is bound first, a layout missing both the header and the WebView
      // reports problem_top.
      WebView problemWeb = ViewBindings.findChildViewById(rootView, id);
      if (problemWeb == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityShowHtmlBinding((RelativeLayout) rootView, binding_problemTop, problemWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
