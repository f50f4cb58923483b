/*
 * Gives typed access to the item_look_mine layout: a CircleImageView and two text views beneath a
 * RelativeLayout root. Either inflate overload builds the tree and passes the root to bind. bind
 * finds the head, name and time views in that order and keeps them in final fields. If one is
 * missing, the search ends there with a NullPointerException naming its id.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.profile.widget.CircleImageView;

public final class ItemLookMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivLookHead;

  @NonNull
  public final TextView tvLookName;

  @NonNull
  public final TextView tvLookTime;

  private ItemLookMineBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivLookHead, @NonNull TextView tvLookName,
      @NonNull TextView tvLookTime) {
    this.rootView = rootView;
    this.ivLookHead = ivLookHead;
    this.tvLookName = tvLookName;
    this.tvLookTime = tvLookTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLookMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's own root
    // and attaching is done only by the addView below.
    View root = inflater.inflate(R.layout.item_look_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLookMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_look_head;
      // A view found under iv_look_head that is not a CircleImageView fails with
      // ClassCastException here, not with the missing-view exception.
      CircleImageView ivLookHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLookHead == null) {
        break missingId;
      }

      id = R.id.tv_look_name;
      TextView tvLookName = ViewBindings.findChildViewById(rootView, id);
      if (tvLookName == null) {
        break missingId;
      }

      id = R.id.tv_look_time;
      TextView tvLookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTime == null) {
        break missingId;
      }

      return new ItemLookMineBinding((RelativeLayout) rootView, ivLookHead, tvLookName,
          tvLookTime);
    }
    // id is that of the first failed lookup. For example, it is tv_look_name when the head view
    // exists but the name view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
