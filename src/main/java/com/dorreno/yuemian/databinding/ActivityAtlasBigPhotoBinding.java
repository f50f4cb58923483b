/*
 * Binds the activity_atlas_big_photo layout and exposes five required child views, among them a
 * ViewPager2, plus the RelativeLayout root. bind finds them in a fixed order and builds the
 * binding only when all five exist; otherwise it throws naming the first missing id. The inflate
 * overloads create the tree and pass its root to bind.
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

public final class ActivityAtlasBigPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bigPhotoTop;

  @NonNull
  public final TextView bigPhotoTv;

  @NonNull
  public final ViewPager2 bigPhotoVp;

  /**
   * A RelativeLayout here, with tv_one_title as its own field. In the normal variant of this
   * screen, the top bar is a nested binding instead.
   */
  @NonNull
  public final RelativeLayout oneTitleReturn;

  @NonNull
  public final TextView tvOneTitle;

  private ActivityAtlasBigPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bigPhotoTop, @NonNull TextView bigPhotoTv,
      @NonNull ViewPager2 bigPhotoVp, @NonNull RelativeLayout oneTitleReturn,
      @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.bigPhotoTop = bigPhotoTop;
    this.bigPhotoTv = bigPhotoTv;
    this.bigPhotoVp = bigPhotoVp;
    this.oneTitleReturn = oneTitleReturn;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtlasBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind always receives this layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_atlas_big_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtlasBigPhotoBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so the error after the block can name it.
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
      // findChildViewById searches below rootView, not rootView itself, and returns null on a
      // miss, which the check turns into a break.
      ViewPager2 bigPhotoVp = ViewBindings.findChildViewById(rootView, id);
      if (bigPhotoVp == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      return new ActivityAtlasBigPhotoBinding((RelativeLayout) rootView, bigPhotoTop, bigPhotoTv,
          bigPhotoVp, oneTitleReturn, tvOneTitle);
    }
    // Only reached by a break. For instance, if big_photo_vp is missing, the two earlier lookups
    // succeeded, one_title_return and tv_one_title are never tried, and the message names
    // big_photo_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
