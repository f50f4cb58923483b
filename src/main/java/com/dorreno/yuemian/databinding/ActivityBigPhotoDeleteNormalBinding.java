/*
 * Binds the activity_big_photo_delete_normal layout to final fields for its top bar, pager, text
 * views and return image. The static inflate overloads create the view tree and pass it to bind.
 * bind resolves six children by ID in a fixed order and throws a NullPointerException naming the
 * first one that is absent. It shares most IDs with the big-photo binding above, but expects
 * different view classes for one_title_return and rl_one_delete, and uses title_btn_title where
 * that binding uses tv_one_title.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yuemian.R;

public final class ActivityBigPhotoDeleteNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bigPhotoTop;

  @NonNull
  public final TextView bigPhotoTv;

  @NonNull
  public final ViewPager2 bigPhotoVp;

  @NonNull
  public final ImageView oneTitleReturn;

  /**
   * bind expects a TextView under rl_one_delete; a RelativeLayout there, as in the other big-photo
   * layout, would fail with a ClassCastException.
   */
  @NonNull
  public final TextView rlOneDelete;

  @NonNull
  public final TextView titleBtnTitle;

  private ActivityBigPhotoDeleteNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bigPhotoTop, @NonNull TextView bigPhotoTv,
      @NonNull ViewPager2 bigPhotoVp, @NonNull ImageView oneTitleReturn,
      @NonNull TextView rlOneDelete, @NonNull TextView titleBtnTitle) {
    this.rootView = rootView;
    this.bigPhotoTop = bigPhotoTop;
    this.bigPhotoTv = bigPhotoTv;
    this.bigPhotoVp = bigPhotoVp;
    this.oneTitleReturn = oneTitleReturn;
    this.rlOneDelete = rlOneDelete;
    this.titleBtnTitle = titleBtnTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigPhotoDeleteNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigPhotoDeleteNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_big_photo_delete_normal, parent, false);
    // addView needs a non-null parent; a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigPhotoDeleteNormalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.big_photo_top;
      RelativeLayout bigPhotoTop = ViewBindings.findChildViewById(rootView, id);
      if (bigPhotoTop == null) {
        break missingId;
      }

      id = R.id.big_photo_tv;
      TextView bigPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (bigPhotoTv == null) {
        break missingId;
      }

      id = R.id.big_photo_vp;
      ViewPager2 bigPhotoVp = ViewBindings.findChildViewById(rootView, id);
      if (bigPhotoVp == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      // An ImageView is required here, where the non-normal big-photo binding reads the same ID as
      // a RelativeLayout; each binding must match its own layout.
      ImageView oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.rl_one_delete;
      TextView rlOneDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlOneDelete == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      // The root cast follows the six lookups, so a wrong root class is only caught after every
      // child was found.
      return new ActivityBigPhotoDeleteNormalBinding((RelativeLayout) rootView, bigPhotoTop,
          bigPhotoTv, bigPhotoVp, oneTitleReturn, rlOneDelete, titleBtnTitle);
    }
    // The message carries the resource name rather than the raw integer, e.g. the entry
    // title_btn_title when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
