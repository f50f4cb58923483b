/*
 * Binds the header_view layout, a LinearLayout root with nineteen required child views, to public
 * final fields so callers reach them without repeated lookups. Either inflate overload produces
 * the view tree and hands it to bind. bind can also be called directly on a root inflated
 * elsewhere. bind resolves each child by ID in a fixed order and builds the instance through the
 * private constructor. A single absent ID aborts binding with an exception, so no field is ever
 * left null.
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
import com.dorreno.yuemian.profile.widget.CircleImageView;
import com.dorreno.yuemian.view.ChatGallery;

public final class HeaderViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Typed as the project's ChatGallery. bind assigns the generic lookup result straight to this
   * type, so the view with ID chat_image_rv must be a ChatGallery, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ChatGallery chatImageRv;

  @NonNull
  public final ImageView chatReturn;

  @NonNull
  public final ImageView imgOnline;

  @NonNull
  public final ImageView ivPersonalVoice;

  @NonNull
  public final ImageView ivSex;

  /**
   * Declared as LinearLayout, so the view with ID line_nick_name must be a LinearLayout or a
   * subclass. The same holds for lineTitle and rlPersonalVoice.
   */
  @NonNull
  public final LinearLayout lineNickName;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final RelativeLayout rlAge;

  /**
   * Declared as ImageView, as are rlChatMore and rlChatReal. The lookup in bind assigns to this
   * type, so the layout views with these IDs must be ImageViews or subclasses, whatever their
   * prefix.
   */
  @NonNull
  public final ImageView rlChatCard;

  @NonNull
  public final ImageView rlChatMore;

  @NonNull
  public final ImageView rlChatReal;

  @NonNull
  public final LinearLayout rlPersonalVoice;

  @NonNull
  public final TextView tvChatDistance;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvLookPerson;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPersonalVoice;

  /**
   * Private, so an instance only comes from bind. bind passes an argument only after checking that
   * it is non-null.
   */
  private HeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull CircleImageView avatar, @NonNull ChatGallery chatImageRv,
      @NonNull ImageView chatReturn, @NonNull ImageView imgOnline,
      @NonNull ImageView ivPersonalVoice, @NonNull ImageView ivSex,
      @NonNull LinearLayout lineNickName, @NonNull LinearLayout lineTitle,
      @NonNull RelativeLayout rlAge, @NonNull ImageView rlChatCard, @NonNull ImageView rlChatMore,
      @NonNull ImageView rlChatReal, @NonNull LinearLayout rlPersonalVoice,
      @NonNull TextView tvChatDistance, @NonNull TextView tvChatTitle,
      @NonNull TextView tvLookPerson, @NonNull TextView tvOnline,
      @NonNull TextView tvPersonalVoice) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.chatImageRv = chatImageRv;
    this.chatReturn = chatReturn;
    this.imgOnline = imgOnline;
    this.ivPersonalVoice = ivPersonalVoice;
    this.ivSex = ivSex;
    this.lineNickName = lineNickName;
    this.lineTitle = lineTitle;
    this.rlAge = rlAge;
    this.rlChatCard = rlChatCard;
    this.rlChatMore = rlChatMore;
    this.rlChatReal = rlChatReal;
    this.rlPersonalVoice = rlPersonalVoice;
    this.tvChatDistance = tvChatDistance;
    this.tvChatTitle = tvChatTitle;
    this.tvLookPerson = tvLookPerson;
    this.tvOnline = tvOnline;
    this.tvPersonalVoice = tvPersonalVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container. Use the three-argument form when the view will be placed in a known ViewGroup.
   */
  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView returns the header root itself
    // rather than the parent. If attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the first view found missing. It is read only after leaving the labeled
    // block through a break, so the success path, which returns inside the block, never uses it.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both avatar and
    // iv_sex are missing, only avatar is reported, because the iv_sex lookup is never reached.
    missingId: {
      TextView age = ViewBindings.findChildViewById(rootView, R.id.age);
      if (age == null) {
        id = R.id.age;
        break missingId;
      }

      CircleImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      ChatGallery chatImageRv = ViewBindings.findChildViewById(rootView, R.id.chat_image_rv);
      if (chatImageRv == null) {
        id = R.id.chat_image_rv;
        break missingId;
      }

      ImageView chatReturn = ViewBindings.findChildViewById(rootView, R.id.chat_return);
      if (chatReturn == null) {
        id = R.id.chat_return;
        break missingId;
      }

      ImageView imgOnline = ViewBindings.findChildViewById(rootView, R.id.img_online);
      if (imgOnline == null) {
        id = R.id.img_online;
        break missingId;
      }

      ImageView ivPersonalVoice = ViewBindings.findChildViewById(rootView, R.id.iv_personal_voice);
      if (ivPersonalVoice == null) {
        id = R.id.iv_personal_voice;
        break missingId;
      }

      ImageView ivSex = ViewBindings.findChildViewById(rootView, R.id.iv_sex);
      if (ivSex == null) {
        id = R.id.iv_sex;
        break missingId;
      }

      LinearLayout lineNickName = ViewBindings.findChildViewById(rootView, R.id.line_nick_name);
      if (lineNickName == null) {
        id = R.id.line_nick_name;
        break missingId;
      }

      LinearLayout lineTitle = ViewBindings.findChildViewById(rootView, R.id.line_title);
      if (lineTitle == null) {
        id = R.id.line_title;
        break missingId;
      }

      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, R.id.rl_age);
      if (rlAge == null) {
        id = R.id.rl_age;
        break missingId;
      }

      ImageView rlChatCard = ViewBindings.findChildViewById(rootView, R.id.rl_chat_card);
      if (rlChatCard == null) {
        id = R.id.rl_chat_card;
        break missingId;
      }

      ImageView rlChatMore = ViewBindings.findChildViewById(rootView, R.id.rl_chat_more);
      if (rlChatMore == null) {
        id = R.id.rl_chat_more;
        break missingId;
      }

      ImageView rlChatReal = ViewBindings.findChildViewById(rootView, R.id.rl_chat_real);
      if (rlChatReal == null) {
        id = R.id.rl_chat_real;
        break missingId;
      }

      LinearLayout rlPersonalVoice = ViewBindings.findChildViewById(rootView, R.id.rl_personal_voice);
      if (rlPersonalVoice == null) {
        id = R.id.rl_personal_voice;
        break missingId;
      }

      TextView tvChatDistance = ViewBindings.findChildViewById(rootView, R.id.tv_chat_distance);
      if (tvChatDistance == null) {
        id = R.id.tv_chat_distance;
        break missingId;
      }

      TextView tvChatTitle = ViewBindings.findChildViewById(rootView, R.id.tv_chat_title);
      if (tvChatTitle == null) {
        id = R.id.tv_chat_title;
        break missingId;
      }

      TextView tvLookPerson = ViewBindings.findChildViewById(rootView, R.id.tv_look_person);
      if (tvLookPerson == null) {
        id = R.id.tv_look_person;
        break missingId;
      }

      TextView tvOnline = ViewBindings.findChildViewById(rootView, R.id.tv_online);
      if (tvOnline == null) {
        id = R.id.tv_online;
        break missingId;
      }

      TextView tvPersonalVoice = ViewBindings.findChildViewById(rootView, R.id.tv_personal_voice);
      if (tvPersonalVoice == null) {
        id = R.id.tv_personal_voice;
        break missingId;
      }

      // Reaching here means all nineteen lookups succeeded. The cast still requires the passed
      // root to be a LinearLayout.
      return new HeaderViewBinding((LinearLayout) rootView, age, avatar, chatImageRv, chatReturn,
          imgOnline, ivPersonalVoice, ivSex, lineNickName, lineTitle, rlAge, rlChatCard, rlChatMore,
          rlChatReal, rlPersonalVoice, tvChatDistance, tvChatTitle, tvLookPerson, tvOnline,
          tvPersonalVoice);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, keeps the @NonNull promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
