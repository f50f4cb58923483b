/*
 * Gives typed access to twelve parts of one inflated layout. Eleven of them are child views: a
 * text input, image views, linear containers and a time label. The twelfth is a nested binding for
 * an included header. inflate builds the tree from R.layout.activity_update_setting_hi_normal and
 * passes the root to bind. bind looks up each id in turn, binds the include through
 * IncludeOneTitleRightHeadNormalBinding.bind, and returns a new instance only when nothing is
 * missing. Otherwise it throws NullPointerException naming the failing id. Every field is final,
 * so the references stay fixed for the object's life.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityUpdateSettingHiNormalBinding implements ViewBinding {
  /**
   * getRoot exposes this. It is the view passed to bind, cast to RelativeLayout, so the layout
   * root must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This must be an EditText in the layout. Since bind casts on assignment, a view of another type
   * with this id throws ClassCastException.
   */
  @NonNull
  public final EditText etUpdateSettingHiInput;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView ivVoiceAgain;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoiceRecord;

  @NonNull
  public final ImageView ivVoiceSave;

  @NonNull
  public final LinearLayout linPhoto;

  @NonNull
  public final LinearLayout linPlay;

  @NonNull
  public final LinearLayout linVoice;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * This is a binding object for the included header, not a View. The header's widgets are reached
   * through its own fields.
   */
  @NonNull
  public final IncludeOneTitleRightHeadNormalBinding updateNicknameTop;

  /**
   * The constructor is private; bind is the only caller, and it passes only non-null references it
   * has already checked.
   */
  private ActivityUpdateSettingHiNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUpdateSettingHiInput, @NonNull ImageView imgClose,
      @NonNull ImageView imgPhoto, @NonNull ImageView ivVoiceAgain,
      @NonNull ImageView ivVoicePlay, @NonNull ImageView ivVoiceRecord,
      @NonNull ImageView ivVoiceSave, @NonNull LinearLayout linPhoto,
      @NonNull LinearLayout linPlay, @NonNull LinearLayout linVoice, @NonNull TextView tvVoiceTime,
      @NonNull IncludeOneTitleRightHeadNormalBinding updateNicknameTop) {
    this.rootView = rootView;
    this.etUpdateSettingHiInput = etUpdateSettingHiInput;
    this.imgClose = imgClose;
    this.imgPhoto = imgPhoto;
    this.ivVoiceAgain = ivVoiceAgain;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoiceRecord = ivVoiceRecord;
    this.ivVoiceSave = ivVoiceSave;
    this.linPhoto = linPhoto;
    this.linPlay = linPlay;
    this.linVoice = linVoice;
    this.tvVoiceTime = tvVoiceTime;
    this.updateNicknameTop = updateNicknameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateSettingHiNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateSettingHiNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params matching its type.
    // Attaching is done separately by addView, so it happens only when requested.
    View root = inflater.inflate(R.layout.activity_update_setting_hi_normal, parent, false);
    // If attachToParent is true, parent has to be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateSettingHiNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The twelve ids are checked in this order, and a failure skips all later ones. For example,
    // if img_close and lin_voice are both missing, only img_close is reported.
    missingId: {
      id = R.id.et_update_setting_hi_input;
      EditText etUpdateSettingHiInput = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateSettingHiInput == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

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

      id = R.id.lin_photo;
      LinearLayout linPhoto = ViewBindings.findChildViewById(rootView, id);
      if (linPhoto == null) {
        break missingId;
      }

      id = R.id.lin_play;
      LinearLayout linPlay = ViewBindings.findChildViewById(rootView, id);
      if (linPlay == null) {
        break missingId;
      }

      id = R.id.lin_voice;
      LinearLayout linVoice = ViewBindings.findChildViewById(rootView, id);
      if (linVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.update_nickname_top;
      // This is kept as a plain View, since it is passed to the nested bind rather than stored.
      View updateNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (updateNicknameTop == null) {
        break missingId;
      }
      // The nested bind is called only after the include's root exists, so a missing include is
      // reported here as update_nickname_top. Any lookups inside the included header belong to
      // that class.
      IncludeOneTitleRightHeadNormalBinding binding_updateNicknameTop = IncludeOneTitleRightHeadNormalBinding.bind(updateNicknameTop);

      // By here all eleven views and the nested binding are non-null. Casting the root to
      // RelativeLayout still requires the layout root to be one.
      return new ActivityUpdateSettingHiNormalBinding((RelativeLayout) rootView, etUpdateSettingHiInput,
          imgClose, imgPhoto, ivVoiceAgain, ivVoicePlay, ivVoiceRecord, ivVoiceSave, linPhoto,
          linPlay, linVoice, tvVoiceTime, binding_updateNicknameTop);
    }
    // This is reached only through a break, so id names the lookup that failed. getResourceName
    // gives its qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
