/*
 * Maps the views of the activity_login_normal layout, whose root is a ScrollView, onto typed final
 * fields so callers can reach them without looking each one up. Both inflate overloads inflate the
 * layout and hand the tree to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind looks up ten child views by resource ID in a fixed order. It builds an instance
 * through the private constructor only once all ten are found, so a returned binding never holds a
 * null field.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorreno.yuemian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLoginNormalBinding implements ViewBinding {
  /**
   * Root of the tree, private and exposed only through getRoot; bind fills it by casting the view
   * it was given to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgLogoWx;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final LinearLayout llLoginTips;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager myViewPager;

  @NonNull
  public final ImageView numberLoginCheck;

  @NonNull
  public final TextView numberLoginPrivacy;

  @NonNull
  public final ImageView numberLoginReturn;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvLoginGuest;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityLoginNormalBinding(@NonNull ScrollView rootView, @NonNull ImageView imgLogoWx,
      @NonNull LinearLayout lineTitle, @NonNull LinearLayout llLoginTips,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager myViewPager,
      @NonNull ImageView numberLoginCheck, @NonNull TextView numberLoginPrivacy,
      @NonNull ImageView numberLoginReturn, @NonNull RelativeLayout rlView,
      @NonNull TextView tvLoginGuest) {
    this.rootView = rootView;
    this.imgLogoWx = imgLogoWx;
    this.lineTitle = lineTitle;
    this.llLoginTips = llLoginTips;
    this.magicIndicator = magicIndicator;
    this.myViewPager = myViewPager;
    this.numberLoginCheck = numberLoginCheck;
    this.numberLoginPrivacy = numberLoginPrivacy;
    this.numberLoginReturn = numberLoginReturn;
    this.rlView = rlView;
    this.tvLoginGuest = tvLoginGuest;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container;
    // the caller attaches it, for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params suited to it, while false keeps the root
    // detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_login_normal, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNormalBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path; reaching the return
    // means all ten views exist.
    missingId: {
      id = R.id.img_logo_wx;
      ImageView imgLogoWx = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoWx == null) {
        break missingId;
      }

      id = R.id.line_title;
      LinearLayout lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      LinearLayout llLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTips == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.my_viewPager;
      ViewPager myViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myViewPager == null) {
        break missingId;
      }

      id = R.id.number_login_check;
      ImageView numberLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginCheck == null) {
        break missingId;
      }

      id = R.id.number_login_privacy;
      TextView numberLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.number_login_return;
      ImageView numberLoginReturn = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginReturn == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_login_guest;
      TextView tvLoginGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGuest == null) {
        break missingId;
      }

      // If the given root is not a ScrollView, this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivityLoginNormalBinding((ScrollView) rootView, imgLogoWx, lineTitle, llLoginTips,
          magicIndicator, myViewPager, numberLoginCheck, numberLoginPrivacy, numberLoginReturn,
          rlView, tvLoginGuest);
    }
    // Turns the numeric ID into its resource name for the message. For example, if img_logo_wx and
    // line_title are found but ll_login_tips is not, id still holds R.id.ll_login_tips and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
