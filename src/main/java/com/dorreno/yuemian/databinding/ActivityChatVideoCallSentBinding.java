/*
 * Gives typed access to the views of the activity_chat_video_call_sent layout, built the same way
 * as the receiver binding: inflate creates the layout, bind checks the ids in order, and the
 * private constructor stores the results. Compared with the receiver binding, it also requires
 * iv_call_flip, iv_call_refuse and rl_call_gift. It does not look up the not-answer ids or
 * tv_call_invite_tips, so one layout can't satisfy both bindings unless it holds every id that
 * each one needs. A failed lookup ends in a NullPointerException naming the first missing id.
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
 * Binding for activity_chat_video_call_sent, used by ChatVideoCallSentActivity.
 */
public final class ActivityChatVideoCallSentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding that bind builds from the gift_dialog child, not the child view
   * itself.
   */
  @NonNull
  public final DialogMessageChatGift2Binding giftDialog;

  @NonNull
  public final ImageView ivAnswerCallFlip;

  @NonNull
  public final ImageView ivAnswerCallGift;

  @NonNull
  public final ImageView ivAnswerCallHf;

  @NonNull
  public final ImageView ivAnswerCallMicro;

  @NonNull
  public final ImageView ivAnswerCallRefuse;

  @NonNull
  public final ImageView ivAnswerCallTurn;

  @NonNull
  public final ImageView ivCallBeauty;

  /**
   * Found by the iv_call_flip id, which bind requires here but the receiver binding does not.
   */
  @NonNull
  public final ImageView ivCallFlip;

  @NonNull
  public final ImageView ivCallHead;

  /**
   * Bound from iv_call_refuse, which is separate from iv_answer_call_refuse; bind requires both
   * ids.
   */
  @NonNull
  public final ImageView ivCallRefuse;

  @NonNull
  public final ImageView ivShowGift;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RelativeLayout rlAnswerCallBeauty;

  @NonNull
  public final RelativeLayout rlAnswerCallFlip;

  @NonNull
  public final RelativeLayout rlAnswerCallGift;

  @NonNull
  public final RelativeLayout rlAnswerCallHf;

  @NonNull
  public final RelativeLayout rlAnswerCallMicro;

  @NonNull
  public final RelativeLayout rlAnswerCallTurn;

  @NonNull
  public final RelativeLayout rlCallBeauty;

  @NonNull
  public final RelativeLayout rlCallFlip;

  /**
   * Bound from rl_call_gift; this binding checks that id where the receiver binding checks
   * rl_not_answer_call_gift.
   */
  @NonNull
  public final RelativeLayout rlCallGift;

  @NonNull
  public final RelativeLayout rlNotAnswered;

  @NonNull
  public final RelativeLayout rlSamllVoice;

  @NonNull
  public final RelativeLayout rlShowGift;

  @NonNull
  public final RelativeLayout rlVoiceBg;

  @NonNull
  public final TextView tvAnswerCallHf;

  @NonNull
  public final TextView tvAnswerCallMicro;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvCallName;

  @NonNull
  public final TextView tvCallNickname;

  @NonNull
  public final TextView tvNetError;

  @NonNull
  public final TextView tvSmallBig;

  /**
   * Only bind calls this, after each argument has passed its null check, so every field here is
   * non-null once constructed.
   */
  private ActivityChatVideoCallSentBinding(@NonNull FrameLayout rootView,
      @NonNull DialogMessageChatGift2Binding giftDialog, @NonNull ImageView ivAnswerCallFlip,
      @NonNull ImageView ivAnswerCallGift, @NonNull ImageView ivAnswerCallHf,
      @NonNull ImageView ivAnswerCallMicro, @NonNull ImageView ivAnswerCallRefuse,
      @NonNull ImageView ivAnswerCallTurn, @NonNull ImageView ivCallBeauty,
      @NonNull ImageView ivCallFlip, @NonNull ImageView ivCallHead, @NonNull ImageView ivCallRefuse,
      @NonNull ImageView ivShowGift, @NonNull ImageView ivVoiceBg,
      @NonNull FrameLayout localVideoViewContainer, @NonNull FrameLayout remoteVideoViewContainer,
      @NonNull RelativeLayout rlAnswer, @NonNull RelativeLayout rlAnswerCallBeauty,
      @NonNull RelativeLayout rlAnswerCallFlip, @NonNull RelativeLayout rlAnswerCallGift,
      @NonNull RelativeLayout rlAnswerCallHf, @NonNull RelativeLayout rlAnswerCallMicro,
      @NonNull RelativeLayout rlAnswerCallTurn, @NonNull RelativeLayout rlCallBeauty,
      @NonNull RelativeLayout rlCallFlip, @NonNull RelativeLayout rlCallGift,
      @NonNull RelativeLayout rlNotAnswered, @NonNull RelativeLayout rlSamllVoice,
      @NonNull RelativeLayout rlShowGift, @NonNull RelativeLayout rlVoiceBg,
      @NonNull TextView tvAnswerCallHf, @NonNull TextView tvAnswerCallMicro,
      @NonNull TextView tvAnswerTime, @NonNull TextView tvCallName,
      @NonNull TextView tvCallNickname, @NonNull TextView tvNetError,
      @NonNull TextView tvSmallBig) {
    // Stores the references as given, with no change to any view.
    this.rootView = rootView;
    this.giftDialog = giftDialog;
    this.ivAnswerCallFlip = ivAnswerCallFlip;
    this.ivAnswerCallGift = ivAnswerCallGift;
    this.ivAnswerCallHf = ivAnswerCallHf;
    this.ivAnswerCallMicro = ivAnswerCallMicro;
    this.ivAnswerCallRefuse = ivAnswerCallRefuse;
    this.ivAnswerCallTurn = ivAnswerCallTurn;
    this.ivCallBeauty = ivCallBeauty;
    this.ivCallFlip = ivCallFlip;
    this.ivCallHead = ivCallHead;
    this.ivCallRefuse = ivCallRefuse;
    this.ivShowGift = ivShowGift;
    this.ivVoiceBg = ivVoiceBg;
    this.localVideoViewContainer = localVideoViewContainer;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.rlAnswer = rlAnswer;
    this.rlAnswerCallBeauty = rlAnswerCallBeauty;
    this.rlAnswerCallFlip = rlAnswerCallFlip;
    this.rlAnswerCallGift = rlAnswerCallGift;
    this.rlAnswerCallHf = rlAnswerCallHf;
    this.rlAnswerCallMicro = rlAnswerCallMicro;
    this.rlAnswerCallTurn = rlAnswerCallTurn;
    this.rlCallBeauty = rlCallBeauty;
    this.rlCallFlip = rlCallFlip;
    this.rlCallGift = rlCallGift;
    this.rlNotAnswered = rlNotAnswered;
    this.rlSamllVoice = rlSamllVoice;
    this.rlShowGift = rlShowGift;
    this.rlVoiceBg = rlVoiceBg;
    this.tvAnswerCallHf = tvAnswerCallHf;
    this.tvAnswerCallMicro = tvAnswerCallMicro;
    this.tvAnswerTime = tvAnswerTime;
    this.tvCallName = tvCallName;
    this.tvCallNickname = tvCallNickname;
    this.tvNetError = tvNetError;
    this.tvSmallBig = tvSmallBig;
  }

  /**
   * Hands back the same FrameLayout that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and no attaching leave the root without layout parameters from a container.
   */
  @NonNull
  public static ActivityChatVideoCallSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is then added with parent.addView.
   */
  @NonNull
  public static ActivityChatVideoCallSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and that
    // root is what bind must receive; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_chat_video_call_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All construction goes through bind, so attached and unattached views get the same checks.
    return bind(root);
  }

  /**
   * rootView may be any view whose descendants carry these ids; findChildViewById searches below
   * it, and rootView itself must be a FrameLayout.
   */
  @NonNull
  public static ActivityChatVideoCallSentBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Every break leaves this block and skips the return, landing on the error code with id
    // unchanged.
    missingId: {
      // Setting id before searching keeps it pointing at the view that was not found; if
      // iv_call_head were the first absent one, id would hold R.id.iv_call_head on exit.
      id = R.id.gift_dialog;
      View giftDialog = ViewBindings.findChildViewById(rootView, id);
      if (giftDialog == null) {
        break missingId;
      }
      // Wraps the found view straight away, so its nested binding is built before any later id is
      // checked.
      DialogMessageChatGift2Binding binding_giftDialog = DialogMessageChatGift2Binding.bind(giftDialog);

      id = R.id.iv_answer_call_flip;
      ImageView ivAnswerCallFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCallFlip == null) {
        break missingId;
      }

      id = R.id.iv_answer_call_gift;
      ImageView ivAnswerCallGift = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCallGift == null) {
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

      id = R.id.iv_call_beauty;
      ImageView ivCallBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivCallBeauty == null) {
        break missingId;
      }

      // Required in this layout only; a receiver-style layout without iv_call_flip fails the bind
      // here.
      id = R.id.iv_call_flip;
      ImageView ivCallFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivCallFlip == null) {
        break missingId;
      }

      id = R.id.iv_call_head;
      ImageView ivCallHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCallHead == null) {
        break missingId;
      }

      // Another id this binding alone requires, so a layout that lacks it fails the bind here.
      id = R.id.iv_call_refuse;
      ImageView ivCallRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivCallRefuse == null) {
        break missingId;
      }

      id = R.id.iv_show_gift;
      ImageView ivShowGift = ViewBindings.findChildViewById(rootView, id);
      if (ivShowGift == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      // The variable's type drives the cast of findChildViewById's result, so a view of another
      // type under this id throws ClassCastException, not the missing-view error.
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

      id = R.id.rl_answer_call_beauty;
      RelativeLayout rlAnswerCallBeauty = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerCallBeauty == null) {
        break missingId;
      }

      id = R.id.rl_answer_call_flip;
      RelativeLayout rlAnswerCallFlip = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerCallFlip == null) {
        break missingId;
      }

      id = R.id.rl_answer_call_gift;
      RelativeLayout rlAnswerCallGift = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerCallGift == null) {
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

      id = R.id.rl_call_beauty;
      RelativeLayout rlCallBeauty = ViewBindings.findChildViewById(rootView, id);
      if (rlCallBeauty == null) {
        break missingId;
      }

      id = R.id.rl_call_flip;
      RelativeLayout rlCallFlip = ViewBindings.findChildViewById(rootView, id);
      if (rlCallFlip == null) {
        break missingId;
      }

      id = R.id.rl_call_gift;
      RelativeLayout rlCallGift = ViewBindings.findChildViewById(rootView, id);
      if (rlCallGift == null) {
        break missingId;
      }

      id = R.id.rl_not_answered;
      RelativeLayout rlNotAnswered = ViewBindings.findChildViewById(rootView, id);
      if (rlNotAnswered == null) {
        break missingId;
      }

      // Looked up by the id as spelled, rl_samll_voice; the field name follows the same spelling.
      id = R.id.rl_samll_voice;
      RelativeLayout rlSamllVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlSamllVoice == null) {
        break missingId;
      }

      id = R.id.rl_show_gift;
      RelativeLayout rlShowGift = ViewBindings.findChildViewById(rootView, id);
      if (rlShowGift == null) {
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

      id = R.id.tv_call_name;
      TextView tvCallName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallName == null) {
        break missingId;
      }

      id = R.id.tv_call_nickname;
      TextView tvCallNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNickname == null) {
        break missingId;
      }

      id = R.id.tv_net_error;
      TextView tvNetError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetError == null) {
        break missingId;
      }

      // Last lookup; past this check every field value is known to be non-null.
      id = R.id.tv_small_big;
      TextView tvSmallBig = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallBig == null) {
        break missingId;
      }

      // The argument list must match the constructor's parameter order exactly, since neighbouring
      // views of one type can be swapped without a compile error. The root cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ActivityChatVideoCallSentBinding((FrameLayout) rootView, binding_giftDialog,
          ivAnswerCallFlip, ivAnswerCallGift, ivAnswerCallHf, ivAnswerCallMicro, ivAnswerCallRefuse,
          ivAnswerCallTurn, ivCallBeauty, ivCallFlip, ivCallHead, ivCallRefuse, ivShowGift,
          ivVoiceBg, localVideoViewContainer, remoteVideoViewContainer, rlAnswer,
          rlAnswerCallBeauty, rlAnswerCallFlip, rlAnswerCallGift, rlAnswerCallHf, rlAnswerCallMicro,
          rlAnswerCallTurn, rlCallBeauty, rlCallFlip, rlCallGift, rlNotAnswered, rlSamllVoice,
          rlShowGift, rlVoiceBg, tvAnswerCallHf, tvAnswerCallMicro, tvAnswerTime, tvCallName,
          tvCallNickname, tvNetError, tvSmallBig);
    }
    // Reached only by a break, so id is the first absent view; getResourceName gives its full
    // name, e.g. one ending in id/rl_call_gift when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that resource name, so the exception shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
