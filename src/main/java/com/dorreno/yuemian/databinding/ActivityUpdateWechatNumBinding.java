/*
 * Binds the activity_update_wechat_num layout, giving typed access to its EditText input, the
 * TextViews around it and the title bar containers. The inflate overloads build the tree and pass
 * its root to bind. bind resolves seven ids in a fixed order and builds the binding only when all
 * are found; otherwise it throws for the first absent id.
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

public final class ActivityUpdateWechatNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only a reference to the input view; reading, limiting or validating its text is left to the
   * caller.
   */
  @NonNull
  public final EditText etUpdateNameInput;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView titleBtnComplete;

  /**
   * A RelativeLayout rather than a button, so the layout must put title_btn_return on a
   * RelativeLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout titleBtnReturn;

  @NonNull
  public final TextView titleBtnTitle;

  @NonNull
  public final TextView tvNameNumber;

  @NonNull
  public final RelativeLayout updateNicknameTop;

  private ActivityUpdateWechatNumBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUpdateNameInput, @NonNull RelativeLayout rlName,
      @NonNull TextView titleBtnComplete, @NonNull RelativeLayout titleBtnReturn,
      @NonNull TextView titleBtnTitle, @NonNull TextView tvNameNumber,
      @NonNull RelativeLayout updateNicknameTop) {
    this.rootView = rootView;
    this.etUpdateNameInput = etUpdateNameInput;
    this.rlName = rlName;
    this.titleBtnComplete = titleBtnComplete;
    this.titleBtnReturn = titleBtnReturn;
    this.titleBtnTitle = titleBtnTitle;
    this.tvNameNumber = tvNameNumber;
    this.updateNicknameTop = updateNicknameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateWechatNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateWechatNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching happens
    // separately below, so the returned view stays the layout's root.
    View root = inflater.inflate(R.layout.activity_update_wechat_num, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateWechatNumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // If both rl_name and tv_name_number are absent, rl_name is checked first and is the one
    // reported.
    missingId: {
      id = R.id.et_update_name_input;
      EditText etUpdateNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateNameInput == null) {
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

      id = R.id.tv_name_number;
      TextView tvNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNumber == null) {
        break missingId;
      }

      id = R.id.update_nickname_top;
      RelativeLayout updateNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (updateNicknameTop == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups pass; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivityUpdateWechatNumBinding((RelativeLayout) rootView, etUpdateNameInput,
          rlName, titleBtnComplete, titleBtnReturn, titleBtnTitle, tvNameNumber, updateNicknameTop);
    }
    // Turns the numeric id into its qualified name, for example "com.dorreno.yuemian:id/rl_name",
    // so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this escapes inflate as well, a layout lacking any of the seven ids cannot produce a
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
