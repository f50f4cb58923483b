/*
 * Wraps the item_official_register layout, a RelativeLayout root with one ImageView and three
 * TextViews, behind typed final fields. Either inflate overload builds the tree and passes its
 * root to bind. bind checks the views in order and returns a binding only when all of them are
 * found. If one is missing, bind throws with that view's resource name.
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

public final class ItemOfficialRegisterBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView systemSrc;

  @NonNull
  public final TextView tvOfficialTime;

  @NonNull
  public final TextView tvRegisterTip1;

  @NonNull
  public final TextView tvRegisterTip2;

  private ItemOfficialRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView systemSrc, @NonNull TextView tvOfficialTime,
      @NonNull TextView tvRegisterTip1, @NonNull TextView tvRegisterTip2) {
    this.rootView = rootView;
    this.systemSrc = systemSrc;
    this.tvOfficialTime = tvOfficialTime;
    this.tvRegisterTip1 = tvRegisterTip1;
    this.tvRegisterTip2 = tvRegisterTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached by passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a given parent only supplies layout params, and the
    // attaching happens in the branch below.
    View root = inflater.inflate(R.layout.item_official_register, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup wins: if tv_official_time is absent, id is R.id.tv_official_time at
    // the break, and tv_register_tip1 and tv_register_tip2 are not looked up.
    missingId: {
      id = R.id.system_src;
      ImageView systemSrc = ViewBindings.findChildViewById(rootView, id);
      if (systemSrc == null) {
        break missingId;
      }

      id = R.id.tv_official_time;
      TextView tvOfficialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTime == null) {
        break missingId;
      }

      id = R.id.tv_register_tip1;
      TextView tvRegisterTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTip1 == null) {
        break missingId;
      }

      id = R.id.tv_register_tip2;
      TextView tvRegisterTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTip2 == null) {
        break missingId;
      }

      // All four views are present at this point; the cast needs a RelativeLayout root.
      return new ItemOfficialRegisterBinding((RelativeLayout) rootView, systemSrc, tvOfficialTime,
          tvRegisterTip1, tvRegisterTip2);
    }
    // Names only the id that caused the break, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
