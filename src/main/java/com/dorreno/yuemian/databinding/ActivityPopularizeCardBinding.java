/*
 * Binds the views of the popularize-card screen layout to typed, final fields. inflate inflates
 * the layout and may attach it to a parent, then passes the root to bind. bind looks up each
 * required view by id among the root's descendants and builds the binding only if every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityPopularizeCardBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout cardTop;

  public final ImageView ivCardCode;

  public final ImageView ivCardHead;

  public final ImageView ivCardSex;

  public final LinearLayout llCard;

  public final RelativeLayout rlSaveCode;

  public final RelativeLayout titleBtnReturn;

  public final TextView titleBtnTitle;

  public final TextView tvCardCity;

  public final TextView tvCardName;

  /**
   * Private, and only called from bind after every lookup succeeded, so none of the public fields
   * is null.
   */
  private ActivityPopularizeCardBinding(RelativeLayout rootView, RelativeLayout cardTop,
      ImageView ivCardCode, ImageView ivCardHead, ImageView ivCardSex, LinearLayout llCard,
      RelativeLayout rlSaveCode, RelativeLayout titleBtnReturn, TextView titleBtnTitle,
      TextView tvCardCity, TextView tvCardName) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.ivCardCode = ivCardCode;
    this.ivCardHead = ivCardHead;
    this.ivCardSex = ivCardSex;
    this.llCard = llCard;
    this.rlSaveCode = rlSaveCode;
    this.titleBtnReturn = titleBtnReturn;
    this.titleBtnTitle = titleBtnTitle;
    this.tvCardCity = tvCardCity;
    this.tvCardName = tvCardName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPopularizeCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; when false it may still be passed so its
   * LayoutParams apply to the root.
   */
  public static ActivityPopularizeCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, and bind
    // needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_popularize_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPopularizeCardBinding bind(View rootView) {
    // The first view that is not found breaks out to the exception below.
    int id;
    // id is set before each lookup, so after a break it holds the id whose view was not found;
    // later ids are never checked.
    missingId: {
      id = R.id.card_top;
      RelativeLayout cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.iv_card_code;
      ImageView ivCardCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCode == null) {
        break missingId;
      }

      id = R.id.iv_card_head;
      ImageView ivCardHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCardHead == null) {
        break missingId;
      }

      id = R.id.iv_card_sex;
      ImageView ivCardSex = ViewBindings.findChildViewById(rootView, id);
      if (ivCardSex == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.rl_save_code;
      RelativeLayout rlSaveCode = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveCode == null) {
        break missingId;
      }

      id = R.id.title_btn_return;
      RelativeLayout titleBtnReturn = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnReturn == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_city;
      TextView tvCardCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCity == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, since getRoot is typed that
      // way.
      return new ActivityPopularizeCardBinding((RelativeLayout) rootView, cardTop, ivCardCode,
          ivCardHead, ivCardSex, llCard, rlSaveCode, titleBtnReturn, titleBtnTitle, tvCardCity,
          tvCardName);
    }
    // For example, if tv_card_city is absent, id is R.id.tv_card_city and the message ends with
    // the app package followed by ":id/tv_card_city".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
