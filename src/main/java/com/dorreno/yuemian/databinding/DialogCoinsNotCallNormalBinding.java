/*
 * Maps the dialog_coins_not_call_normal layout onto five typed view fields under a RelativeLayout
 * root. It uses the same child IDs and field types as DialogCoinsNotCallBinding but inflates a
 * different layout resource. inflate loads and optionally attaches the tree before bind, and bind
 * either returns a fully populated instance or throws with the name of the first child it cannot
 * find. Because every field is final and checked non-null in bind, code holding a binding can read
 * any field without a null check.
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

public final class DialogCoinsNotCallNormalBinding implements ViewBinding {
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

  private DialogCoinsNotCallNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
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
  public static DialogCoinsNotCallNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the returned binding's root is detached and must
    // be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinsNotCallNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh view tree, so two bindings created through inflate never share
    // views.
    View root = inflater.inflate(R.layout.dialog_coins_not_call_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinsNotCallNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a structured jump: a failed lookup breaks out with id set to that
    // lookup's ID, skipping the constructor.
    missingId: {
      id = R.id.cancel;
      // R.id.cancel is searched among descendants only; a root view carrying that ID would not
      // match.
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

      // All five lookups returned views, so the constructor receives only non-null children; only
      // the root cast can still fail here.
      return new DialogCoinsNotCallNormalBinding((RelativeLayout) rootView, cancel, llNotCall,
          tvCoinsCallContent, tvCoinsCallRecharge, tvCoinsCallType);
    }
    // Converts the failing integer ID into a readable entry, for example one ending in
    // id/tv_coins_call_type when that TextView is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
