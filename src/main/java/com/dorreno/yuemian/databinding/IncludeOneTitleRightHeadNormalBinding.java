/*
 * Binds the include_one_title_right_head_normal layout, a RelativeLayout root with two TextViews
 * (title_btn_complete and title_btn_title) and one ImageView (title_btn_return). inflate produces
 * the tree and hands it to bind, which finds the three children once and keeps them in final
 * public fields, so code using this header reads those fields instead of searching again. bind
 * throws if any child is absent, so every returned instance has all three references set.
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

public final class IncludeOneTitleRightHeadNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleBtnComplete;

  @NonNull
  public final ImageView titleBtnReturn;

  @NonNull
  public final TextView titleBtnTitle;

  private IncludeOneTitleRightHeadNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleBtnComplete, @NonNull ImageView titleBtnReturn,
      @NonNull TextView titleBtnTitle) {
    this.rootView = rootView;
    this.titleBtnComplete = titleBtnComplete;
    this.titleBtnReturn = titleBtnReturn;
    this.titleBtnTitle = titleBtnTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOneTitleRightHeadNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller must place
    // the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOneTitleRightHeadNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and is honored by the addView call below instead; a
    // null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.include_one_title_right_head_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOneTitleRightHeadNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order is title_btn_complete, title_btn_return, then title_btn_title, and only the
    // first absent child in that order is reported; a layout lacking both return and title reports
    // title_btn_return.
    missingId: {
      id = R.id.title_btn_complete;
      TextView titleBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnComplete == null) {
        break missingId;
      }

      id = R.id.title_btn_return;
      ImageView titleBtnReturn = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnReturn == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw even though every lookup
      // succeeded.
      return new IncludeOneTitleRightHeadNormalBinding((RelativeLayout) rootView, titleBtnComplete,
          titleBtnReturn, titleBtnTitle);
    }
    // id still holds the ID whose lookup returned null, because each break comes right after its
    // own assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
