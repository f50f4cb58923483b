/*
 * Typed wrapper over dialog_delete_dynamic_normal, which uses the same two TextView IDs as the
 * layout bound by DialogDeleteDynamicBinding. The two bindings therefore expose matching fields
 * over different layout files. inflate loads the layout and passes its root to bind, which either
 * returns a binding with both views set or throws naming the missing one.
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

public final class DialogDeleteDynamicNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteDynamicCancel;

  @NonNull
  public final TextView deleteDynamicSure;

  private DialogDeleteDynamicNormalBinding(@NonNull RelativeLayout rootView,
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
  public static DialogDeleteDynamicNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and gets its layout params
    // only when the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDynamicNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_dynamic_normal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the nullable parameter works
      // only with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDynamicNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the lookup that failed, which the code after the block turns into a
    // name.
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

      // Reached only with both TextViews found, so neither @NonNull field can be null.
      return new DialogDeleteDynamicNormalBinding((RelativeLayout) rootView, deleteDynamicCancel,
          deleteDynamicSure);
    }
    // The local String reuses the label's name; labels and variables are separate namespaces in
    // Java, so this compiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
