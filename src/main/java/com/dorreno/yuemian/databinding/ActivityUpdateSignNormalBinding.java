/*
 * Binds one inflated layout to four fields: a text input, a RelativeLayout, a TextView, and a
 * nested binding for an included header. inflate builds the tree from
 * R.layout.activity_update_sign_normal and hands the root to bind. bind finds the three views by
 * id, then the include's root, and wraps that root with
 * IncludeOneTitleRightHeadNormalBinding.bind. It throws NullPointerException naming the first id
 * that is absent. getRoot returns the top-level RelativeLayout.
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

public final class ActivityUpdateSignNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etUpdateSignInput;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvSignNumber;

  /**
   * This is a nested binding object, not a view; the header's widgets are reached through it.
   */
  @NonNull
  public final IncludeOneTitleRightHeadNormalBinding updateNicknameTop;

  private ActivityUpdateSignNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUpdateSignInput, @NonNull RelativeLayout rlName,
      @NonNull TextView tvSignNumber,
      @NonNull IncludeOneTitleRightHeadNormalBinding updateNicknameTop) {
    this.rootView = rootView;
    this.etUpdateSignInput = etUpdateSignInput;
    this.rlName = rlName;
    this.tvSignNumber = tvSignNumber;
    this.updateNicknameTop = updateNicknameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateSignNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateSignNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build matching layout params. Attaching happens only through
    // addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_sign_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateSignNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in this order. If both et_update_sign_input and update_nickname_top are
    // missing, only et_update_sign_input is named.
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

      id = R.id.tv_sign_number;
      TextView tvSignNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNumber == null) {
        break missingId;
      }

      id = R.id.update_nickname_top;
      // This is found as a plain View, because it is only passed to the nested bind.
      View updateNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (updateNicknameTop == null) {
        break missingId;
      }
      // This runs only after the include's root is found, so a missing include is reported here as
      // update_nickname_top.
      IncludeOneTitleRightHeadNormalBinding binding_updateNicknameTop = IncludeOneTitleRightHeadNormalBinding.bind(updateNicknameTop);

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityUpdateSignNormalBinding((RelativeLayout) rootView, etUpdateSignInput, rlName,
          tvSignNumber, binding_updateNicknameTop);
    }
    // Only a break reaches this line, so id is the first missing id, converted here to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
