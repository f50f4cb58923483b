/*
 * Binds the header row of a post: avatar, name, message icon, verification badges, sex icon and
 * the age badge with its text. Callers either inflate item_discover_dynamic_head through one of
 * the two inflate overloads, or pass an already inflated root to bind. bind checks the eight
 * children in a fixed order and returns a holder only if every one is found. Otherwise it throws,
 * naming the first absent id.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for item_discover_dynamic_head, used by the include in
 * ActivityDynamicDetailNormalBinding.
 */
public final class ItemDiscoverDynamicHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView discoverHead;

  @NonNull
  public final TextView discoverName;

  @NonNull
  public final ImageView ivDiscoverMsg;

  @NonNull
  public final ImageView ivDiscoverName;

  @NonNull
  public final ImageView ivDiscoverReality;

  @NonNull
  public final ImageView ivDiscoverSex;

  @NonNull
  public final RelativeLayout rlDiscoverAge;

  @NonNull
  public final TextView tvDiscoverAge;

  /**
   * Private, and reached only from bind, so a constructed instance always has all eight views.
   */
  private ItemDiscoverDynamicHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView discoverHead, @NonNull TextView discoverName,
      @NonNull ImageView ivDiscoverMsg, @NonNull ImageView ivDiscoverName,
      @NonNull ImageView ivDiscoverReality, @NonNull ImageView ivDiscoverSex,
      @NonNull RelativeLayout rlDiscoverAge, @NonNull TextView tvDiscoverAge) {
    this.rootView = rootView;
    this.discoverHead = discoverHead;
    this.discoverName = discoverName;
    this.ivDiscoverMsg = ivDiscoverMsg;
    this.ivDiscoverName = ivDiscoverName;
    this.ivDiscoverReality = ivDiscoverReality;
    this.ivDiscoverSex = ivDiscoverSex;
    this.rlDiscoverAge = rlDiscoverAge;
    this.tvDiscoverAge = tvDiscoverAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverDynamicHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is left detached and has no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverDynamicHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the return value the inflated
    // LinearLayout. With true, inflate would hand back parent instead.
    View root = inflater.inflate(R.layout.item_discover_dynamic_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverDynamicHeadBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Checks run from discover_head through tv_discover_age, and the first miss ends the block.
    // For example, with everything present except rl_discover_age, id is left at
    // R.id.rl_discover_age, and tv_discover_age is never looked up.
    missingId: {
      id = R.id.discover_head;
      ImageView discoverHead = ViewBindings.findChildViewById(rootView, id);
      if (discoverHead == null) {
        break missingId;
      }

      id = R.id.discover_name;
      TextView discoverName = ViewBindings.findChildViewById(rootView, id);
      if (discoverName == null) {
        break missingId;
      }

      id = R.id.iv_discover_msg;
      ImageView ivDiscoverMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverMsg == null) {
        break missingId;
      }

      id = R.id.iv_discover_name;
      ImageView ivDiscoverName = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverName == null) {
        break missingId;
      }

      id = R.id.iv_discover_reality;
      ImageView ivDiscoverReality = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverReality == null) {
        break missingId;
      }

      id = R.id.iv_discover_sex;
      ImageView ivDiscoverSex = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverSex == null) {
        break missingId;
      }

      id = R.id.rl_discover_age;
      RelativeLayout rlDiscoverAge = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscoverAge == null) {
        break missingId;
      }

      id = R.id.tv_discover_age;
      TextView tvDiscoverAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverAge == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. The root must be a
      // LinearLayout for the cast to succeed.
      return new ItemDiscoverDynamicHeadBinding((LinearLayout) rootView, discoverHead,
          discoverName, ivDiscoverMsg, ivDiscoverName, ivDiscoverReality, ivDiscoverSex,
          rlDiscoverAge, tvDiscoverAge);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
