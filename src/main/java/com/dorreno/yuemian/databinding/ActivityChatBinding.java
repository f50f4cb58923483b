/*
 * Gives typed access to the fourteen views that the activity_chat layout must contain under its
 * LinearLayout root. These are four TextViews, four ImageViews, a CircleImageView, a ChatGallery,
 * a FrameLayout, a LinearLayout, a ConstraintLayout and a Button. Inflating goes through inflate,
 * which always finishes in bind, and only bind checks the tree. It looks the ids up in declaration
 * order and either returns a fully populated instance or throws naming the first id that is
 * missing, so a partly filled binding never reaches a caller.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.profile.widget.CircleImageView;
import com.dorreno.yuemian.view.ChatGallery;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ChatGallery chatImageRv;

  @NonNull
  public final ImageView chatReturn;

  @NonNull
  public final FrameLayout containerChat;

  @NonNull
  public final LinearLayout llChatAuth;

  /**
   * Declared and looked up as ConstraintLayout; the layout must use that class for ll_chat_info,
   * or the typed lookup fails with a cast error.
   */
  @NonNull
  public final ConstraintLayout llChatInfo;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView rlChatCard;

  @NonNull
  public final ImageView rlChatMore;

  @NonNull
  public final ImageView rlChatReal;

  @NonNull
  public final TextView tvChatDistance;

  @NonNull
  public final TextView tvChatTitle;

  /**
   * A plain Button found by the id wechat; no listener or text is set on it here.
   */
  @NonNull
  public final Button wechat;

  /**
   * The fifteen parameters follow the field order, and bind passes them positionally. Any
   * reordering here must be matched in bind's return statement.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull CircleImageView avatar, @NonNull ChatGallery chatImageRv,
      @NonNull ImageView chatReturn, @NonNull FrameLayout containerChat,
      @NonNull LinearLayout llChatAuth, @NonNull ConstraintLayout llChatInfo,
      @NonNull TextView nickname, @NonNull ImageView rlChatCard, @NonNull ImageView rlChatMore,
      @NonNull ImageView rlChatReal, @NonNull TextView tvChatDistance,
      @NonNull TextView tvChatTitle, @NonNull Button wechat) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.chatImageRv = chatImageRv;
    this.chatReturn = chatReturn;
    this.containerChat = containerChat;
    this.llChatAuth = llChatAuth;
    this.llChatInfo = llChatInfo;
    this.nickname = nickname;
    this.rlChatCard = rlChatCard;
    this.rlChatMore = rlChatMore;
    this.rlChatReal = rlChatReal;
    this.tvChatDistance = tvChatDistance;
    this.tvChatTitle = tvChatTitle;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so bind always receives the layout's
    // LinearLayout root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after breaking out.
    int id;
    missingId: {
      // age is the first lookup, so a root that is not a ViewGroup at all, for which
      // findChildViewById finds nothing, is reported as missing id/age.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // ChatGallery is checked like any other view: only its presence under the root, not its
      // contents.
      id = R.id.chat_image_rv;
      ChatGallery chatImageRv = ViewBindings.findChildViewById(rootView, id);
      if (chatImageRv == null) {
        break missingId;
      }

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

      id = R.id.ll_chat_auth;
      LinearLayout llChatAuth = ViewBindings.findChildViewById(rootView, id);
      if (llChatAuth == null) {
        break missingId;
      }

      id = R.id.ll_chat_info;
      ConstraintLayout llChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChatInfo == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rl_chat_card;
      ImageView rlChatCard = ViewBindings.findChildViewById(rootView, id);
      if (rlChatCard == null) {
        break missingId;
      }

      id = R.id.rl_chat_more;
      ImageView rlChatMore = ViewBindings.findChildViewById(rootView, id);
      if (rlChatMore == null) {
        break missingId;
      }

      id = R.id.rl_chat_real;
      ImageView rlChatReal = ViewBindings.findChildViewById(rootView, id);
      if (rlChatReal == null) {
        break missingId;
      }

      id = R.id.tv_chat_distance;
      TextView tvChatDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDistance == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      TextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.wechat;
      Button wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // rlChatCard, rlChatMore and rlChatReal share the ImageView type, so only their position
      // ties each one to its id.
      return new ActivityChatBinding((LinearLayout) rootView, age, avatar, chatImageRv, chatReturn,
          containerChat, llChatAuth, llChatInfo, nickname, rlChatCard, rlChatMore, rlChatReal,
          tvChatDistance, tvChatTitle, wechat);
    }
    // Example: a layout lacking both nickname and wechat reports id/nickname, the earlier of the
    // two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
