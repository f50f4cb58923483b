/*
 * Keeps typed references to the views of the item_home_user_normal layout so callers reach each
 * child without repeated id searches. Either inflate overload builds the view tree and hands its
 * root to bind. Bind resolves eight children by id and only then calls the private constructor.
 * The instance exposes the RelativeLayout root through getRoot and each child as a public final
 * field fixed at construction. If any child is absent, bind stops with a NullPointerException that
 * names the missing resource.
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
import com.dorreno.yuemian.profile.widget.CircleImageView;

public final class ItemHomeUserNormalBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, whose RelativeLayout return type narrows
   * the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView, so the view at home_user_head must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView homeUserHead;

  @NonNull
  public final TextView homeUserName;

  @NonNull
  public final TextView homeUserSign;

  @NonNull
  public final TextView homeUserSplicing;

  @NonNull
  public final ImageView ivHomeUserName;

  @NonNull
  public final ImageView ivHomeUserReality;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final LinearLayout lineOnline;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private ItemHomeUserNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView homeUserHead, @NonNull TextView homeUserName,
      @NonNull TextView homeUserSign, @NonNull TextView homeUserSplicing,
      @NonNull ImageView ivHomeUserName, @NonNull ImageView ivHomeUserReality,
      @NonNull ImageView ivSayHi, @NonNull LinearLayout lineOnline) {
    this.rootView = rootView;
    this.homeUserHead = homeUserHead;
    this.homeUserName = homeUserName;
    this.homeUserSign = homeUserSign;
    this.homeUserSplicing = homeUserSplicing;
    this.ivHomeUserName = ivHomeUserName;
    this.ivHomeUserReality = ivHomeUserReality;
    this.ivSayHi = ivSayHi;
    this.lineOnline = lineOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUserNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUserNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. attachToRoot is
    // false so the inflater returns the row itself, and attaching is left to the explicit step
    // below.
    View root = inflater.inflate(R.layout.item_home_user_normal, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUserNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return with id still set to the failing lookup; for example, with
    // iv_say_hi absent, id equals R.id.iv_say_hi at the throw.
    missingId: {
      id = R.id.home_user_head;
      CircleImageView homeUserHead = ViewBindings.findChildViewById(rootView, id);
      if (homeUserHead == null) {
        break missingId;
      }

      id = R.id.home_user_name;
      TextView homeUserName = ViewBindings.findChildViewById(rootView, id);
      if (homeUserName == null) {
        break missingId;
      }

      id = R.id.home_user_sign;
      TextView homeUserSign = ViewBindings.findChildViewById(rootView, id);
      if (homeUserSign == null) {
        break missingId;
      }

      id = R.id.home_user_splicing;
      TextView homeUserSplicing = ViewBindings.findChildViewById(rootView, id);
      if (homeUserSplicing == null) {
        break missingId;
      }

      id = R.id.iv_home_user_name;
      ImageView ivHomeUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserName == null) {
        break missingId;
      }

      id = R.id.iv_home_user_reality;
      ImageView ivHomeUserReality = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserReality == null) {
        break missingId;
      }

      id = R.id.iv_say_hi;
      ImageView ivSayHi = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = R.id.line_online;
      LinearLayout lineOnline = ViewBindings.findChildViewById(rootView, id);
      if (lineOnline == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemHomeUserNormalBinding((RelativeLayout) rootView, homeUserHead, homeUserName,
          homeUserSign, homeUserSplicing, ivHomeUserName, ivHomeUserReality, ivSayHi, lineOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
