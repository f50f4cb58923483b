/*
 * Holds direct references to ten child views of one inflated layout, so callers can use them
 * without looking each one up by id. inflate builds the tree from
 * R.layout.activity_update_record_voice and passes its root to bind. bind looks up each required
 * child in a fixed order and constructs the object only when every lookup succeeds. If a lookup
 * fails, it throws NullPointerException naming the first missing id. Every field is final and set
 * once, and getRoot returns the RelativeLayout under which all the other views sit.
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

public final class ActivityUpdateRecordVoiceBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVoiceAgain;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoiceRecord;

  @NonNull
  public final ImageView ivVoiceSave;

  @NonNull
  public final LinearLayout llVoiceChange;

  /**
   * This is held as a RelativeLayout container, not a TextView. The layout must declare
   * title_btn_return with that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout titleBtnReturn;

  @NonNull
  public final TextView titleBtnTitle;

  @NonNull
  public final TextView tvVoiceContent;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final RelativeLayout updateTagTop;

  /**
   * The constructor is private, so instances come only from bind, which passes it only references
   * it has already checked for null.
   */
  private ActivityUpdateRecordVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVoiceAgain, @NonNull ImageView ivVoicePlay,
      @NonNull ImageView ivVoiceRecord, @NonNull ImageView ivVoiceSave,
      @NonNull LinearLayout llVoiceChange, @NonNull RelativeLayout titleBtnReturn,
      @NonNull TextView titleBtnTitle, @NonNull TextView tvVoiceContent,
      @NonNull TextView tvVoiceTime, @NonNull RelativeLayout updateTagTop) {
    this.rootView = rootView;
    this.ivVoiceAgain = ivVoiceAgain;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoiceRecord = ivVoiceRecord;
    this.ivVoiceSave = ivVoiceSave;
    this.llVoiceChange = llVoiceChange;
    this.titleBtnReturn = titleBtnReturn;
    this.titleBtnTitle = titleBtnTitle;
    this.tvVoiceContent = tvVoiceContent;
    this.tvVoiceTime = tvVoiceTime;
    this.updateTagTop = updateTagTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params suited to the
    // parent's type. Attaching, if wanted, happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_update_record_voice, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateRecordVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run top to bottom and the first failure stops the rest. For example, if both
    // iv_voice_play and tv_voice_time are absent, the message names iv_voice_play.
    missingId: {
      id = R.id.iv_voice_again;
      // findChildViewById returns null when no view with this id is found under rootView. The
      // result is cast on assignment, so a view of a different type with this id throws
      // ClassCastException instead.
      ImageView ivVoiceAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAgain == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.iv_voice_record;
      ImageView ivVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceRecord == null) {
        break missingId;
      }

      id = R.id.iv_voice_save;
      ImageView ivVoiceSave = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSave == null) {
        break missingId;
      }

      id = R.id.ll_voice_change;
      LinearLayout llVoiceChange = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceChange == null) {
        break missingId;
      }

      id = R.id.title_btn_return;
      RelativeLayout titleBtnReturn = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnReturn == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_content;
      TextView tvVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.update_tag_top;
      RelativeLayout updateTagTop = ViewBindings.findChildViewById(rootView, id);
      if (updateTagTop == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed. The cast requires the root passed to
      // bind to be a RelativeLayout.
      return new ActivityUpdateRecordVoiceBinding((RelativeLayout) rootView, ivVoiceAgain,
          ivVoicePlay, ivVoiceRecord, ivVoiceSave, llVoiceChange, titleBtnReturn, titleBtnTitle,
          tvVoiceContent, tvVoiceTime, updateTagTop);
    }
    // This is reached only through a break, so id holds the resource id whose lookup failed.
    // getResourceName turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
