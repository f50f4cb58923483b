/*
 * Inflates the activity_client_service_normal layout and keeps typed references to its root
 * RelativeLayout, a nested header binding and a WebView. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order. It then either builds the immutable holder
 * or throws with the resource name of the first child it could not find. Callers use getRoot as
 * the content view and reach the children through the public final fields.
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

public final class ActivityClientServiceNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding clientServiceTop;

  @NonNull
  public final WebView clientServiceWeb;

  private ActivityClientServiceNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding clientServiceTop,
      @NonNull WebView clientServiceWeb) {
    this.rootView = rootView;
    this.clientServiceTop = clientServiceTop;
    this.clientServiceWeb = clientServiceWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientServiceNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientServiceNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent,
    // while the attach itself is done below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_client_service_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientServiceNormalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      View clientServiceTop;
      id = R.id.client_service_top;
      clientServiceTop = ViewBindings.findChildViewById(rootView, id);
      if (clientServiceTop != null) {
        // The nested binding is built before the WebView lookup, so a header missing one of its
        // own children throws from that bind even when the WebView exists.
        IncludeOneTitleHeadNormalBinding binding_clientServiceTop = IncludeOneTitleHeadNormalBinding.bind(clientServiceTop);
        id = R.id.client_service_web;
        WebView clientServiceWeb = ViewBindings.findChildViewById(rootView, id);
        if (clientServiceWeb != null) {
          // The layout's root must be a RelativeLayout, or this cast fails with
          // ClassCastException.
          return new ActivityClientServiceNormalBinding((RelativeLayout) rootView, binding_clientServiceTop, clientServiceWeb);
        }
        break missingId;
      }
    }
    // id still holds the last id tried; for example, with only the header present it is
    // client_service_web, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
