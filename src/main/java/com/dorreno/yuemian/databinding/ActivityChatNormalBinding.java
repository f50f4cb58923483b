/*
 * Binds the activity_chat_normal layout, a RelativeLayout root with nine required children
 * including the imported EaseChatInputMenu, to public final fields. The inflate overloads create
 * the tree from R.layout.activity_chat_normal and return bind's result. bind walks the ids in
 * declaration order and stops at the first one it cannot find. Callers thus receive either a
 * binding whose every field is set or a NullPointerException carrying the resource name of the
 * missing view.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.modules.chat.EaseChatInputMenu;
import com.dorreno.yuemian.R;

public final class ActivityChatNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatReturn;

  @NonNull
  public final FrameLayout containerChat;

  @NonNull
  public final ImageView imgOnline;

  /**
   * Typed as the library's input menu class; this binding only finds it and configures nothing on
   * it.
   */
  @NonNull
  public final EaseChatInputMenu layoutMenu;

  @NonNull
  public final LinearLayout lineNickName;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final ImageView rlChatMore;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvOnline;

  private ActivityChatNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatReturn, @NonNull FrameLayout containerChat,
      @NonNull ImageView imgOnline, @NonNull EaseChatInputMenu layoutMenu,
      @NonNull LinearLayout lineNickName, @NonNull LinearLayout lineTitle,
      @NonNull ImageView rlChatMore, @NonNull TextView tvChatTitle, @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.chatReturn = chatReturn;
    this.containerChat = containerChat;
    this.imgOnline = imgOnline;
    this.layoutMenu = layoutMenu;
    this.lineNickName = lineNickName;
    this.lineTitle = lineTitle;
    this.rlChatMore = rlChatMore;
    this.tvChatTitle = tvChatTitle;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still applies parent-derived layout params to the root.
    // Attaching afterwards with addView keeps the returned view the RelativeLayout that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_chat_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after breaking out.
    int id;
    missingId: {
      id = R.id.chat_return;
      ImageView chatReturn = ViewBindings.findChildViewById(rootView, id);
      if (chatReturn == null) {
        break missingId;
      }

      id = R.id.container_chat;
      FrameLayout containerChat = ViewBindings.findChildViewById(rootView, id);
      if (containerChat == null) {
        break missingId;
      }

      id = R.id.img_online;
      ImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      // The generic lookup casts to EaseChatInputMenu at this assignment, so a different class
      // under layout_menu fails with a ClassCastException instead of reaching the null check.
      EaseChatInputMenu layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.line_nick_name;
      LinearLayout lineNickName = ViewBindings.findChildViewById(rootView, id);
      if (lineNickName == null) {
        break missingId;
      }

      id = R.id.line_title;
      LinearLayout lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.rl_chat_more;
      ImageView rlChatMore = ViewBindings.findChildViewById(rootView, id);
      if (rlChatMore == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      TextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitle == null) {
        break missingId;
      }

      // Last lookup: once tv_online is found, every field of the binding will have a non-null
      // value.
      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Several share a type (three ImageViews, two
      // LinearLayouts, two TextViews), so a swap would still compile but attach fields to the
      // wrong views.
      return new ActivityChatNormalBinding((RelativeLayout) rootView, chatReturn, containerChat,
          imgOnline, layoutMenu, lineNickName, lineTitle, rlChatMore, tvChatTitle, tvOnline);
    }
    // For a layout missing only img_online, id was last set to R.id.img_online, so the message is
    // "Missing required view with ID: " followed by its package:id/img_online name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
