/*
 * Wraps the item_custom_conversation layout, a conversation row with a head image, name, content,
 * time, a city text inside its own LinearLayout, and an unread count, behind seven typed view
 * fields plus the RelativeLayout root. inflate builds the view tree and delegates to bind; bind
 * resolves the seven children one after another and throws if any is absent, so no field of a
 * returned binding is null. The binding keeps no other state, and calling bind again on the same
 * root gives a new binding over the same views.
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

public final class ItemCustomConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView conversationCity;

  @NonNull
  public final TextView conversationContent;

  @NonNull
  public final ImageView conversationHead;

  @NonNull
  public final TextView conversationName;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final LinearLayout llConversationCity;

  @NonNull
  public final TextView unreadMsgNumber;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ItemCustomConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conversationCity, @NonNull TextView conversationContent,
      @NonNull ImageView conversationHead, @NonNull TextView conversationName,
      @NonNull TextView conversationTime, @NonNull LinearLayout llConversationCity,
      @NonNull TextView unreadMsgNumber) {
    this.rootView = rootView;
    this.conversationCity = conversationCity;
    this.conversationContent = conversationContent;
    this.conversationHead = conversationHead;
    this.conversationName = conversationName;
    this.conversationTime = conversationTime;
    this.llConversationCity = llConversationCity;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays detached, for the caller to add somewhere
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attach false means the binding's root is the inflated
    // row itself, not the parent; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_custom_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomConversationBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest,
      // conversation_city first.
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
      ImageView conversationHead = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_conversation_city;
      LinearLayout llConversationCity = ViewBindings.findChildViewById(rootView, id);
      if (llConversationCity == null) {
        break missingId;
      }

      id = R.id.unread_msg_number;
      TextView unreadMsgNumber = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      // Casting requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all seven lookups succeeded.
      return new ItemCustomConversationBinding((RelativeLayout) rootView, conversationCity,
          conversationContent, conversationHead, conversationName, conversationTime,
          llConversationCity, unreadMsgNumber);
    }
    // The name is resolved from the root's Resources, so the message shows the full resource name
    // of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
