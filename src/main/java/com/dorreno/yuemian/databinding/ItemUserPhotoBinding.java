/*
 * Holds typed references to the six required children of the item_user_photo layout, rooted at a
 * RelativeLayout: a fail container with its icon and text, a play icon, a source image and a time
 * label. The inflate overloads inflate the layout and delegate to bind. Bind resolves each child
 * by id in a fixed order and builds the instance only when all six are found; otherwise it throws,
 * naming the first missing id.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ItemUserPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemPhotoFail;

  @NonNull
  public final ImageView itemPhotoPlay;

  @NonNull
  public final ImageView itemPhotoSrc;

  @NonNull
  public final TextView itemPhotoTime;

  @NonNull
  public final ImageView ivPhotoFail;

  @NonNull
  public final TextView tvPhotoFail;

  private ItemUserPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemPhotoFail, @NonNull ImageView itemPhotoPlay,
      @NonNull ImageView itemPhotoSrc, @NonNull TextView itemPhotoTime,
      @NonNull ImageView ivPhotoFail, @NonNull TextView tvPhotoFail) {
    this.rootView = rootView;
    this.itemPhotoFail = itemPhotoFail;
    this.itemPhotoPlay = itemPhotoPlay;
    this.itemPhotoSrc = itemPhotoSrc;
    this.itemPhotoTime = itemPhotoTime;
    this.ivPhotoFail = ivPhotoFail;
    this.tvPhotoFail = tvPhotoFail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent rather than the new view, and bind
    // would then treat the parent as its root. So attaching is deferred, and an attachToParent of
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPhotoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in constructor-argument order, so when several children are missing the
      // exception names the earliest. For example, with both item_photo_play and tv_photo_fail
      // absent, the message reports item_photo_play.
      id = R.id.item_photo_fail;
      LinearLayout itemPhotoFail = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoFail == null) {
        break missingId;
      }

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

      id = R.id.item_photo_time;
      TextView itemPhotoTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoTime == null) {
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

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException only after all six lookups succeed.
      return new ItemUserPhotoBinding((RelativeLayout) rootView, itemPhotoFail, itemPhotoPlay,
          itemPhotoSrc, itemPhotoTime, ivPhotoFail, tvPhotoFail);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
