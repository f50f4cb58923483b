/*
 * Wraps the item_newest_photo_normal layout, a RelativeLayout root with one ImageView, behind a
 * typed final field. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up the ImageView by the id shared with the other newest-photo bindings and throws if it is
 * absent.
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

public final class ItemNewestPhotoNormalBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemNewestPhoto;

  private ItemNewestPhotoNormalBinding(@NonNull RelativeLayout rootView,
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
  public static ItemNewestPhotoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewestPhotoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching never happens inside the inflater; a parent, when given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_newest_photo_normal, parent, false);
    // parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewestPhotoNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id matches only under this rootView, so sharing it with other layouts causes no clash.
      id = R.id.item_newest_photo;
      ImageView itemNewestPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemNewestPhoto == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout for the cast to succeed.
      return new ItemNewestPhotoNormalBinding((RelativeLayout) rootView, itemNewestPhoto);
    }
    // Only R.id.item_newest_photo can be missing here, so it is the name that appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
