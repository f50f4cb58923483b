/*
 * Gives a fragment typed access to a FrameLayout-rooted layout holding three ImageViews, a
 * BaseVideoView from the doikki video player library, and a RelativeLayout. inflate builds the
 * tree and delegates to bind. bind finds the five ids in order and throws on the first one
 * missing, so any instance it returns holds all five views. Unlike the LinearLayout-rooted
 * bindings, this one casts its root to FrameLayout.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Binding for fragment_big_photo, used by BigPhotoFragment.
 */
public final class FragmentBigPhotoBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to FrameLayout, so the layout's top element must be a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBigPhoto;

  @NonNull
  public final ImageView ivPlayerBtn;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Found with the same generic lookup as the other views, so the view under player_vp must be a
   * BaseVideoView for the assignment to hold.
   */
  @NonNull
  public final BaseVideoView playerVp;

  @NonNull
  public final RelativeLayout rlVpVideo;

  /**
   * Private, and called only from bind once all five lookups have succeeded, keeping every field
   * non-null.
   */
  private FragmentBigPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBigPhoto,
      @NonNull ImageView ivPlayerBtn, @NonNull ImageView ivThumb, @NonNull BaseVideoView playerVp,
      @NonNull RelativeLayout rlVpVideo) {
    this.rootView = rootView;
    this.ivBigPhoto = ivBigPhoto;
    this.ivPlayerBtn = ivPlayerBtn;
    this.ivThumb = ivThumb;
    this.playerVp = playerVp;
    this.rlVpVideo = rlVpVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the FrameLayout root, not the parent. Attaching
    // goes through addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_big_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigPhotoBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Lookups run in field order. If iv_thumb and rl_vp_video are both absent, the search stops at
    // iv_thumb and only that id is reported.
    missingId: {
      id = R.id.iv_big_photo;
      ImageView ivBigPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPhoto == null) {
        break missingId;
      }

      id = R.id.iv_player_btn;
      ImageView ivPlayerBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerBtn == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.player_vp;
      BaseVideoView playerVp = ViewBindings.findChildViewById(rootView, id);
      if (playerVp == null) {
        break missingId;
      }

      id = R.id.rl_vp_video;
      RelativeLayout rlVpVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVpVideo == null) {
        break missingId;
      }

      return new FragmentBigPhotoBinding((FrameLayout) rootView, ivBigPhoto, ivPlayerBtn,
          ivThumb, playerVp, rlVpVideo);
    }
    // Turns the id into its package:id/entry resource name for the message, for example one ending
    // in id/player_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
