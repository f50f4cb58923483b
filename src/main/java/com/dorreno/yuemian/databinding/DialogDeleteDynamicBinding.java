/*
 * Binds the dialog_delete_dynamic layout, a RelativeLayout with two TextView children, to final
 * fields. Both inflate overloads end in bind, and bind can also take an already inflated root.
 * bind finds both children by ID and throws NullPointerException carrying the resource name if
 * either is absent.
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

public final class DialogDeleteDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteDynamicCancel;

  @NonNull
  public final TextView deleteDynamicSure;

  private DialogDeleteDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteDynamicCancel, @NonNull TextView deleteDynamicSure) {
    this.rootView = rootView;
    this.deleteDynamicCancel = deleteDynamicCancel;
    this.deleteDynamicSure = deleteDynamicSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; with attach true it would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_delete_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Cancel is checked before sure, so a layout missing both reports delete_dynamic_cancel.
    missingId: {
      id = R.id.delete_dynamic_cancel;
      TextView deleteDynamicCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteDynamicCancel == null) {
        break missingId;
      }

      id = R.id.delete_dynamic_sure;
      TextView deleteDynamicSure = ViewBindings.findChildViewById(rootView, id);
      if (deleteDynamicSure == null) {
        break missingId;
      }

      // The root is cast rather than searched, since findChildViewById looks only at descendants;
      // a non-RelativeLayout root throws ClassCastException.
      return new DialogDeleteDynamicBinding((RelativeLayout) rootView, deleteDynamicCancel,
          deleteDynamicSure);
    }
    // Runs only when a lookup broke out of the block; id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
