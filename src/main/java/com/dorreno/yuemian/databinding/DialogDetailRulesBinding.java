/*
 * Exposes the dialog_detail_rules layout as typed fields: an ImageView, a TextView and an inner
 * RelativeLayout, all under a RelativeLayout root. inflate loads the layout and sends its root to
 * bind. bind resolves the three children by ID in order and throws with the resource name of the
 * first one absent. The inner RelativeLayout is a separate descendant, not the root, so it is
 * looked up like the other children.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class DialogDetailRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView detailRulesCancel;

  @NonNull
  public final TextView detailRulesContent;

  /**
   * Found by ID as a descendant; unlike rlDialogInvest in DialogChooseShareBinding, it is not the
   * root view.
   */
  @NonNull
  public final RelativeLayout femaleStateTop;

  private DialogDetailRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView detailRulesCancel, @NonNull TextView detailRulesContent,
      @NonNull RelativeLayout femaleStateTop) {
    this.rootView = rootView;
    this.detailRulesCancel = detailRulesCancel;
    this.detailRulesContent = detailRulesContent;
    this.femaleStateTop = femaleStateTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is a detached tree, and the root's layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, since attach is false, and that root is the argument
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_detail_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailRulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is cancel image, content text, then the inner layout; the first null breaks out
    // with id naming that view.
    missingId: {
      id = R.id.detail_rules_cancel;
      ImageView detailRulesCancel = ViewBindings.findChildViewById(rootView, id);
      if (detailRulesCancel == null) {
        break missingId;
      }

      id = R.id.detail_rules_content;
      TextView detailRulesContent = ViewBindings.findChildViewById(rootView, id);
      if (detailRulesContent == null) {
        break missingId;
      }

      id = R.id.female_state_top;
      RelativeLayout femaleStateTop = ViewBindings.findChildViewById(rootView, id);
      if (femaleStateTop == null) {
        break missingId;
      }

      // All three children are non-null here; the root cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new DialogDetailRulesBinding((RelativeLayout) rootView, detailRulesCancel,
          detailRulesContent, femaleStateTop);
    }
    // Formats the failing ID, for example resolving R.id.female_state_top to its
    // package:id/female_state_top name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
