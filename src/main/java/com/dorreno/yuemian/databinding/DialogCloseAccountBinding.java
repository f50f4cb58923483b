/*
 * Gives typed access to the close-account dialog, a RelativeLayout root with two TextView
 * children. The inflate overloads load the layout and pass its root to bind, which resolves both
 * children by ID and throws NullPointerException naming the first one missing. A binding holds
 * these view references and no other state.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class DialogCloseAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeAccountKnow;

  @NonNull
  public final TextView closeAccountMessage;

  private DialogCloseAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeAccountKnow, @NonNull TextView closeAccountMessage) {
    this.rootView = rootView;
    this.closeAccountKnow = closeAccountKnow;
    this.closeAccountMessage = closeAccountMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent with attach false, so it only borrows the parent's layout
    // params. The manual addView that follows needs parent to be non-null whenever attaching.
    View root = inflater.inflate(R.layout.dialog_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. The message check
    // runs after the know check, so if both are absent only close_account_know is reported.
    missingId: {
      id = R.id.close_account_know;
      TextView closeAccountKnow = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountKnow == null) {
        break missingId;
      }

      id = R.id.close_account_message;
      TextView closeAccountMessage = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails with
      // ClassCastException rather than the NullPointerException below.
      return new DialogCloseAccountBinding((RelativeLayout) rootView, closeAccountKnow,
          closeAccountMessage);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
