/*
 * Gives typed access to the children of item_chat_image_normal: a RelativeLayout root with the
 * same two ImageView ids, item_center_photo and item_center_play, that the plain chat image
 * binding uses. Both inflate overloads funnel into bind, which is also the entry point for a root
 * inflated elsewhere. A binding object is built only after every child is found, and it holds the
 * views it was given without further lookups.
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

public final class ItemChatImageNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCenterPhoto;

  @NonNull
  public final ImageView itemCenterPlay;

  private ItemChatImageNormalBinding(@NonNull RelativeLayout rootView,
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
  public static ItemChatImageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_image_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.item_center_photo;
      ImageView itemCenterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterPhoto == null) {
        break missingId;
      }

      id = R.id.item_center_play;
      ImageView itemCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterPlay == null) {
        break missingId;
      }

      return new ItemChatImageNormalBinding((RelativeLayout) rootView, itemCenterPhoto,
          itemCenterPlay);
    }
    // When the block is left early, id still holds the last id tried; for example, if the photo is
    // found but item_center_play is absent, the message names item_center_play through its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
