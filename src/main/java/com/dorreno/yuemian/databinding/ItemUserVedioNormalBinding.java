/*
 * Binds the item_user_vedio_normal layout, rooted at a RelativeLayout, to six required children.
 * They are the check image, fail container, source image, fail icon and fail text of the
 * photo-normal item, plus a play image. Each inflate overload inflates without attaching,
 * optionally adds the root to the parent, then calls bind. Bind resolves each id in turn and
 * throws on the first one missing.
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

public final class ItemUserVedioNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final RelativeLayout itemPhotoFail;

  @NonNull
  public final ImageView itemPhotoPlay;

  @NonNull
  public final ImageView itemPhotoSrc;

  @NonNull
  public final ImageView ivPhotoFail;

  @NonNull
  public final TextView tvPhotoFail;

  private ItemUserVedioNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCheck,
      @NonNull RelativeLayout itemPhotoFail, @NonNull ImageView itemPhotoPlay,
      @NonNull ImageView itemPhotoSrc, @NonNull ImageView ivPhotoFail,
      @NonNull TextView tvPhotoFail) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.itemPhotoFail = itemPhotoFail;
    this.itemPhotoPlay = itemPhotoPlay;
    this.itemPhotoSrc = itemPhotoSrc;
    this.ivPhotoFail = ivPhotoFail;
    this.tvPhotoFail = tvPhotoFail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserVedioNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserVedioNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_vedio_normal, parent, false);
    // An attachToParent of true needs a non-null parent. The root is added after inflation so the
    // binding's root stays the inflated view, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserVedioNormalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.item_photo_fail;
      RelativeLayout itemPhotoFail = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoFail == null) {
        break missingId;
      }

      // item_photo_play is the only id this item checks beyond the photo-normal item's five. It
      // sits third, so when several ids are missing it is reported ahead of item_photo_src,
      // iv_photo_fail and tv_photo_fail.
      id = R.id.item_photo_play;
      ImageView itemPhotoPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoPlay == null) {
        break missingId;
      }

      id = R.id.item_photo_src;
      ImageView itemPhotoSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoSrc == null) {
        break missingId;
      }

      id = R.id.iv_photo_fail;
      ImageView ivPhotoFail = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFail == null) {
        break missingId;
      }

      id = R.id.tv_photo_fail;
      TextView tvPhotoFail = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoFail == null) {
        break missingId;
      }

      // Construction happens only after all six lookups return non-null, so every public field of
      // a returned binding refers to a view.
      return new ItemUserVedioNormalBinding((RelativeLayout) rootView, imgCheck, itemPhotoFail,
          itemPhotoPlay, itemPhotoSrc, ivPhotoFail, tvPhotoFail);
    }
    // getResourceName maps the id back to a name of the form package:id/img_check for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
