/*
 * Gives typed, non-null access to the 24 child views of the incoming video call layout and to its
 * FrameLayout root. inflate builds the view tree from the layout resource and passes it to bind.
 * bind looks up each child by id and only then calls the private constructor, so a binding either
 * holds all of its views or is never created. Callers use getRoot as the screen's content and the
 * public fields to reach the buttons, labels and the two video containers. A missing id shows up
 * at bind time as a NullPointerException naming that resource, not later when the view is first
 * used.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for activity_chat_video_call_receiver2, used by ChatVideoCallReceiver2Activity.
 */
public final class ActivityChatVideoCallReceiver2Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the root it is given to FrameLayout, so
   * the layout's top view must be a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once in the constructor from the child with the matching
   * id. bind returns only after every lookup succeeded, so none of them is null on a built
   * binding.
   */
  @NonNull
  public final ImageView ivAnswerCallFlip;

  @NonNull
  public final ImageView ivAnswerCallHf;

  @NonNull
  public final ImageView ivAnswerCallMicro;

  @NonNull
  public final ImageView ivAnswerCallRefuse;

  @NonNull
  public final ImageView ivAnswerCallTurn;

  @NonNull
  public final ImageView ivCallHead;

  @NonNull
  public final ImageView ivNotAnswerCallAccept;

  @NonNull
  public final ImageView ivNotAnswerCallFlip;

  @NonNull
  public final ImageView ivNotAnswerCallRefuse;

  @NonNull
  public final ImageView ivVoiceBg;

  /**
   * Typed as FrameLayout. findChildViewById is generic and the result is cast on assignment, so if
   * the layout changes this view's type without the binding being regenerated, bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  /**
   * The seven RelativeLayout fields follow the same rule: their views in the layout must be
   * RelativeLayouts or subclasses for the cast in bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RelativeLayout rlAnswerCallFlip;

  @NonNull
  public final RelativeLayout rlAnswerCallHf;

  @NonNull
  public final RelativeLayout rlAnswerCallMicro;

  @NonNull
  public final RelativeLayout rlAnswerCallTurn;

  @NonNull
  public final RelativeLayout rlNotAnswered;

  @NonNull
  public final RelativeLayout rlVoiceBg;

  @NonNull
  public final TextView tvAnswerCallHf;

  @NonNull
  public final TextView tvAnswerCallMicro;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvCallInviteTips;

  @NonNull
  public final TextView tvCallName;

  /**
   * Private, so the only ways to get an instance are inflate and bind, which check that every
   * argument is non-null before calling it.
   */
  private ActivityChatVideoCallReceiver2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAnswerCallFlip, @NonNull ImageView ivAnswerCallHf,
      @NonNull ImageView ivAnswerCallMicro, @NonNull ImageView ivAnswerCallRefuse,
      @NonNull ImageView ivAnswerCallTurn, @NonNull ImageView ivCallHead,
      @NonNull ImageView ivNotAnswerCallAccept, @NonNull ImageView ivNotAnswerCallFlip,
      @NonNull ImageView ivNotAnswerCallRefuse, @NonNull ImageView ivVoiceBg,
      @NonNull FrameLayout localVideoViewContainer, @NonNull FrameLayout remoteVideoViewContainer,
      @NonNull RelativeLayout rlAnswer, @NonNull RelativeLayout rlAnswerCallFlip,
      @NonNull RelativeLayout rlAnswerCallHf, @NonNull RelativeLayout rlAnswerCallMicro,
      @NonNull RelativeLayout rlAnswerCallTurn, @NonNull RelativeLayout rlNotAnswered,
      @NonNull RelativeLayout rlVoiceBg, @NonNull TextView tvAnswerCallHf,
      @NonNull TextView tvAnswerCallMicro, @NonNull TextView tvAnswerTime,
      @NonNull TextView tvCallInviteTips, @NonNull TextView tvCallName) {
    this.rootView = rootView;
    this.ivAnswerCallFlip = ivAnswerCallFlip;
    this.ivAnswerCallHf = ivAnswerCallHf;
    this.ivAnswerCallMicro = ivAnswerCallMicro;
    this.ivAnswerCallRefuse = ivAnswerCallRefuse;
    this.ivAnswerCallTurn = ivAnswerCallTurn;
    this.ivCallHead = ivCallHead;
    this.ivNotAnswerCallAccept = ivNotAnswerCallAccept;
    this.ivNotAnswerCallFlip = ivNotAnswerCallFlip;
    this.ivNotAnswerCallRefuse = ivNotAnswerCallRefuse;
    this.ivVoiceBg = ivVoiceBg;
    this.localVideoViewContainer = localVideoViewContainer;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.rlAnswer = rlAnswer;
    this.rlAnswerCallFlip = rlAnswerCallFlip;
    this.rlAnswerCallHf = rlAnswerCallHf;
    this.rlAnswerCallMicro = rlAnswerCallMicro;
    this.rlAnswerCallTurn = rlAnswerCallTurn;
    this.rlNotAnswered = rlNotAnswered;
    this.rlVoiceBg = rlVoiceBg;
    this.tvAnswerCallHf = tvAnswerCallHf;
    this.tvAnswerCallMicro = tvAnswerCallMicro;
    this.tvAnswerTime = tvAnswerTime;
    this.tvCallInviteTips = tvCallInviteTips;
    this.tvCallName = tvCallName;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatVideoCallReceiver2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent; the caller
    // must attach it itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatVideoCallReceiver2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below. Inflating with true
    // would return the parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_chat_video_call_receiver2, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before any view
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an existing view tree, for example one inflated elsewhere. The lookups run in field
   * order, and the first one that returns null stops all the others.
   */
  @NonNull
  public static ActivityChatVideoCallReceiver2Binding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // A labelled block: each break skips the return below and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      // Order only matters for the error message. If iv_call_head and tv_call_name were both
      // missing, iv_call_head is looked up first, so it is the one reported.
      id = R.id.iv_answer_call_flip;
      ImageView ivAnswerCallFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCallFlip == null) {
        break missingId;
      }

      id = R.id.iv_answer_call_hf;
      ImageView ivAnswerCallHf = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCallHf == null) {
        break missingId;
      }

      id = R.id.iv_answer_call_micro;
      ImageView ivAnswerCallMicro = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCallMicro == null) {
        break missingId;
      }

      id = R.id.iv_answer_call_refuse;
      ImageView ivAnswerCallRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCallRefuse == null) {
        break missingId;
      }

      id = R.id.iv_answer_call_turn;
      ImageView ivAnswerCallTurn = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCallTurn == null) {
        break missingId;
      }

      id = R.id.iv_call_head;
      ImageView ivCallHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCallHead == null) {
        break missingId;
      }

      id = R.id.iv_not_answer_call_accept;
      ImageView ivNotAnswerCallAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivNotAnswerCallAccept == null) {
        break missingId;
      }

      id = R.id.iv_not_answer_call_flip;
      ImageView ivNotAnswerCallFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivNotAnswerCallFlip == null) {
        break missingId;
      }

      id = R.id.iv_not_answer_call_refuse;
      ImageView ivNotAnswerCallRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivNotAnswerCallRefuse == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      // Both video containers are looked up as FrameLayout, so whichever view holds these ids in
      // the layout must be a FrameLayout.
      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.rl_answer;
      RelativeLayout rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }

      id = R.id.rl_answer_call_flip;
      RelativeLayout rlAnswerCallFlip = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerCallFlip == null) {
        break missingId;
      }

      id = R.id.rl_answer_call_hf;
      RelativeLayout rlAnswerCallHf = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerCallHf == null) {
        break missingId;
      }

      id = R.id.rl_answer_call_micro;
      RelativeLayout rlAnswerCallMicro = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerCallMicro == null) {
        break missingId;
      }

      id = R.id.rl_answer_call_turn;
      RelativeLayout rlAnswerCallTurn = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerCallTurn == null) {
        break missingId;
      }

      id = R.id.rl_not_answered;
      RelativeLayout rlNotAnswered = ViewBindings.findChildViewById(rootView, id);
      if (rlNotAnswered == null) {
        break missingId;
      }

      id = R.id.rl_voice_bg;
      RelativeLayout rlVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceBg == null) {
        break missingId;
      }

      id = R.id.tv_answer_call_hf;
      TextView tvAnswerCallHf = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCallHf == null) {
        break missingId;
      }

      id = R.id.tv_answer_call_micro;
      TextView tvAnswerCallMicro = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCallMicro == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_call_invite_tips;
      TextView tvCallInviteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCallInviteTips == null) {
        break missingId;
      }

      id = R.id.tv_call_name;
      TextView tvCallName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallName == null) {
        break missingId;
      }

      // Reached only when all 24 lookups were non-null. The cast of rootView here is where a root
      // of the wrong type fails.
      return new ActivityChatVideoCallReceiver2Binding((FrameLayout) rootView, ivAnswerCallFlip,
          ivAnswerCallHf, ivAnswerCallMicro, ivAnswerCallRefuse, ivAnswerCallTurn, ivCallHead,
          ivNotAnswerCallAccept, ivNotAnswerCallFlip, ivNotAnswerCallRefuse, ivVoiceBg,
          localVideoViewContainer, remoteVideoViewContainer, rlAnswer, rlAnswerCallFlip,
          rlAnswerCallHf, rlAnswerCallMicro, rlAnswerCallTurn, rlNotAnswered, rlVoiceBg,
          tvAnswerCallHf, tvAnswerCallMicro, tvAnswerTime, tvCallInviteTips, tvCallName);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // exact missing id. An id unknown to the resources would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the inflated layout lacks a required id, so a mismatch between layout and
    // binding fails at once instead of at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
