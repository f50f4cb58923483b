/*
 * Gives typed access to the two image views of the item_media_resources layout, a delete view and
 * a source view under a RelativeLayout root. inflate builds the tree and passes its root to bind,
 * which finds both by id, delete first, and keeps them in final fields. bind throws a
 * NullPointerException naming the first absent id.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ItemMediaResourcesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemMediaDelete;

  @NonNull
  public final ImageView itemMediaSrc;

  private ItemMediaResourcesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemMediaDelete, @NonNull ImageView itemMediaSrc) {
    this.rootView = rootView;
    this.itemMediaDelete = itemMediaDelete;
    this.itemMediaSrc = itemMediaSrc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The view joins it only through addView
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_media_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaResourcesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_media_delete;
      ImageView itemMediaDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemMediaDelete == null) {
        break missingId;
      }

      id = R.id.item_media_src;
      ImageView itemMediaSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemMediaSrc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemMediaResourcesBinding((RelativeLayout) rootView, itemMediaDelete, itemMediaSrc);
    }
    // If both images are missing, only item_media_delete is named, since the lookup stops at the
    // first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
