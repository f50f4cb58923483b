/*
 * Wraps the fragment_message_chat_gift layout, whose only bound child is a RecyclerView, behind a
 * typed field. The inflate overloads parse the layout and hand the root to bind. bind looks up the
 * list and throws a NullPointerException naming its id if it is absent.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for fragment_message_chat_gift, used by MessageChatGift2Fragment,
 * MessageChatGiftFragment.
 */
public final class FragmentMessageChatGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatGiftRv;

  private FragmentMessageChatGiftBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatGiftRv) {
    this.rootView = rootView;
    this.chatGiftRv = chatGiftRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only shapes the layout parameters during inflation. Attachment happens through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentMessageChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_chat_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageChatGiftBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    missingId: {
      // With a single lookup, the id reported on failure can only be chat_gift_rv.
      id = R.id.chat_gift_rv;
      RecyclerView chatGiftRv = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftRv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws a
      // ClassCastException here.
      return new FragmentMessageChatGiftBinding((LinearLayout) rootView, chatGiftRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
