/*
 * Wraps the item_newest_photo layout, a RelativeLayout root with a single ImageView, behind a
 * typed final field. The inflate overloads inflate the layout and pass it to bind. bind returns a
 * binding when the image is found and throws otherwise.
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

public final class ItemNewestPhotoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind fixes its type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemNewestPhoto;

  private ItemNewestPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemNewestPhoto) {
    this.rootView = rootView;
    this.itemNewestPhoto = itemNewestPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewestPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewestPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only provides layout params.
    View root = inflater.inflate(R.layout.item_newest_photo, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewestPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id constant is used by ItemNewestPhotoNormalBinding and
      // ItemNewestPhotoNormal2Binding, and it matches only within this root's tree.
      id = R.id.item_newest_photo;
      ImageView itemNewestPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemNewestPhoto == null) {
        break missingId;
      }

      // The root of item_newest_photo must be a RelativeLayout, or this cast throws.
      return new ItemNewestPhotoBinding((RelativeLayout) rootView, itemNewestPhoto);
    }
    // With one lookup, the only id that can be reported is R.id.item_newest_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
