/*
 * Wraps the views of the activity_update_nickname layout. inflate builds the view tree from the
 * layout and hands its root to bind. bind finds seven views by id: the name input, its container,
 * the length text and the title bar parts. They are held in final public fields that callers use
 * directly. There is no nested include binding here, so the title bar's return, title and complete
 * views are found directly under the root. A missing id stops bind with a NullPointerException
 * naming that id.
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

public final class ActivityUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the text field the nickname is typed into. Reading or watching its text goes through
   * this reference.
   */
  @NonNull
  public final EditText etUpdateNameInput;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView titleBtnComplete;

  @NonNull
  public final RelativeLayout titleBtnReturn;

  @NonNull
  public final TextView titleBtnTitle;

  @NonNull
  public final TextView tvNameNumber;

  @NonNull
  public final RelativeLayout updateNicknameTop;

  private ActivityUpdateNicknameBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view while still using parent's layout
    // parameters. Attachment then happens only when attachToParent is set, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so later ids are never
    // searched. If rl_name is missing, id still holds it when the block is left, and the search
    // never reaches title_btn_complete.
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

      // The root must really be a RelativeLayout, or the cast throws ClassCastException after all
      // seven lookups have succeeded.
      return new ActivityUpdateNicknameBinding((RelativeLayout) rootView, etUpdateNameInput, rlName,
          titleBtnComplete, titleBtnReturn, titleBtnTitle, tvNameNumber, updateNicknameTop);
    }
    // Reached only through a break, with id set to the missing view's id. The name comes from the
    // resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
