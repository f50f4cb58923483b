/*
 * Wraps the item_official_check layout, a RelativeLayout root with one ImageView and three
 * TextViews, behind typed final fields. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves the views in field order and either returns a binding or throws naming the
 * first absent id. The ids R.id.system_src, R.id.tv_official_time and R.id.tv_register_tip2 also
 * appear in the other official bindings, but each lookup stays within its own tree.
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

public final class ItemOfficialCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView systemSrc;

  @NonNull
  public final TextView tvOfficialName;

  @NonNull
  public final TextView tvOfficialTime;

  @NonNull
  public final TextView tvRegisterTip2;

  private ItemOfficialCheckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView systemSrc,
      @NonNull TextView tvOfficialName, @NonNull TextView tvOfficialTime,
      @NonNull TextView tvRegisterTip2) {
    this.rootView = rootView;
    this.systemSrc = systemSrc;
    this.tvOfficialName = tvOfficialName;
    this.tvOfficialTime = tvOfficialTime;
    this.tvRegisterTip2 = tvRegisterTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is a literal false, so a parent passed here only determines the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_official_check, parent, false);
    // True with a null parent would call addView on null, so a parent is required whenever
    // attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: if system_src exists but tv_official_name does not, id
      // is R.id.tv_official_name at the break, and the two remaining views are skipped.
      id = R.id.system_src;
      ImageView systemSrc = ViewBindings.findChildViewById(rootView, id);
      if (systemSrc == null) {
        break missingId;
      }

      id = R.id.tv_official_name;
      TextView tvOfficialName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialName == null) {
        break missingId;
      }

      id = R.id.tv_official_time;
      TextView tvOfficialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTime == null) {
        break missingId;
      }

      id = R.id.tv_register_tip2;
      TextView tvRegisterTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTip2 == null) {
        break missingId;
      }

      // All four views were found; the cast requires a RelativeLayout root.
      return new ItemOfficialCheckBinding((RelativeLayout) rootView, systemSrc, tvOfficialName,
          tvOfficialTime, tvRegisterTip2);
    }
    // Only the first missing id is named, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
