/*
 * Inflates the activity_common_problem layout and exposes its root RelativeLayout, a nested
 * one-title header binding and a WebView as final references. The inflate overloads delegate to
 * bind, which finds the header first and wraps it, then the WebView. If either lookup returns
 * null, bind throws instead of returning a partly filled holder. Code that uses this class reads
 * the views through the fields after a single bind.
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

public final class ActivityCommonProblemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeOneTitleHeadBinding problemTop;

  @NonNull
  public final WebView problemWeb;

  private ActivityCommonProblemBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadBinding problemTop, @NonNull WebView problemWeb) {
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
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added by hand only when asked; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonProblemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      View problemTop;
      id = R.id.problem_top;
      problemTop = ViewBindings.findChildViewById(rootView, id);
      if (problemTop != null) {
        // Binding the include here means any missing child inside the header surfaces from the
        // nested bind, before problem_web is looked up.
        IncludeOneTitleHeadBinding binding_problemTop = IncludeOneTitleHeadBinding.bind(problemTop);
        id = R.id.problem_web;
        WebView problemWeb = ViewBindings.findChildViewById(rootView, id);
        if (problemWeb != null) {
          return new ActivityCommonProblemBinding((RelativeLayout) rootView, binding_problemTop,
              problemWeb);
        }
        break missingId;
      }
    }
    // Only the first missing id is reported, because bind stops at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
