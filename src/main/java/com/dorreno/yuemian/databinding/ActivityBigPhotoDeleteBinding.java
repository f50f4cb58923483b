/*
 * Gives typed access to the activity_big_photo_delete layout: three RelativeLayouts, two TextViews
 * and a ViewPager2. inflate builds the tree, and bind looks up the six children by ID. bind builds
 * the binding only when all six are found; otherwise it throws a NullPointerException with the
 * name of the missing resource. This layout has no included sub-layout, so every field is a plain
 * view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yuemian.R;

public final class ActivityBigPhotoDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bigPhotoTop;

  @NonNull
  public final TextView bigPhotoTv;

  /**
   * The binding only hands out the pager; bind sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 bigPhotoVp;

  /**
   * Looked up as a RelativeLayout here, while the normal variant expects an ImageView under the
   * same ID.
   */
  @NonNull
  public final RelativeLayout oneTitleReturn;

  @NonNull
  public final RelativeLayout rlOneDelete;

  @NonNull
  public final TextView tvOneTitle;

  private ActivityBigPhotoDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bigPhotoTop, @NonNull TextView bigPhotoTv,
      @NonNull ViewPager2 bigPhotoVp, @NonNull RelativeLayout oneTitleReturn,
      @NonNull RelativeLayout rlOneDelete, @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.bigPhotoTop = bigPhotoTop;
    this.bigPhotoTv = bigPhotoTv;
    this.bigPhotoVp = bigPhotoVp;
    this.oneTitleReturn = oneTitleReturn;
    this.rlOneDelete = rlOneDelete;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigPhotoDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigPhotoDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root by itself; attachToParent is applied on the next line.
    View root = inflater.inflate(R.layout.activity_big_photo_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigPhotoDeleteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path after it.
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
      // findChildViewById is generic, so the variable's type decides the view class. A view of
      // another class under this ID fails with a ClassCastException, not with the missing-view
      // error.
      ViewPager2 bigPhotoVp = ViewBindings.findChildViewById(rootView, id);
      if (bigPhotoVp == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.rl_one_delete;
      RelativeLayout rlOneDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlOneDelete == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // A non-RelativeLayout root passes all six lookups and then fails at this cast.
      return new ActivityBigPhotoDeleteBinding((RelativeLayout) rootView, bigPhotoTop, bigPhotoTv,
          bigPhotoVp, oneTitleReturn, rlOneDelete, tvOneTitle);
    }
    // id names the first lookup that returned null, since the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
