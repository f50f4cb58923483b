/*
 * Maps the activity_message_push layout, rooted at a RelativeLayout, onto typed fields. These are
 * eight ImageViews, a RelativeLayout, and a nested IncludeOneTitleHeadBinding for an included
 * title header. The inflate overloads inflate the layout and route it through bind, which can also
 * wrap a tree inflated elsewhere. bind looks up the views in a fixed order and constructs the
 * instance only after every one is found. The first missing one aborts the call with its resource
 * name.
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

public final class ActivityMessagePushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMeshNotify;

  @NonNull
  public final ImageView ivMeshOfficial;

  @NonNull
  public final ImageView ivMeshPush;

  @NonNull
  public final ImageView ivMeshShock;

  @NonNull
  public final ImageView ivMeshSms;

  @NonNull
  public final ImageView ivMeshSound;

  @NonNull
  public final ImageView ivMeshVote;

  @NonNull
  public final ImageView ivMeshWechat;

  /**
   * Holds a binding object rather than a view; bind creates it from the included header's root via
   * IncludeOneTitleHeadBinding.bind.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding massagePushTop;

  @NonNull
  public final RelativeLayout rlMeshWechat;

  /**
   * Private, so instances exist only after bind has resolved every required view.
   */
  private ActivityMessagePushBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMeshNotify,
      @NonNull ImageView ivMeshOfficial, @NonNull ImageView ivMeshPush, @NonNull ImageView ivMeshShock,
      @NonNull ImageView ivMeshSms, @NonNull ImageView ivMeshSound, @NonNull ImageView ivMeshVote,
      @NonNull ImageView ivMeshWechat, @NonNull IncludeOneTitleHeadBinding massagePushTop,
      @NonNull RelativeLayout rlMeshWechat) {
    this.rootView = rootView;
    this.ivMeshNotify = ivMeshNotify;
    this.ivMeshOfficial = ivMeshOfficial;
    this.ivMeshPush = ivMeshPush;
    this.ivMeshShock = ivMeshShock;
    this.ivMeshSms = ivMeshSms;
    this.ivMeshSound = ivMeshSound;
    this.ivMeshVote = ivMeshVote;
    this.ivMeshWechat = ivMeshWechat;
    this.massagePushTop = massagePushTop;
    this.rlMeshWechat = rlMeshWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params, while false
    // defers attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_message_push, parent, false);
    // addView is called on the parent unchecked, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagePushBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Any null lookup breaks to the error path below; reaching the return means all ten views were
    // found.
    missingId: {
      id = R.id.iv_mesh_notify;
      ImageView ivMeshNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivMeshNotify == null) {
        break missingId;
      }

      id = R.id.iv_mesh_official;
      ImageView ivMeshOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivMeshOfficial == null) {
        break missingId;
      }

      id = R.id.iv_mesh_push;
      ImageView ivMeshPush = ViewBindings.findChildViewById(rootView, id);
      if (ivMeshPush == null) {
        break missingId;
      }

      id = R.id.iv_mesh_shock;
      ImageView ivMeshShock = ViewBindings.findChildViewById(rootView, id);
      if (ivMeshShock == null) {
        break missingId;
      }

      id = R.id.iv_mesh_sms;
      ImageView ivMeshSms = ViewBindings.findChildViewById(rootView, id);
      if (ivMeshSms == null) {
        break missingId;
      }

      id = R.id.iv_mesh_sound;
      ImageView ivMeshSound = ViewBindings.findChildViewById(rootView, id);
      if (ivMeshSound == null) {
        break missingId;
      }

      id = R.id.iv_mesh_vote;
      ImageView ivMeshVote = ViewBindings.findChildViewById(rootView, id);
      if (ivMeshVote == null) {
        break missingId;
      }

      id = R.id.iv_mesh_wechat;
      ImageView ivMeshWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivMeshWechat == null) {
        break missingId;
      }

      id = R.id.massage_push_top;
      // Fetched as a plain View because the include's root type belongs to the nested binding; its
      // null check runs first, so a missing include is reported under massage_push_top.
      View massagePushTop = ViewBindings.findChildViewById(rootView, id);
      if (massagePushTop == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before rl_mesh_wechat is checked.
      IncludeOneTitleHeadBinding binding_massagePushTop = IncludeOneTitleHeadBinding.bind(massagePushTop);

      id = R.id.rl_mesh_wechat;
      RelativeLayout rlMeshWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlMeshWechat == null) {
        break missingId;
      }

      // If the root passed to bind is not a RelativeLayout, the cast throws ClassCastException.
      return new ActivityMessagePushBinding((RelativeLayout) rootView, ivMeshNotify, ivMeshOfficial,
          ivMeshPush, ivMeshShock, ivMeshSms, ivMeshSound, ivMeshVote, ivMeshWechat,
          binding_massagePushTop, rlMeshWechat);
    }
    // For example, if the eight ImageViews and the include are found but rl_mesh_wechat is not, id
    // holds R.id.rl_mesh_wechat and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
