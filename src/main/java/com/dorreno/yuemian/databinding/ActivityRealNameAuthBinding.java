/*
 * Binds the activity_real_name_auth layout, whose root is a LinearLayout holding an ImageView, a
 * FrameLayout, two TextViews, a header include, a Button and a tip TextView. inflate creates the
 * view tree and hands the root to bind. bind finds seven ids in order, wraps the header view in
 * its own binding, and builds the instance through the private constructor. The first id not found
 * ends in a NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityRealNameAuthBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCard;

  @NonNull
  public final FrameLayout idCardContainer;

  /**
   * nameInput and numberInput are typed as plain TextViews. The layout may still hold EditTexts,
   * since EditText extends TextView and the assignment accepts them, but this field exposes no
   * EditText methods.
   */
  @NonNull
  public final TextView nameInput;

  @NonNull
  public final TextView numberInput;

  /**
   * Header binding built from the view at real_name_top. It is looked up fifth, so a missing
   * header is reported only if the four ids before it were all found.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding realNameTop;

  @NonNull
  public final Button rlNameBtn;

  @NonNull
  public final TextView uploadIdCardTip;

  private ActivityRealNameAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView idCard,
      @NonNull FrameLayout idCardContainer, @NonNull TextView nameInput,
      @NonNull TextView numberInput, @NonNull IncludeOneTitleHeadBinding realNameTop,
      @NonNull Button rlNameBtn, @NonNull TextView uploadIdCardTip) {
    this.rootView = rootView;
    this.idCard = idCard;
    this.idCardContainer = idCardContainer;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.realNameTop = realNameTop;
    this.rlNameBtn = rlNameBtn;
    this.uploadIdCardTip = uploadIdCardTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the inflated root rather than parent; attachToParent then
    // adds it by hand before binding.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.id_card;
      ImageView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.id_card_container;
      FrameLayout idCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (idCardContainer == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.number_input;
      TextView numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.real_name_top;
      View realNameTop = ViewBindings.findChildViewById(rootView, id);
      if (realNameTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_realNameTop = IncludeOneTitleHeadBinding.bind(realNameTop);

      id = R.id.rl_name_btn;
      Button rlNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlNameBtn == null) {
        break missingId;
      }

      id = R.id.upload_id_card_tip;
      TextView uploadIdCardTip = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdCardTip == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seven lookups; a root of another type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ActivityRealNameAuthBinding((LinearLayout) rootView, idCard, idCardContainer,
          nameInput, numberInput, binding_realNameTop, rlNameBtn, uploadIdCardTip);
    }
    // Reached only through a break, with id holding the first id not found. For example, it holds
    // rl_name_btn if only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
