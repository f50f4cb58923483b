/*
 * Wraps the item_newest_photo_normal2 layout, a RelativeLayout root holding one ImageView, behind
 * a typed final field. Inflation goes through bind, which looks up that ImageView by the same id
 * as the other newest-photo bindings. bind throws if the ImageView is absent.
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

public final class ItemNewestPhotoNormal2Binding implements ViewBinding {
  /**
   * Private root, returned from getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemNewestPhoto;

  private ItemNewestPhotoNormal2Binding(@NonNull RelativeLayout rootView,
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
  public static ItemNewestPhotoNormal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewestPhotoNormal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only gives the root its layout params.
    View root = inflater.inflate(R.layout.item_newest_photo_normal2, parent, false);
    // A null parent with this flag set to true would make addView run on null, so callers must
    // pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewestPhotoNormal2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.item_newest_photo is shared with two other bindings, but it is searched only beneath
      // this rootView.
      id = R.id.item_newest_photo;
      ImageView itemNewestPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemNewestPhoto == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout fails here with ClassCastException.
      return new ItemNewestPhotoNormal2Binding((RelativeLayout) rootView, itemNewestPhoto);
    }
    // Reports R.id.item_newest_photo by resource name, the only id this bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
