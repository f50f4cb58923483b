/*
 * Wraps the item_official_video layout, which holds three image views (iv_official_play,
 * iv_official_src, system_src) and two text views (tv_official_content, tv_official_time). Either
 * inflate overload inflates item_official_video and hands the root to bind. bind checks the five
 * ids in that order and builds the binding through the private constructor only when all are
 * present, so the public fields are never null on a returned instance.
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

public final class ItemOfficialVideoBinding implements ViewBinding {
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

  private ItemOfficialVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOfficialPlay,
      @NonNull ImageView ivOfficialSrc, @NonNull ImageView systemSrc,
      @NonNull TextView tvOfficialContent, @NonNull TextView tvOfficialTime) {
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
  public static ItemOfficialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing true would make inflate return the parent, and
    // bind would then search that view instead of the item root.
    View root = inflater.inflate(R.layout.item_official_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the exception
    // code after it.
    view: {
      id = R.id.iv_official_play;
      ImageView ivOfficialPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialPlay == null) {
        break view;
      }
      id = R.id.iv_official_src;
      ImageView ivOfficialSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialSrc == null) {
        break view;
      }
      id = R.id.system_src;
      ImageView systemSrc = ViewBindings.findChildViewById(rootView, id);
      if (systemSrc == null) {
        break view;
      }
      id = R.id.tv_official_content;
      TextView tvOfficialContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialContent == null) {
        break view;
      }
      id = R.id.tv_official_time;
      TextView tvOfficialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTime == null) {
        break view;
      }
      return new ItemOfficialVideoBinding((RelativeLayout) rootView, ivOfficialPlay, ivOfficialSrc,
          systemSrc, tvOfficialContent, tvOfficialTime);
    }
    // For example, "Missing required view with ID: com.dorreno.yuemian:id/iv_official_play".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a custom type, is what callers see when the layout lacks a
    // required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
