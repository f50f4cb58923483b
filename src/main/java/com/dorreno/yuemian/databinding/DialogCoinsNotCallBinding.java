/*
 * Holds typed references into the dialog_coins_not_call layout: an ImageView, a LinearLayout and
 * three TextViews under a RelativeLayout root. The inflate path loads the layout, optionally adds
 * it to a parent, then calls bind. bind searches for the five children in field order and either
 * builds the binding with all of them or throws, naming the first absent ID. The class keeps no
 * state beyond these final view references, so one instance matches one inflated view tree.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class DialogCoinsNotCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout llNotCall;

  @NonNull
  public final TextView tvCoinsCallContent;

  @NonNull
  public final TextView tvCoinsCallRecharge;

  @NonNull
  public final TextView tvCoinsCallType;

  private DialogCoinsNotCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout llNotCall, @NonNull TextView tvCoinsCallContent,
      @NonNull TextView tvCoinsCallRecharge, @NonNull TextView tvCoinsCallType) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llNotCall = llNotCall;
    this.tvCoinsCallContent = tvCoinsCallContent;
    this.tvCoinsCallRecharge = tvCoinsCallRecharge;
    this.tvCoinsCallType = tvCoinsCallType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinsNotCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root, so size attributes on
    // the root tag are not applied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinsNotCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root's layout attributes be read against that
    // parent while leaving the add step to the code below.
    View root = inflater.inflate(R.layout.dialog_coins_not_call, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinsNotCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in the order cancel, ll_not_call, then the three text views. id tracks the
    // lookup under way, so the error path can name whichever one returned null.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_not_call;
      LinearLayout llNotCall = ViewBindings.findChildViewById(rootView, id);
      if (llNotCall == null) {
        break missingId;
      }

      id = R.id.tv_coins_call_content;
      TextView tvCoinsCallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCallContent == null) {
        break missingId;
      }

      id = R.id.tv_coins_call_recharge;
      TextView tvCoinsCallRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCallRecharge == null) {
        break missingId;
      }

      id = R.id.tv_coins_call_type;
      TextView tvCoinsCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCallType == null) {
        break missingId;
      }

      // The cast is checked only at runtime: a root other than RelativeLayout throws
      // ClassCastException, not the NullPointerException used for missing children.
      return new DialogCoinsNotCallBinding((RelativeLayout) rootView, cancel, llNotCall,
          tvCoinsCallContent, tvCoinsCallRecharge, tvCoinsCallType);
    }
    // Turns the integer ID of the failed lookup into its resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
