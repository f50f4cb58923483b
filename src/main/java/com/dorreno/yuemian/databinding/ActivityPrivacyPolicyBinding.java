/*
 * Binds the activity_privacy_policy layout, which holds a header include and a WebView. inflate
 * creates the tree, and bind finds both children by id and builds the binding. A missing child
 * raises a NullPointerException naming its id.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included header found at policy_top; the header's children are reached through
   * it.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding policyTop;

  /**
   * WebView at policy_web. bind assigns it straight from the lookup, so a view of another class at
   * that id fails with ClassCastException.
   */
  @NonNull
  public final WebView policyWeb;

  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadBinding policyTop, @NonNull WebView policyWeb) {
    this.rootView = rootView;
    this.policyTop = policyTop;
    this.policyWeb = policyWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; attachToParent then
    // decides whether it is added to parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.policy_top;
      View policyTop = ViewBindings.findChildViewById(rootView, id);
      if (policyTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_policyTop = IncludeOneTitleHeadBinding.bind(policyTop);

      id = R.id.policy_web;
      WebView policyWeb = ViewBindings.findChildViewById(rootView, id);
      if (policyWeb == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, binding_policyTop,
          policyWeb);
    }
    // Reached only through a break, with id still holding the id that was not found, either
    // policy_top or policy_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
