/*
 * Binds the item_chat_image layout, a RelativeLayout root holding two ImageView children, to typed
 * fields so callers reach item_center_photo and item_center_play without their own lookups.
 * Callers either inflate the layout through one of the inflate overloads, which end in bind, or
 * hand an already inflated root to bind directly. bind checks the children in a fixed order and
 * fails on the first absent one, so a returned binding always has every field set.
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

public final class ItemChatImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCenterPhoto;

  @NonNull
  public final ImageView itemCenterPlay;

  private ItemChatImageBinding(@NonNull RelativeLayout rootView,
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
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params sized for it; attaching is left to
    // the next step, and attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageBinding bind(@NonNull View rootView) {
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

      return new ItemChatImageBinding((RelativeLayout) rootView, itemCenterPhoto, itemCenterPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
