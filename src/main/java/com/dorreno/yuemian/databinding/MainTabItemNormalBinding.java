/*
 * Binds the main_tab_item_normal layout to redDot and title text views, plus rlMainTab, which is
 * the RelativeLayout root itself rather than a child. Inflation ends in bind, which resolves the
 * two children by id and throws, naming the first missing one. A returned binding therefore has
 * all three references set, with rlMainTab and getRoot() returning the same view.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class MainTabItemNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView redDot;

  @NonNull
  public final RelativeLayout rlMainTab;

  @NonNull
  public final TextView title;

  private MainTabItemNormalBinding(@NonNull RelativeLayout rootView, @NonNull TextView redDot,
      @NonNull RelativeLayout rlMainTab, @NonNull TextView title) {
    this.rootView = rootView;
    this.redDot = redDot;
    this.rlMainTab = rlMainTab;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the tab view itself, and attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_tab_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemNormalBinding bind(@NonNull View rootView) {
    // The root itself is rlMainTab; a missing child breaks out with its id.
    int id;
    missingId: {
      id = R.id.redDot;
      TextView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      // No lookup is needed because rlMainTab is the root. The cast sits after the redDot check,
      // so a missing redDot is reported before a root of the wrong type would throw
      // ClassCastException.
      RelativeLayout rlMainTab = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MainTabItemNormalBinding((RelativeLayout) rootView, redDot, rlMainTab, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
