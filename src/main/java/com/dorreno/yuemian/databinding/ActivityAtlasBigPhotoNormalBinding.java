/*
 * Binds the activity_atlas_big_photo_normal layout, where the top bar is an included layout
 * exposed as its own nested binding rather than as plain views. bind finds the include's root by
 * id and binds it through IncludeOneTitleHeadNormalBinding.bind. It then finds the text view and
 * the ViewPager2, and throws naming the first id it cannot find.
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

public final class ActivityAtlasBigPhotoNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Gives access to the included header's views through that binding's own fields.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding bigPhotoTop;

  @NonNull
  public final TextView bigPhotoTv;

  @NonNull
  public final ViewPager2 bigPhotoVp;

  private ActivityAtlasBigPhotoNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding bigPhotoTop, @NonNull TextView bigPhotoTv,
      @NonNull ViewPager2 bigPhotoVp) {
    this.rootView = rootView;
    this.bigPhotoTop = bigPhotoTop;
    this.bigPhotoTv = bigPhotoTv;
    this.bigPhotoVp = bigPhotoVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtlasBigPhotoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasBigPhotoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_atlas_big_photo_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtlasBigPhotoNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.big_photo_top;
      // Found as a plain View because only the nested binding knows the include's view types.
      View bigPhotoTop = ViewBindings.findChildViewById(rootView, id);
      if (bigPhotoTop == null) {
        break missingId;
      }
      // Runs before big_photo_tv is looked up, so whatever the nested bind requires is checked
      // first. Anything it throws propagates out of this bind unchanged.
      IncludeOneTitleHeadNormalBinding binding_bigPhotoTop = IncludeOneTitleHeadNormalBinding.bind(bigPhotoTop);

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

      // Stores the nested binding, not the raw include view, in bigPhotoTop.
      return new ActivityAtlasBigPhotoNormalBinding((RelativeLayout) rootView, binding_bigPhotoTop,
          bigPhotoTv, bigPhotoVp);
    }
    // id here is one of this layout's three ids, since only the lookups in this block assign it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
