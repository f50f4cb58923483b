/*
 * Wraps the item_personal_center_gift layout: bind pulls the iv_gift_src image and the
 * tv_gift_content and tv_gift_number text views out of the inflated root and stores them in final
 * fields. The constructor is private, so both inflate overloads and outside callers reach an
 * instance only through bind. Every returned binding has all three views.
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

public final class ItemPersonalCenterGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftSrc;

  @NonNull
  public final TextView tvGiftContent;

  @NonNull
  public final TextView tvGiftNumber;

  private ItemPersonalCenterGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGiftSrc, @NonNull TextView tvGiftContent,
      @NonNull TextView tvGiftNumber) {
    this.rootView = rootView;
    this.ivGiftSrc = ivGiftSrc;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftNumber = tvGiftNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalCenterGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCenterGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params, while attachToRoot false keeps the return value the item root.
    View root = inflater.inflate(R.layout.item_personal_center_gift, parent, false);
    // Attaching after inflation requires a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCenterGiftBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    view: {
      id = R.id.iv_gift_src;
      ImageView ivGiftSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSrc == null) {
        break view;
      }
      id = R.id.tv_gift_content;
      TextView tvGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftContent == null) {
        break view;
      }
      id = R.id.tv_gift_number;
      TextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break view;
      }
      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ItemPersonalCenterGiftBinding((RelativeLayout) rootView, ivGiftSrc,
          tvGiftContent, tvGiftNumber);
    }
    // For example, "Missing required view with ID: com.dorreno.yuemian:id/tv_gift_number".
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the resource name for id, the lookup that failed, so the message shows the id's name
    // rather than its integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
