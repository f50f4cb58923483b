/*
 * Binds the item_custom_conversation_normal layout, an extended conversation row that adds a
 * circular head image inside a ConstraintLayout, an online indicator image and text, and a
 * nickname row, to twelve typed fields plus the RelativeLayout root. The inflate overloads create
 * the tree and pass it to bind, which resolves eleven children by id in a fixed order and throws
 * on the first absent one. The twelfth field, rlConversation, is not looked up at all: it is the
 * root itself, so it and getRoot return the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.profile.widget.CircleImageView;

public final class ItemCustomConversationNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView conversationCity;

  @NonNull
  public final TextView conversationContent;

  @NonNull
  public final CircleImageView conversationHead;

  @NonNull
  public final TextView conversationName;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final ConstraintLayout coslayHead;

  @NonNull
  public final ImageView imgOnline;

  @NonNull
  public final LinearLayout lineNickName;

  @NonNull
  public final LinearLayout llConversationCity;

  /**
   * Same object as rootView; changes made through either reference affect the one row view.
   */
  @NonNull
  public final RelativeLayout rlConversation;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView unreadMsgNumber;

  /**
   * Only bind calls this, and only with every view already found.
   */
  private ItemCustomConversationNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conversationCity, @NonNull TextView conversationContent,
      @NonNull CircleImageView conversationHead, @NonNull TextView conversationName,
      @NonNull TextView conversationTime, @NonNull ConstraintLayout coslayHead,
      @NonNull ImageView imgOnline, @NonNull LinearLayout lineNickName,
      @NonNull LinearLayout llConversationCity, @NonNull RelativeLayout rlConversation,
      @NonNull TextView tvOnline, @NonNull TextView unreadMsgNumber) {
    this.rootView = rootView;
    this.conversationCity = conversationCity;
    this.conversationContent = conversationContent;
    this.conversationHead = conversationHead;
    this.conversationName = conversationName;
    this.conversationTime = conversationTime;
    this.coslayHead = coslayHead;
    this.imgOnline = imgOnline;
    this.lineNickName = lineNickName;
    this.llConversationCity = llConversationCity;
    this.rlConversation = rlConversation;
    this.tvOnline = tvOnline;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomConversationNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomConversationNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below rather than by the inflater, so
    // bind always receives the row root; parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_custom_conversation_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomConversationNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      // The order of checks decides which missing id is reported when several are absent.
      id = R.id.conversation_city;
      TextView conversationCity = ViewBindings.findChildViewById(rootView, id);
      if (conversationCity == null) {
        break missingId;
      }

      id = R.id.conversation_content;
      TextView conversationContent = ViewBindings.findChildViewById(rootView, id);
      if (conversationContent == null) {
        break missingId;
      }

      id = R.id.conversation_head;
      // Typed as CircleImageView, so the layout's conversation_head must be that class or a
      // subclass, or the assignment from the lookup fails with a ClassCastException.
      CircleImageView conversationHead = ViewBindings.findChildViewById(rootView, id);
      if (conversationHead == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      TextView conversationName = ViewBindings.findChildViewById(rootView, id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      // The ConstraintLayout around the head area and the online indicator views below are all
      // required; a layout variant without them cannot use this binding.
      id = R.id.coslay_head;
      ConstraintLayout coslayHead = ViewBindings.findChildViewById(rootView, id);
      if (coslayHead == null) {
        break missingId;
      }

      id = R.id.img_online;
      ImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.line_nick_name;
      LinearLayout lineNickName = ViewBindings.findChildViewById(rootView, id);
      if (lineNickName == null) {
        break missingId;
      }

      id = R.id.ll_conversation_city;
      LinearLayout llConversationCity = ViewBindings.findChildViewById(rootView, id);
      if (llConversationCity == null) {
        break missingId;
      }

      // The root is taken as-is instead of searched for by id, so id is not updated here and a
      // failure at tv_online still reports tv_online; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout rlConversation = (RelativeLayout) rootView;

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.unread_msg_number;
      TextView unreadMsgNumber = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      return new ItemCustomConversationNormalBinding((RelativeLayout) rootView, conversationCity,
          conversationContent, conversationHead, conversationName, conversationTime, coslayHead,
          imgOnline, lineNickName, llConversationCity, rlConversation, tvOnline, unreadMsgNumber);
    }
    // Example: with all views present except unread_msg_number, every earlier check passes, id
    // keeps R.id.unread_msg_number, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
