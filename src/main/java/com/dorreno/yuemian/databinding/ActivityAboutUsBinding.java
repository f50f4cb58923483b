/*
 * Gives typed access to the views of the activity_about_us layout. inflate builds the view tree,
 * and bind looks up eight required child views by id and returns a binding whose public fields
 * hold them and whose getRoot returns the RelativeLayout root. If any required view is absent,
 * bind throws instead of returning a partly filled binding.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboutUsReturn;

  @NonNull
  public final ImageView aboutUsShare;

  @NonNull
  public final TextView aboutUsTitle;

  @NonNull
  public final RelativeLayout aboutUsTop;

  @NonNull
  public final TextView aboutUsTv1;

  @NonNull
  public final RelativeLayout rlAboutCheckVersion;

  @NonNull
  public final RelativeLayout rlAboutScore;

  @NonNull
  public final TextView tvAboutCurrentVersion;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboutUsReturn, @NonNull ImageView aboutUsShare,
      @NonNull TextView aboutUsTitle, @NonNull RelativeLayout aboutUsTop,
      @NonNull TextView aboutUsTv1, @NonNull RelativeLayout rlAboutCheckVersion,
      @NonNull RelativeLayout rlAboutScore, @NonNull TextView tvAboutCurrentVersion) {
    this.rootView = rootView;
    this.aboutUsReturn = aboutUsReturn;
    this.aboutUsShare = aboutUsShare;
    this.aboutUsTitle = aboutUsTitle;
    this.aboutUsTop = aboutUsTop;
    this.aboutUsTv1 = aboutUsTv1;
    this.rlAboutCheckVersion = rlAboutCheckVersion;
    this.rlAboutScore = rlAboutScore;
    this.tvAboutCurrentVersion = tvAboutCurrentVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind receives the layout's own
    // root rather than the parent. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips the constructor.
    // Lookups run in this order and stop at the first miss.
    missingId: {
      id = R.id.about_us_return;
      RelativeLayout aboutUsReturn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsReturn == null) {
        break missingId;
      }

      id = R.id.about_us_share;
      ImageView aboutUsShare = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsShare == null) {
        break missingId;
      }

      id = R.id.about_us_title;
      TextView aboutUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTitle == null) {
        break missingId;
      }

      id = R.id.about_us_top;
      RelativeLayout aboutUsTop = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTop == null) {
        break missingId;
      }

      id = R.id.about_us_tv1;
      TextView aboutUsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTv1 == null) {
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

      // Casts the root, which throws ClassCastException if the given view is not a RelativeLayout.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, aboutUsReturn, aboutUsShare,
          aboutUsTitle, aboutUsTop, aboutUsTv1, rlAboutCheckVersion, rlAboutScore,
          tvAboutCurrentVersion);
    }
    // Turns the failing id into its full resource name. For example, if about_us_share is absent,
    // the message ends with that id's name and the six lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
