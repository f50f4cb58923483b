/*
 * Turns the activity_popularize_card_normal layout into typed view references. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by id, and only when all
 * ten are found does it call the private constructor, which stores them in final fields. The first
 * id that cannot be found stops the lookups and ends in a NullPointerException naming that id, so
 * a built binding never holds a null view.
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

public final class ActivityPopularizeCardNormalBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot. bind casts it to RelativeLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the header found at card_top. bind hands that view to the header binding's own bind, and
   * the header's children are reached through this field rather than directly.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding cardTop;

  @NonNull
  public final ImageView ivCardCode;

  @NonNull
  public final CircleImageView ivCardHead;

  @NonNull
  public final ImageView ivCardSex;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final RelativeLayout rlSaveCode;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final TextView tvCardAge;

  @NonNull
  public final TextView tvCardCity;

  @NonNull
  public final TextView tvCardName;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup has
   * succeeded.
   */
  private ActivityPopularizeCardNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding cardTop, @NonNull ImageView ivCardCode,
      @NonNull CircleImageView ivCardHead, @NonNull ImageView ivCardSex,
      @NonNull LinearLayout llCard, @NonNull RelativeLayout rlSaveCode,
      @NonNull RelativeLayout rlSex, @NonNull TextView tvCardAge, @NonNull TextView tvCardCity,
      @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.ivCardCode = ivCardCode;
    this.ivCardHead = ivCardHead;
    this.ivCardSex = ivCardSex;
    this.llCard = llCard;
    this.rlSaveCode = rlSaveCode;
    this.rlSex = rlSex;
    this.tvCardAge = tvCardAge;
    this.tvCardCity = tvCardCity;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularizeCardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes have no container to build layout params
    // from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularizeCardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout's own root rather than the
    // parent; attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_popularize_card_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularizeCardNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.card_top;
      View cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadNormalBinding binding_cardTop = IncludeOneTitleHeadNormalBinding.bind(cardTop);

      // Each step stores its id before the lookup. If iv_card_code were absent after card_top was
      // found, id would still hold R.id.iv_card_code when the break jumps out, and that is the id
      // reported.
      id = R.id.iv_card_code;
      ImageView ivCardCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCode == null) {
        break missingId;
      }

      id = R.id.iv_card_head;
      CircleImageView ivCardHead = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.tv_card_age;
      TextView tvCardAge = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAge == null) {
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

      // The cast runs only after all lookups pass; a root of any type other than RelativeLayout
      // throws ClassCastException here.
      return new ActivityPopularizeCardNormalBinding((RelativeLayout) rootView, binding_cardTop,
          ivCardCode, ivCardHead, ivCardSex, llCard, rlSaveCode, rlSex, tvCardAge, tvCardCity,
          tvCardName);
    }
    // getResourceName gives the full package:type/entry form, ending in id/iv_card_code in the
    // example above, so the message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
