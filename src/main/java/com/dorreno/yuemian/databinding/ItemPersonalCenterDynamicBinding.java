/*
 * Wraps the item_personal_center_dynamic layout, whose root is a RelativeLayout holding two image
 * views, item_center_photo and item_center_play. inflate builds the tree, and bind looks both up
 * and stores them through the private constructor. A root lacking either id gets an exception
 * rather than a binding with null fields.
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

public final class ItemPersonalCenterDynamicBinding implements ViewBinding {
  /**
   * The same object handed to bind, returned by getRoot; bind's cast requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCenterPhoto;

  @NonNull
  public final ImageView itemCenterPlay;

  private ItemPersonalCenterDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCenterPhoto, @NonNull ImageView itemCenterPlay) {
    this.rootView = rootView;
    this.itemCenterPhoto = itemCenterPhoto;
    this.itemCenterPlay = itemCenterPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalCenterDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCenterDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not the parent; attaching
    // happens only in the next step.
    View root = inflater.inflate(R.layout.item_personal_center_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCenterDynamicBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    view: {
      id = R.id.item_center_photo;
      ImageView itemCenterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterPhoto == null) {
        break view;
      }
      id = R.id.item_center_play;
      ImageView itemCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterPlay == null) {
        break view;
      }
      return new ItemPersonalCenterDynamicBinding((RelativeLayout) rootView, itemCenterPhoto,
          itemCenterPlay);
    }
    // For example, "Missing required view with ID: com.dorreno.yuemian:id/item_center_photo".
    String missingId = rootView.getResources().getResourceName(id);
    // With item_center_photo present and item_center_play absent, the message names
    // item_center_play, the id set last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
