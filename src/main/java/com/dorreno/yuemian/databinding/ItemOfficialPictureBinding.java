/*
 * Wraps the item_official_picture layout, a RelativeLayout root with three ImageViews and two
 * TextViews, behind typed final fields. The inflate overloads inflate the layout and hand its root
 * to bind. bind looks up the five views in order and builds the binding only when every one is
 * present. Otherwise, the resource name of the first missing id goes into a NullPointerException.
 * Some of these ids are shared with the other official bindings, which is harmless because every
 * lookup is scoped to the given root.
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

public final class ItemOfficialPictureBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot, typed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOfficialPlay;

  @NonNull
  public final ImageView ivOfficialSrc;

  @NonNull
  public final ImageView systemSrc;

  @NonNull
  public final TextView tvOfficialContent;

  @NonNull
  public final TextView tvOfficialTime;

  private ItemOfficialPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOfficialPlay, @NonNull ImageView ivOfficialSrc,
      @NonNull ImageView systemSrc, @NonNull TextView tvOfficialContent,
      @NonNull TextView tvOfficialTime) {
    this.rootView = rootView;
    this.ivOfficialPlay = ivOfficialPlay;
    this.ivOfficialSrc = ivOfficialSrc;
    this.systemSrc = systemSrc;
    this.tvOfficialContent = tvOfficialContent;
    this.tvOfficialTime = tvOfficialTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only provides the root's layout params.
    View root = inflater.inflate(R.layout.item_official_picture, parent, false);
    // This branch calls addView on parent, so parent must be non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialPictureBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup; for example, a missing iv_official_src leaves id at
    // R.id.iv_official_src, and system_src and the two TextViews are never searched.
    missingId: {
      id = R.id.iv_official_play;
      ImageView ivOfficialPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialPlay == null) {
        break missingId;
      }

      id = R.id.iv_official_src;
      ImageView ivOfficialSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialSrc == null) {
        break missingId;
      }

      id = R.id.system_src;
      ImageView systemSrc = ViewBindings.findChildViewById(rootView, id);
      if (systemSrc == null) {
        break missingId;
      }

      id = R.id.tv_official_content;
      TextView tvOfficialContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialContent == null) {
        break missingId;
      }

      id = R.id.tv_official_time;
      TextView tvOfficialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root other than a RelativeLayout fails this
      // cast.
      return new ItemOfficialPictureBinding((RelativeLayout) rootView, ivOfficialPlay, ivOfficialSrc,
          systemSrc, tvOfficialContent, tvOfficialTime);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
