/*
 * Wraps the share-choice dialog layout, whose RelativeLayout root holds four LinearLayout share
 * targets, so callers get typed references instead of repeated findViewById calls. Either inflate
 * overload loads the layout and hands the root to bind, which looks up each child by ID and throws
 * with the resource name of the first one absent. bind can also be called directly on a view that
 * is already inflated. All fields are final and set in the constructor, so a binding points at one
 * view tree for its whole life.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class DialogChooseShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout inviteMoments;

  @NonNull
  public final LinearLayout inviteQq;

  @NonNull
  public final LinearLayout inviteSina;

  @NonNull
  public final LinearLayout inviteWechat;

  /**
   * Same object as the root view: the layout's top-level RelativeLayout carries this ID, so bind
   * takes it from the root instead of searching the children.
   */
  @NonNull
  public final RelativeLayout rlDialogInvest;

  private DialogChooseShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout inviteMoments, @NonNull LinearLayout inviteQq,
      @NonNull LinearLayout inviteSina, @NonNull LinearLayout inviteWechat,
      @NonNull RelativeLayout rlDialogInvest) {
    this.rootView = rootView;
    this.inviteMoments = inviteMoments;
    this.inviteQq = inviteQq;
    this.inviteSina = inviteSina;
    this.inviteWechat = inviteWechat;
    this.rlDialogInvest = rlDialogInvest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, so the
    // root's own layout attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching is done by
    // hand below; a true attachToParent therefore requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.dialog_choose_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so on a break id names the view that was not
    // found. The lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.invite_moments;
      LinearLayout inviteMoments = ViewBindings.findChildViewById(rootView, id);
      if (inviteMoments == null) {
        break missingId;
      }

      id = R.id.invite_qq;
      LinearLayout inviteQq = ViewBindings.findChildViewById(rootView, id);
      if (inviteQq == null) {
        break missingId;
      }

      id = R.id.invite_sina;
      LinearLayout inviteSina = ViewBindings.findChildViewById(rootView, id);
      if (inviteSina == null) {
        break missingId;
      }

      id = R.id.invite_wechat;
      LinearLayout inviteWechat = ViewBindings.findChildViewById(rootView, id);
      if (inviteWechat == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own ID is covered by casting
      // rootView. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlDialogInvest = (RelativeLayout) rootView;

      return new DialogChooseShareBinding((RelativeLayout) rootView, inviteMoments, inviteQq,
          inviteSina, inviteWechat, rlDialogInvest);
    }
    // The label and this local share a name, which Java allows because labels live in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
