/*
 * Wraps the activity_client_service layout so callers reach its web view, return row and title
 * text through public fields instead of calling findViewById. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind finds the three views under that root and
 * passes them to the private constructor. Because only bind calls the constructor, and only after
 * every lookup succeeds, an instance never holds a null view.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for activity_client_service, used by ClientServiceActivity.
 */
public final class ActivityClientServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView clientServiceWeb;

  @NonNull
  public final RelativeLayout oneTitleReturn;

  @NonNull
  public final TextView tvOneTitle;

  private ActivityClientServiceBinding(@NonNull LinearLayout rootView,
      @NonNull WebView clientServiceWeb, @NonNull RelativeLayout oneTitleReturn,
      @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.clientServiceWeb = clientServiceWeb;
    this.oneTitleReturn = oneTitleReturn;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters for the root, and false stops it
    // attaching; the attach happens next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_client_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientServiceBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // A break out of this block skips the return and falls through to the throw, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.client_service_web;
      WebView clientServiceWeb = ViewBindings.findChildViewById(rootView, id);
      if (clientServiceWeb == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityClientServiceBinding((LinearLayout) rootView, clientServiceWeb,
          oneTitleReturn, tvOneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
