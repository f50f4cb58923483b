/*
 * Wraps the item_official_text layout: an inflate overload creates the view tree and passes its
 * root to bind. bind finds the system_src image and the tv_official_text and tv_official_time text
 * views. The constructor is private, so only bind builds an instance, and every binding holds all
 * three children non-null.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ItemOfficialTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView systemSrc;

  @NonNull
  public final TextView tvOfficialText;

  @NonNull
  public final TextView tvOfficialTime;

  private ItemOfficialTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView systemSrc, @NonNull TextView tvOfficialText,
      @NonNull TextView tvOfficialTime) {
    this.rootView = rootView;
    this.systemSrc = systemSrc;
    this.tvOfficialText = tvOfficialText;
    this.tvOfficialTime = tvOfficialTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params from it; attaching is left
    // to the next step, so this call returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_official_text, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialTextBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    view: {
      id = R.id.system_src;
      ImageView systemSrc = ViewBindings.findChildViewById(rootView, id);
      if (systemSrc == null) {
        break view;
      }
      id = R.id.tv_official_text;
      TextView tvOfficialText = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialText == null) {
        break view;
      }
      id = R.id.tv_official_time;
      TextView tvOfficialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTime == null) {
        break view;
      }
      // Throws ClassCastException if rootView is not a RelativeLayout, even when all three
      // children were found.
      return new ItemOfficialTextBinding((RelativeLayout) rootView, systemSrc, tvOfficialText,
          tvOfficialTime);
    }
    // For example, "Missing required view with ID: com.dorreno.yuemian:id/system_src".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the lookup that failed, since each step sets it just before searching;
    // getResourceName turns it into package:type/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
