/*
 * Wraps the views of the activity_update_pwd_normal layout. It holds the same password-form fields
 * as ActivityUpdatePwdBinding, plus tv86, four plain View fields and a header wrapped as
 * IncludeOneTitleHeadNormalBinding. inflate creates the tree and bind finds twelve ids in a fixed
 * order, binding the header as a nested binding. The first missing id makes bind throw, so every
 * field of a returned instance is non-null.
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

public final class ActivityUpdatePwdNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edUpdatePwdCode;

  @NonNull
  public final TextView edUpdatePwdMumber;

  @NonNull
  public final EditText edUpdatePwdNewPwd;

  @NonNull
  public final EditText edUpdatePwdSurePwd;

  /**
   * Typed as a TextView here, whereas ActivityUpdatePwdBinding binds the same id as a
   * RelativeLayout. Code that moves between the two bindings must use each field's declared type.
   */
  @NonNull
  public final TextView rlUpdatePwdBtn;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvUpdatePwdSendCode;

  /**
   * Nested binding for the header include, which has already checked the ids inside it.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding updatePwdTop;

  /**
   * Views bound only as View, so any view type with these ids satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ActivityUpdatePwdNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edUpdatePwdCode, @NonNull TextView edUpdatePwdMumber,
      @NonNull EditText edUpdatePwdNewPwd, @NonNull EditText edUpdatePwdSurePwd,
      @NonNull TextView rlUpdatePwdBtn, @NonNull TextView tv86,
      @NonNull TextView tvUpdatePwdSendCode,
      @NonNull IncludeOneTitleHeadNormalBinding updatePwdTop, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.edUpdatePwdCode = edUpdatePwdCode;
    this.edUpdatePwdMumber = edUpdatePwdMumber;
    this.edUpdatePwdNewPwd = edUpdatePwdNewPwd;
    this.edUpdatePwdSurePwd = edUpdatePwdSurePwd;
    this.rlUpdatePwdBtn = rlUpdatePwdBtn;
    this.tv86 = tv86;
    this.tvUpdatePwdSendCode = tvUpdatePwdSendCode;
    this.updatePwdTop = updatePwdTop;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so parent only contributes layout parameters. When
    // attachToParent is true it is attached here, which fails with a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.activity_update_pwd_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in order and the first null breaks out with id still set to it. If view3
    // is missing, for example, the header binding was already built but view4 is never searched.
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
      View updatePwdTop = ViewBindings.findChildViewById(rootView, id);
      if (updatePwdTop == null) {
        break missingId;
      }
      // The header binding is created in the middle of the sequence. A failure inside it throws
      // from there, before view1 to view4 are looked up.
      IncludeOneTitleHeadNormalBinding binding_updatePwdTop = IncludeOneTitleHeadNormalBinding.bind(updatePwdTop);

      // These four are checked only for presence and type View; no narrower type is required of
      // them.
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

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Throws ClassCastException after all lookups succeed if the root view is not a
      // RelativeLayout.
      return new ActivityUpdatePwdNormalBinding((RelativeLayout) rootView, edUpdatePwdCode,
          edUpdatePwdMumber, edUpdatePwdNewPwd, edUpdatePwdSurePwd, rlUpdatePwdBtn, tv86,
          tvUpdatePwdSendCode, binding_updatePwdTop, view1, view2, view3, view4);
    }
    // Only reached by a break, so id holds the missing view's id, and getResourceName gives a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
