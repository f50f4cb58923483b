/*
 * Gives typed access to the single text view of the item_invite_user_tag layout, which sits under
 * a RelativeLayout root. inflate builds the tree and hands the root to bind. bind finds
 * tv_invote_tip, or throws a NullPointerException naming that id when it is absent.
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

public final class ItemInviteUserTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvInvoteTip;

  private ItemInviteUserTagBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvInvoteTip) {
    this.rootView = rootView;
    this.tvInvoteTip = tvInvoteTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only shapes the root's layout params. Attaching happens through addView
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemInviteUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_invote_tip;
      TextView tvInvoteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoteTip == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new ItemInviteUserTagBinding((RelativeLayout) rootView, tvInvoteTip);
    }
    // With only one lookup, id here is always tv_invote_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
