/*
 * Binds the password-login layout. inflate builds the view tree from fragment_pwd_login, and bind
 * collects five views by id: the login button container, the eye image, the forgot-password text
 * and two text inputs. It keeps them in final fields next to the LinearLayout root. The fragment
 * reads the inputs and sets listeners through these fields, and bind throws a NullPointerException
 * naming the first absent id.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for fragment_pwd_login, used by LoginPwdFragment.
 */
public final class FragmentPwdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout pwdLoginBtn;

  @NonNull
  public final ImageView pwdLoginEyes;

  @NonNull
  public final TextView pwdLoginForgetpwd;

  @NonNull
  public final EditText pwdLoginInputNumber;

  @NonNull
  public final EditText pwdLoginInputPwd;

  /**
   * The constructor is private, so a binding only exists once bind has found all five views; the
   * non-null field markers rest on that.
   */
  private FragmentPwdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout pwdLoginBtn, @NonNull ImageView pwdLoginEyes,
      @NonNull TextView pwdLoginForgetpwd, @NonNull EditText pwdLoginInputNumber,
      @NonNull EditText pwdLoginInputPwd) {
    this.rootView = rootView;
    this.pwdLoginBtn = pwdLoginBtn;
    this.pwdLoginEyes = pwdLoginEyes;
    this.pwdLoginForgetpwd = pwdLoginForgetpwd;
    this.pwdLoginInputNumber = pwdLoginInputNumber;
    this.pwdLoginInputPwd = pwdLoginInputPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself here. With attach set to true, it would return
    // the parent instead of the root, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_pwd_login, parent, false);
    if (attachToParent) {
      // Passing true together with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdLoginBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Lookups follow the field order, and id keeps the first absent one. For example, if
    // pwd_login_eyes and pwd_login_input_pwd are both absent, pwd_login_btn succeeds,
    // pwd_login_eyes fails, and the input lookups never run.
    missingId: {
      id = R.id.pwd_login_btn;
      RelativeLayout pwdLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginBtn == null) {
        break missingId;
      }

      id = R.id.pwd_login_eyes;
      ImageView pwdLoginEyes = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginEyes == null) {
        break missingId;
      }

      id = R.id.pwd_login_forgetpwd;
      TextView pwdLoginForgetpwd = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginForgetpwd == null) {
        break missingId;
      }

      id = R.id.pwd_login_input_number;
      EditText pwdLoginInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginInputNumber == null) {
        break missingId;
      }

      id = R.id.pwd_login_input_pwd;
      EditText pwdLoginInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginInputPwd == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws a ClassCastException
      // here.
      return new FragmentPwdLoginBinding((LinearLayout) rootView, pwdLoginBtn, pwdLoginEyes,
          pwdLoginForgetpwd, pwdLoginInputNumber, pwdLoginInputPwd);
    }
    // getResourceName turns the int into a package:id/entry string, so the message names the
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
