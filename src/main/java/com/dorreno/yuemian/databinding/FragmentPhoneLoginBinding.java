/*
 * Wraps the phone-login layout. inflate builds the view tree from fragment_phone_login and passes
 * the root to bind. bind finds the two text inputs, the login button container and the send-code
 * text by id and stores them in final fields. Callers take getRoot as the fragment's content view
 * and use the public fields for input and click handling, so each id lookup runs once per binding
 * rather than on every access.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for fragment_phone_login, used by LoginPhoneFragment.
 */
public final class FragmentPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText numberInputCode;

  @NonNull
  public final EditText numberInputNumber;

  @NonNull
  public final RelativeLayout numberLoginBtn;

  @NonNull
  public final TextView numberSendCode;

  /**
   * The constructor is private, so instances come only from bind, and only after bind has found
   * every view; that is why all fields can be marked non-null.
   */
  private FragmentPhoneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText numberInputCode, @NonNull EditText numberInputNumber,
      @NonNull RelativeLayout numberLoginBtn, @NonNull TextView numberSendCode) {
    this.rootView = rootView;
    this.numberInputCode = numberInputCode;
    this.numberInputNumber = numberInputNumber;
    this.numberLoginBtn = numberLoginBtn;
    this.numberSendCode = numberSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is built without a parent's layout params, and
    // the caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand. With attach set to true, the
    // inflater would return the parent instead of the layout root, and the LinearLayout cast in
    // bind would then fail.
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, so true must
      // come with a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Views are searched in a fixed order, and the first null leaves the block with id still set.
    // For example, if both number_input_code and number_send_code are absent, only
    // number_input_code is reported.
    missingId: {
      id = R.id.number_input_code;
      EditText numberInputCode = ViewBindings.findChildViewById(rootView, id);
      if (numberInputCode == null) {
        break missingId;
      }

      id = R.id.number_input_number;
      EditText numberInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (numberInputNumber == null) {
        break missingId;
      }

      id = R.id.number_login_btn;
      RelativeLayout numberLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginBtn == null) {
        break missingId;
      }

      id = R.id.number_send_code;
      TextView numberSendCode = ViewBindings.findChildViewById(rootView, id);
      if (numberSendCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException before a binding exists.
      return new FragmentPhoneLoginBinding((LinearLayout) rootView, numberInputCode,
          numberInputNumber, numberLoginBtn, numberSendCode);
    }
    // getResourceName returns the full package:id/entry name, so the message names the layout id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
