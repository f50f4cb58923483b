/*
 * Wraps the views of the activity_update_profile_bg layout: an image view, a RelativeLayout and a
 * text view, each found by id under the root. inflate builds the tree and calls bind, which either
 * returns a binding with all three fields set or throws naming the first id it could not find.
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

public final class ActivityUpdateProfileBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProBg;

  @NonNull
  public final RelativeLayout turnProBg;

  @NonNull
  public final TextView updateProBgBtn;

  private ActivityUpdateProfileBgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProBg, @NonNull RelativeLayout turnProBg,
      @NonNull TextView updateProBgBtn) {
    this.rootView = rootView;
    this.ivProBg = ivProBg;
    this.turnProBg = turnProBg;
    this.updateProBgBtn = updateProBgBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfileBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, parent only shapes the layout parameters. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_profile_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProfileBgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order iv_pro_bg, turn_pro_bg, update_pro_bg_btn. When one is missing, id
    // keeps that value and control jumps past the return to the throw.
    missingId: {
      id = R.id.iv_pro_bg;
      ImageView ivProBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProBg == null) {
        break missingId;
      }

      id = R.id.turn_pro_bg;
      RelativeLayout turnProBg = ViewBindings.findChildViewById(rootView, id);
      if (turnProBg == null) {
        break missingId;
      }

      id = R.id.update_pro_bg_btn;
      TextView updateProBgBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateProBgBtn == null) {
        break missingId;
      }

      // Fails with ClassCastException when the layout's root view is not a RelativeLayout.
      return new ActivityUpdateProfileBgBinding((RelativeLayout) rootView, ivProBg, turnProBg,
          updateProBgBtn);
    }
    // The numeric id is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
