/*
 * Binds the activity_account_close layout and exposes two required text views and the
 * RelativeLayout root. bind checks close_account_know before close_account_message and throws
 * naming the first one not found.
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

public final class ActivityAccountCloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeAccountKnow;

  @NonNull
  public final TextView closeAccountMessage;

  /**
   * Only bind calls this, once both views are found.
   */
  private ActivityAccountCloseBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent only when asked, so bind always gets the layout's
    // root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_account_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCloseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw. A successful run returns from inside
    // it, so the code after the block runs only on a miss.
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

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      return new ActivityAccountCloseBinding((RelativeLayout) rootView, closeAccountKnow,
          closeAccountMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
