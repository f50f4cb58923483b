/*
 * Binds one inflated layout to eight typed fields, seven of them direct child views. Its header
 * area is an included layout wrapped in its own nested binding. inflate builds the tree from
 * R.layout.activity_update_record_voice_normal and hands the root to bind. bind finds each child
 * in a fixed order, delegates the include's root to IncludeOneTitleRightHeadNormalBinding.bind,
 * and constructs the object once everything is present. Otherwise it throws NullPointerException
 * naming the first id it could not find. getRoot returns the RelativeLayout root.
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

public final class ActivityUpdateRecordVoiceNormalBinding implements ViewBinding {
  /**
   * This is returned by getRoot. bind's cast requires the layout's root element to be a
   * RelativeLayout.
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

  @NonNull
  public final TextView tvVoiceContent;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * This is a nested binding object, not a view. The included header's own child views are reached
   * through its fields.
   */
  @NonNull
  public final IncludeOneTitleRightHeadNormalBinding updateTagTop;

  /**
   * Callers cannot reach this constructor; bind supplies only lookups that were already checked
   * for null.
   */
  private ActivityUpdateRecordVoiceNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVoiceAgain, @NonNull ImageView ivVoicePlay,
      @NonNull ImageView ivVoiceRecord, @NonNull ImageView ivVoiceSave,
      @NonNull LinearLayout llVoiceChange, @NonNull TextView tvVoiceContent,
      @NonNull TextView tvVoiceTime, @NonNull IncludeOneTitleRightHeadNormalBinding updateTagTop) {
    this.rootView = rootView;
    this.ivVoiceAgain = ivVoiceAgain;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoiceRecord = ivVoiceRecord;
    this.ivVoiceSave = ivVoiceSave;
    this.llVoiceChange = llVoiceChange;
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
  public static ActivityUpdateRecordVoiceNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateRecordVoiceNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater without attaching lets the root get layout params for that
    // parent type. addView below then does the actual attaching when asked.
    View root = inflater.inflate(R.layout.activity_update_record_voice_normal, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateRecordVoiceNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order here decides which id is reported. If both iv_voice_record and update_tag_top are
    // missing, the exception names iv_voice_record.
    missingId: {
      id = R.id.iv_voice_again;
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
      // This is looked up as a plain View, because it is only handed to the nested bind and not
      // stored itself.
      View updateTagTop = ViewBindings.findChildViewById(rootView, id);
      if (updateTagTop == null) {
        break missingId;
      }
      // This runs only after the include's root is found, so a missing include is reported under
      // update_tag_top by this method. Lookups inside the included layout are left to the nested
      // bind.
      IncludeOneTitleRightHeadNormalBinding binding_updateTagTop = IncludeOneTitleRightHeadNormalBinding.bind(updateTagTop);

      // All lookups and the nested bind have succeeded by here. Casting the root to RelativeLayout
      // fails with ClassCastException if the layout root has another type.
      return new ActivityUpdateRecordVoiceNormalBinding((RelativeLayout) rootView, ivVoiceAgain,
          ivVoicePlay, ivVoiceRecord, ivVoiceSave, llVoiceChange, tvVoiceContent, tvVoiceTime,
          binding_updateTagTop);
    }
    // Only a break reaches this line, so id is the first id that was not found. It is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
