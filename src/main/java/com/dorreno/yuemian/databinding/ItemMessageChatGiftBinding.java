/*
 * Wraps the views of the item_message_chat_gift layout so callers reach them through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up all eight child views by id in a fixed order and builds the
 * instance through the private constructor, and it can also be called directly on a tree inflated
 * elsewhere. Every reference is set once, so an instance stays tied to the one tree it was bound
 * to.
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

public final class ItemMessageChatGiftBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; its RelativeLayout type comes from the
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftSrc;

  @NonNull
  public final ImageView ivGiftSrc2;

  @NonNull
  public final RelativeLayout rlGiftCheck;

  @NonNull
  public final RelativeLayout rlGiftGive;

  @NonNull
  public final RelativeLayout rlGiftNotcheck;

  @NonNull
  public final TextView tvGiftCoin;

  @NonNull
  public final TextView tvGiftCoin2;

  @NonNull
  public final TextView tvGiftContent;

  private ItemMessageChatGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGiftSrc,
      @NonNull ImageView ivGiftSrc2, @NonNull RelativeLayout rlGiftCheck,
      @NonNull RelativeLayout rlGiftGive, @NonNull RelativeLayout rlGiftNotcheck,
      @NonNull TextView tvGiftCoin, @NonNull TextView tvGiftCoin2,
      @NonNull TextView tvGiftContent) {
    this.rootView = rootView;
    this.ivGiftSrc = ivGiftSrc;
    this.ivGiftSrc2 = ivGiftSrc2;
    this.rlGiftCheck = rlGiftCheck;
    this.rlGiftGive = rlGiftGive;
    this.rlGiftNotcheck = rlGiftNotcheck;
    this.tvGiftCoin = tvGiftCoin;
    this.tvGiftCoin2 = tvGiftCoin2;
    this.tvGiftContent = tvGiftContent;
  }

  /**
   * Returns the RelativeLayout itself, narrowing ViewBinding's View return type so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no layout params taken from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it; the
    // attach flag here is a literal false, and attaching is done below.
    View root = inflater.inflate(R.layout.item_message_chat_gift, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageChatGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and breaks out of
    // this block, id still holds that view's id.
    missingId: {
      id = R.id.iv_gift_src;
      ImageView ivGiftSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSrc == null) {
        break missingId;
      }

      // For example, if iv_gift_src is found but iv_gift_src2 is not, id is R.id.iv_gift_src2 at
      // the break, and the later six views are never looked up.
      id = R.id.iv_gift_src2;
      ImageView ivGiftSrc2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSrc2 == null) {
        break missingId;
      }

      id = R.id.rl_gift_check;
      RelativeLayout rlGiftCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftCheck == null) {
        break missingId;
      }

      id = R.id.rl_gift_give;
      RelativeLayout rlGiftGive = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftGive == null) {
        break missingId;
      }

      id = R.id.rl_gift_notcheck;
      RelativeLayout rlGiftNotcheck = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftNotcheck == null) {
        break missingId;
      }

      id = R.id.tv_gift_coin;
      TextView tvGiftCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoin == null) {
        break missingId;
      }

      id = R.id.tv_gift_coin2;
      TextView tvGiftCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoin2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_content;
      TextView tvGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemMessageChatGiftBinding((RelativeLayout) rootView, ivGiftSrc, ivGiftSrc2,
          rlGiftCheck, rlGiftGive, rlGiftNotcheck, tvGiftCoin, tvGiftCoin2, tvGiftContent);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
