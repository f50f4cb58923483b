/*
 * Wraps the views of the activity_update_pwd layout. It binds three EditTexts, two TextViews, a
 * RelativeLayout and a header include wrapped as IncludeOneTitleHeadBinding. inflate creates the
 * tree and hands the root to bind. bind looks the seven ids up in a fixed order and binds the
 * header as a nested binding. If an id is missing, bind throws a NullPointerException that names
 * it, so no partly filled binding is ever returned.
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

public final class ActivityUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edUpdatePwdCode;

  /**
   * Bound as a TextView, not an EditText, even though it shares the ed prefix with the input
   * fields.
   */
  @NonNull
  public final TextView edUpdatePwdMumber;

  @NonNull
  public final EditText edUpdatePwdNewPwd;

  @NonNull
  public final EditText edUpdatePwdSurePwd;

  @NonNull
  public final RelativeLayout rlUpdatePwdBtn;

  @NonNull
  public final TextView tvUpdatePwdSendCode;

  /**
   * Nested binding for the header, which checks its own child ids when it is created.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding updatePwdTop;

  private ActivityUpdatePwdBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edUpdatePwdCode, @NonNull TextView edUpdatePwdMumber,
      @NonNull EditText edUpdatePwdNewPwd, @NonNull EditText edUpdatePwdSurePwd,
      @NonNull RelativeLayout rlUpdatePwdBtn, @NonNull TextView tvUpdatePwdSendCode,
      @NonNull IncludeOneTitleHeadBinding updatePwdTop) {
    this.rootView = rootView;
    this.edUpdatePwdCode = edUpdatePwdCode;
    this.edUpdatePwdMumber = edUpdatePwdMumber;
    this.edUpdatePwdNewPwd = edUpdatePwdNewPwd;
    this.edUpdatePwdSurePwd = edUpdatePwdSurePwd;
    this.rlUpdatePwdBtn = rlUpdatePwdBtn;
    this.tvUpdatePwdSendCode = tvUpdatePwdSendCode;
    this.updatePwdTop = updatePwdTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while still passing parent gives the root correct layout parameters
    // without attaching it. The explicit addView then requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before looking it up, so the throw below always reports the step
    // that failed. If rl_update_pwd_btn is missing, the three password fields were found but the
    // send-code view and header were never searched.
    missingId: {
      id = R.id.ed_update_pwd_code;
      EditText edUpdatePwdCode = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdCode == null) {
        break missingId;
      }

      id = R.id.ed_update_pwd_mumber;
      TextView edUpdatePwdMumber = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdMumber == null) {
        break missingId;
      }

      id = R.id.ed_update_pwd_new_pwd;
      EditText edUpdatePwdNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdNewPwd == null) {
        break missingId;
      }

      id = R.id.ed_update_pwd_sure_pwd;
      EditText edUpdatePwdSurePwd = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdSurePwd == null) {
        break missingId;
      }

      id = R.id.rl_update_pwd_btn;
      RelativeLayout rlUpdatePwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdatePwdBtn == null) {
        break missingId;
      }

      id = R.id.tv_update_pwd_send_code;
      TextView tvUpdatePwdSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePwdSendCode == null) {
        break missingId;
      }

      id = R.id.update_pwd_top;
      View updatePwdTop = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdTop == null) {
        break missingId;
      }
      // The include's root view is handed to the header binding's bind, which may throw for an id
      // missing inside the header.
      IncludeOneTitleHeadBinding binding_updatePwdTop = IncludeOneTitleHeadBinding.bind(updatePwdTop);

      // Casting the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityUpdatePwdBinding((RelativeLayout) rootView, edUpdatePwdCode,
          edUpdatePwdMumber, edUpdatePwdNewPwd, edUpdatePwdSurePwd, rlUpdatePwdBtn,
          tvUpdatePwdSendCode, binding_updatePwdTop);
    }
    // Builds the exception message from the resource name of the id that was left set when the
    // block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
