/*
 * Maps the activity_message_push_normal layout, rooted at a RelativeLayout, onto typed fields. It
 * has the same eight ImageViews, RelativeLayout and lookup order as ActivityMessagePushBinding,
 * but wraps the included header in IncludeOneTitleHeadNormalBinding. Callers either inflate
 * through the inflate overloads, which end in bind, or call bind on an existing tree. bind
 * constructs an instance only when every required view resolves, and otherwise throws naming the
 * first one that does not.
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

public final class ActivityMessagePushNormalBinding implements ViewBinding {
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
   * A nested binding rather than a view, produced in bind by IncludeOneTitleHeadNormalBinding.bind
   * on the included header's root.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding massagePushTop;

  @NonNull
  public final RelativeLayout rlMeshWechat;

  /**
   * Private, so bind is the only way to get an instance, and only once every lookup has succeeded.
   */
  private ActivityMessagePushNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMeshNotify, @NonNull ImageView ivMeshOfficial,
      @NonNull ImageView ivMeshPush, @NonNull ImageView ivMeshShock, @NonNull ImageView ivMeshSms,
      @NonNull ImageView ivMeshSound, @NonNull ImageView ivMeshVote,
      @NonNull ImageView ivMeshWechat, @NonNull IncludeOneTitleHeadNormalBinding massagePushTop,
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
  public static ActivityMessagePushNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root comes back detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagePushNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment, if requested, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_message_push_normal, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagePushNormalBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so the error path below knows which view was absent.
    int id;
    // Each failed lookup breaks out of this labeled block; only a run in which all ten views are
    // found reaches the return.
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
      // Retrieved as a plain View and null-checked before the nested bind, so a missing include is
      // reported by this layout's massage_push_top ID.
      View massagePushTop = ViewBindings.findChildViewById(rootView, id);
      if (massagePushTop == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves bind here, before rl_mesh_wechat is looked up.
      IncludeOneTitleHeadNormalBinding binding_massagePushTop = IncludeOneTitleHeadNormalBinding.bind(massagePushTop);

      id = R.id.rl_mesh_wechat;
      RelativeLayout rlMeshWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlMeshWechat == null) {
        break missingId;
      }

      // If the root given to bind is not a RelativeLayout, this cast throws ClassCastException
      // rather than the missing-view error.
      return new ActivityMessagePushNormalBinding((RelativeLayout) rootView, ivMeshNotify,
          ivMeshOfficial, ivMeshPush, ivMeshShock, ivMeshSms, ivMeshSound, ivMeshVote, ivMeshWechat,
          binding_massagePushTop, rlMeshWechat);
    }
    // For example, if iv_mesh_notify is found but iv_mesh_official is not, id holds
    // R.id.iv_mesh_official when the block exits, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
