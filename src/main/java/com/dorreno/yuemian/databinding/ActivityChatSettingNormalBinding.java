/*
 * Binds the activity_chat_setting_normal layout. It uses the same view ids as
 * activity_chat_setting but wraps its header in an IncludeOneTitleHeadNormalBinding and types
 * setting_head as CircleImageView. Callers get an instance from inflate, which always ends in
 * bind, or from bind on an existing root. bind checks the eight required ids in a fixed order,
 * builds the nested header binding as soon as its include is found, and throws naming the first
 * missing id instead of returning a partial binding.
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
import com.dorreno.yuemian.profile.widget.CircleImageView;

public final class ActivityChatSettingNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included header, not the include's View; it is created by
   * IncludeOneTitleHeadNormalBinding.bind inside bind.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding chatSettingTop;

  @NonNull
  public final ImageView ivSettingTopping;

  @NonNull
  public final RelativeLayout rlSettingBlock;

  @NonNull
  public final RelativeLayout rlSettingClear;

  @NonNull
  public final RelativeLayout rlSettingInfo;

  @NonNull
  public final RelativeLayout rlSettingReport;

  @NonNull
  public final CircleImageView settingHead;

  @NonNull
  public final TextView settingName;

  private ActivityChatSettingNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding chatSettingTop,
      @NonNull ImageView ivSettingTopping, @NonNull RelativeLayout rlSettingBlock,
      @NonNull RelativeLayout rlSettingClear, @NonNull RelativeLayout rlSettingInfo,
      @NonNull RelativeLayout rlSettingReport, @NonNull CircleImageView settingHead,
      @NonNull TextView settingName) {
    this.rootView = rootView;
    this.chatSettingTop = chatSettingTop;
    this.ivSettingTopping = ivSettingTopping;
    this.rlSettingBlock = rlSettingBlock;
    this.rlSettingClear = rlSettingClear;
    this.rlSettingInfo = rlSettingInfo;
    this.rlSettingReport = rlSettingReport;
    this.settingHead = settingHead;
    this.settingName = settingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is this layout's root; attaching is done
    // separately by addView when requested.
    View root = inflater.inflate(R.layout.activity_chat_setting_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingNormalBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.chat_setting_top;
      View chatSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (chatSettingTop == null) {
        break missingId;
      }
      // Built before the remaining seven lookups run; if one of them then fails, this nested
      // binding is discarded along with the other partial results.
      IncludeOneTitleHeadNormalBinding binding_chatSettingTop = IncludeOneTitleHeadNormalBinding.bind(chatSettingTop);

      id = R.id.iv_setting_topping;
      ImageView ivSettingTopping = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingTopping == null) {
        break missingId;
      }

      id = R.id.rl_setting_block;
      RelativeLayout rlSettingBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingBlock == null) {
        break missingId;
      }

      id = R.id.rl_setting_clear;
      RelativeLayout rlSettingClear = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingClear == null) {
        break missingId;
      }

      id = R.id.rl_setting_info;
      RelativeLayout rlSettingInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingInfo == null) {
        break missingId;
      }

      id = R.id.rl_setting_report;
      RelativeLayout rlSettingReport = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingReport == null) {
        break missingId;
      }

      id = R.id.setting_head;
      // The generic lookup takes its type from this assignment. A view with this id that is not a
      // CircleImageView therefore fails here with a ClassCastException rather than through the
      // missing-id path, which only handles null.
      CircleImageView settingHead = ViewBindings.findChildViewById(rootView, id);
      if (settingHead == null) {
        break missingId;
      }

      id = R.id.setting_name;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; every argument has passed
      // its null check by this point.
      return new ActivityChatSettingNormalBinding((RelativeLayout) rootView,
          binding_chatSettingTop, ivSettingTopping, rlSettingBlock, rlSettingClear, rlSettingInfo,
          rlSettingReport, settingHead, settingName);
    }
    // Example: if every view up to rl_setting_report is found but setting_head is missing, id is
    // R.id.setting_head here, and getResourceName turns it into the full name carried by the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
