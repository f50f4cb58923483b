/*
 * Binds the item_withdraw_list_detail layout, rooted at a RelativeLayout, to three required text
 * views for points, time and tip. The inflate overloads produce the root view and hand it to bind.
 * Bind resolves the three ids in order and returns a binding only when all exist; otherwise it
 * throws with the first missing id's resource name.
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

public final class ItemWithdrawListDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvScorePoints;

  @NonNull
  public final TextView tvScoreTime;

  @NonNull
  public final TextView tvScoreTip;

  private ItemWithdrawListDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvScorePoints, @NonNull TextView tvScoreTime,
      @NonNull TextView tvScoreTip) {
    this.rootView = rootView;
    this.tvScorePoints = tvScorePoints;
    this.tvScoreTime = tvScoreTime;
    this.tvScoreTip = tvScoreTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemWithdrawListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only. Attach is false so the returned view is the
    // item root, and attaching, which requires a non-null parent, happens next.
    View root = inflater.inflate(R.layout.item_withdraw_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawListDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters for error reporting. With tv_score_time and tv_score_tip both missing, the
      // break happens at tv_score_time, and that is the name thrown.
      id = R.id.tv_score_points;
      TextView tvScorePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePoints == null) {
        break missingId;
      }

      id = R.id.tv_score_time;
      TextView tvScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTime == null) {
        break missingId;
      }

      id = R.id.tv_score_tip;
      TextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTip == null) {
        break missingId;
      }

      return new ItemWithdrawListDetailBinding((RelativeLayout) rootView, tvScorePoints,
          tvScoreTime, tvScoreTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
