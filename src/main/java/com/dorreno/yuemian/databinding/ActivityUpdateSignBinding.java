/*
 * Binds one inflated layout to seven typed fields: a text input, three RelativeLayout containers
 * and three TextViews. Each is found directly by id, with no nested bindings. inflate builds the
 * tree from R.layout.activity_update_sign and passes it to bind. bind looks up every child in a
 * fixed order and either returns a fully filled instance or throws NullPointerException naming the
 * first id it could not find. getRoot returns the top-level RelativeLayout.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityUpdateSignBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etUpdateSignInput;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView titleBtnComplete;

  @NonNull
  public final RelativeLayout titleBtnReturn;

  @NonNull
  public final TextView titleBtnTitle;

  @NonNull
  public final TextView tvSignNumber;

  /**
   * Here update_nickname_top is looked up directly as a RelativeLayout, not wrapped in a nested
   * binding. The layout must declare it with that type, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout updateNicknameTop;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * lookup succeeded.
   */
  private ActivityUpdateSignBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUpdateSignInput, @NonNull RelativeLayout rlName,
      @NonNull TextView titleBtnComplete, @NonNull RelativeLayout titleBtnReturn,
      @NonNull TextView titleBtnTitle, @NonNull TextView tvSignNumber,
      @NonNull RelativeLayout updateNicknameTop) {
    this.rootView = rootView;
    this.etUpdateSignInput = etUpdateSignInput;
    this.rlName = rlName;
    this.titleBtnComplete = titleBtnComplete;
    this.titleBtnReturn = titleBtnReturn;
    this.titleBtnTitle = titleBtnTitle;
    this.tvSignNumber = tvSignNumber;
    this.updateNicknameTop = updateNicknameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; any attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.activity_update_sign, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateSignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first failed lookup decides the message. For example, if rl_name and tv_sign_number are
    // both missing, the exception names rl_name, because it is checked earlier.
    missingId: {
      id = R.id.et_update_sign_input;
      EditText etUpdateSignInput = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateSignInput == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.title_btn_complete;
      TextView titleBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnComplete == null) {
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

      id = R.id.tv_sign_number;
      TextView tvSignNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNumber == null) {
        break missingId;
      }

      id = R.id.update_nickname_top;
      // This is the last required lookup; passing it means all seven views were found.
      RelativeLayout updateNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (updateNicknameTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityUpdateSignBinding((RelativeLayout) rootView, etUpdateSignInput, rlName,
          titleBtnComplete, titleBtnReturn, titleBtnTitle, tvSignNumber, updateNicknameTop);
    }
    // This is reached only through a break, so id is the missing view's id. It is converted to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
