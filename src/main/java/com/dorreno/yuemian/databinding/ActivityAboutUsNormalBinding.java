/*
 * Binds the activity_about_us_normal layout. bind resolves ten required views by id in declaration
 * order and passes them, with the RelativeLayout root, to a private constructor, while the inflate
 * overloads create the tree and hand its root to bind. Several ids match those of the other
 * about-us binding but with different view types: about_us_return is an ImageView here and
 * about_us_top is a LinearLayout. Code that switches between the two layouts must use the matching
 * field types.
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

public final class ActivityAboutUsNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutUsReturn;

  @NonNull
  public final ImageView aboutUsShare;

  @NonNull
  public final LinearLayout aboutUsTop;

  @NonNull
  public final TextView aboutUsTv1;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rlAboutCheckVersion;

  @NonNull
  public final RelativeLayout rlAboutScore;

  @NonNull
  public final TextView tvAboutCurrentVersion;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvOneTitle;

  /**
   * Reached only from bind, so every field is non-null once a binding exists.
   */
  private ActivityAboutUsNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutUsReturn, @NonNull ImageView aboutUsShare,
      @NonNull LinearLayout aboutUsTop, @NonNull TextView aboutUsTv1, @NonNull ImageView logo,
      @NonNull RelativeLayout rlAboutCheckVersion, @NonNull RelativeLayout rlAboutScore,
      @NonNull TextView tvAboutCurrentVersion, @NonNull TextView tvCheck,
      @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.aboutUsReturn = aboutUsReturn;
    this.aboutUsShare = aboutUsShare;
    this.aboutUsTop = aboutUsTop;
    this.aboutUsTv1 = aboutUsTv1;
    this.logo = logo;
    this.rlAboutCheckVersion = rlAboutCheckVersion;
    this.rlAboutScore = rlAboutScore;
    this.tvAboutCurrentVersion = tvAboutCurrentVersion;
    this.tvCheck = tvCheck;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is done by hand below so that inflate's return
    // value is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_about_us_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsNormalBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception below can report exactly which id failed.
    int id;
    missingId: {
      id = R.id.about_us_return;
      // findChildViewById searches below the root, excluding the root view itself, and returns
      // null on a miss.
      ImageView aboutUsReturn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsReturn == null) {
        break missingId;
      }

      id = R.id.about_us_share;
      ImageView aboutUsShare = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsShare == null) {
        break missingId;
      }

      id = R.id.about_us_top;
      LinearLayout aboutUsTop = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTop == null) {
        break missingId;
      }

      id = R.id.about_us_tv1;
      TextView aboutUsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTv1 == null) {
        break missingId;
      }

      // The logo view is required; a layout variant without it makes bind throw.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rl_about_check_version;
      RelativeLayout rlAboutCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutCheckVersion == null) {
        break missingId;
      }

      id = R.id.rl_about_score;
      RelativeLayout rlAboutScore = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutScore == null) {
        break missingId;
      }

      id = R.id.tv_about_current_version;
      TextView tvAboutCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outermost view is a RelativeLayout.
      return new ActivityAboutUsNormalBinding((RelativeLayout) rootView, aboutUsReturn, aboutUsShare,
          aboutUsTop, aboutUsTv1, logo, rlAboutCheckVersion, rlAboutScore, tvAboutCurrentVersion,
          tvCheck, tvOneTitle);
    }
    // Reached only through a break. With ten lookups, a miss at tv_check means the eight before it
    // succeeded and tv_one_title was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
