/*
 * Wraps an inflated LinearLayout that holds a plain View, a ViewPager, a RelativeLayout and a
 * TextView, each found by id under the root. inflate creates the tree and delegates to bind. bind
 * checks the four ids in order and throws on the first one that is absent, so any instance it
 * returns has every field set. No included layouts are involved, so no nested binding can fail
 * here.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorreno.yuemian.R;

/**
 * Binding for dialog_message_chat_gift2, the gift panel the video call screens include as
 * gift_dialog. The code never names this class; the layout is the otherwise unused R.layout entry
 * that fits.
 */
public final class DialogMessageChatGift2Binding implements ViewBinding {
  /**
   * The layout root, returned unchanged by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class under gift_dismiss passes the lookup and only View
   * methods are available on it.
   */
  @NonNull
  public final View giftDismiss;

  /**
   * A ViewPager from androidx.viewpager, distinct from the ViewPager2 classes.
   */
  @NonNull
  public final ViewPager giftViewpager;

  @NonNull
  public final RelativeLayout rlGiftRecharge;

  @NonNull
  public final TextView tvGiftCoin;

  private DialogMessageChatGift2Binding(@NonNull LinearLayout rootView, @NonNull View giftDismiss,
      @NonNull ViewPager giftViewpager, @NonNull RelativeLayout rlGiftRecharge,
      @NonNull TextView tvGiftCoin) {
    this.rootView = rootView;
    this.giftDismiss = giftDismiss;
    this.giftViewpager = giftViewpager;
    this.rlGiftRecharge = rlGiftRecharge;
    this.tvGiftCoin = tvGiftCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageChatGift2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageChatGift2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the layout root reaches bind. If attachToParent is true, addView
    // below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_message_chat_gift2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageChatGift2Binding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // The first null breaks out with id naming that view; if gift_viewpager and tv_gift_coin are
    // both absent, only gift_viewpager is reported.
    missingId: {
      id = R.id.gift_dismiss;
      View giftDismiss = ViewBindings.findChildViewById(rootView, id);
      if (giftDismiss == null) {
        break missingId;
      }

      id = R.id.gift_viewpager;
      ViewPager giftViewpager = ViewBindings.findChildViewById(rootView, id);
      if (giftViewpager == null) {
        break missingId;
      }

      id = R.id.rl_gift_recharge;
      RelativeLayout rlGiftRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftRecharge == null) {
        break missingId;
      }

      id = R.id.tv_gift_coin;
      TextView tvGiftCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoin == null) {
        break missingId;
      }

      return new DialogMessageChatGift2Binding((LinearLayout) rootView, giftDismiss,
          giftViewpager, rlGiftRecharge, tvGiftCoin);
    }
    // Resolves the id to a package:id/entry name so the message names the view, for example one
    // ending in id/rl_gift_recharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
