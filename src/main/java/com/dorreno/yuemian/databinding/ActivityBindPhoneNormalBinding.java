/*
 * Gives typed access to the activity_bind_phone_normal layout: three EditText inputs, three
 * TextViews, a header include and three plain View elements. inflate creates the tree, and bind
 * resolves the ten IDs in alphabetical order of their names. Partway through, bind wraps
 * update_pwd_top in IncludeOneTitleHeadNormalBinding. If any lookup returns null, bind throws a
 * NullPointerException naming that ID, and no binding is created.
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

public final class ActivityBindPhoneNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edUpdatePwdCode;

  @NonNull
  public final EditText edUpdatePwdMumber;

  @NonNull
  public final EditText edUpdatePwdPwd;

  /**
   * Typed as TextView; bind fails with a ClassCastException if the layout puts another view class
   * under rl_update_pwd_btn.
   */
  @NonNull
  public final TextView rlUpdatePwdBtn;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvUpdatePwdSendCode;

  /**
   * Only the header's binding is kept; the header view itself has no field.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding updatePwdTop;

  /**
   * Held as a plain View, so only View methods are available without a cast; bind still requires
   * view1, view2 and view4 to exist.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  /**
   * Takes eleven arguments, several of the same type, so every call must keep this exact order;
   * mixing up two EditTexts or two Views would still compile.
   */
  private ActivityBindPhoneNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edUpdatePwdCode, @NonNull EditText edUpdatePwdMumber,
      @NonNull EditText edUpdatePwdPwd, @NonNull TextView rlUpdatePwdBtn, @NonNull TextView tv86,
      @NonNull TextView tvUpdatePwdSendCode, @NonNull IncludeOneTitleHeadNormalBinding updatePwdTop,
      @NonNull View view1, @NonNull View view2, @NonNull View view4) {
    this.rootView = rootView;
    this.edUpdatePwdCode = edUpdatePwdCode;
    this.edUpdatePwdMumber = edUpdatePwdMumber;
    this.edUpdatePwdPwd = edUpdatePwdPwd;
    this.rlUpdatePwdBtn = rlUpdatePwdBtn;
    this.tv86 = tv86;
    this.tvUpdatePwdSendCode = tvUpdatePwdSendCode;
    this.updatePwdTop = updatePwdTop;
    this.view1 = view1;
    this.view2 = view2;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_bind_phone_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneNormalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.ed_update_pwd_code;
      EditText edUpdatePwdCode = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdCode == null) {
        break missingId;
      }

      id = R.id.ed_update_pwd_mumber;
      EditText edUpdatePwdMumber = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdMumber == null) {
        break missingId;
      }

      id = R.id.ed_update_pwd_pwd;
      EditText edUpdatePwdPwd = ViewBindings.findChildViewById(rootView, id);
      if (edUpdatePwdPwd == null) {
        break missingId;
      }

      id = R.id.rl_update_pwd_btn;
      TextView rlUpdatePwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdatePwdBtn == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tv_update_pwd_send_code;
      TextView tvUpdatePwdSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePwdSendCode == null) {
        break missingId;
      }

      id = R.id.update_pwd_top;
      // Looked up as a plain View, because only the binding built from it on the next line is
      // stored.
      View updatePwdTop = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdTop == null) {
        break missingId;
      }
      // This runs before view1 is searched, so a broken header is reported ahead of any missing
      // View after it.
      IncludeOneTitleHeadNormalBinding binding_updatePwdTop = IncludeOneTitleHeadNormalBinding.bind(updatePwdTop);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly, with the header binding placed
      // between tvUpdatePwdSendCode and view1.
      return new ActivityBindPhoneNormalBinding((RelativeLayout) rootView, edUpdatePwdCode,
          edUpdatePwdMumber, edUpdatePwdPwd, rlUpdatePwdBtn, tv86, tvUpdatePwdSendCode,
          binding_updatePwdTop, view1, view2, view4);
    }
    // For example, if view4 alone is missing, id is R.id.view4 and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
