/*
 * Binds the activity_share_poster layout: three RelativeLayout containers and a ViewPager2.
 * inflate builds the tree and hands its root to bind. bind finds the four children by id and
 * passes them to the private constructor. A missing child makes bind throw rather than return, so
 * every field on an instance is set.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yuemian.R;

public final class ActivitySharePosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSavePic;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout sharePosterReturn;

  /**
   * A ViewPager2 field; bind looks it up by the share_poster_vp id with that concrete type.
   */
  @NonNull
  public final ViewPager2 sharePosterVp;

  private ActivitySharePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSavePic, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout sharePosterReturn, @NonNull ViewPager2 sharePosterVp) {
    this.rootView = rootView;
    this.rlSavePic = rlSavePic;
    this.rlShare = rlShare;
    this.sharePosterReturn = sharePosterReturn;
    this.sharePosterVp = sharePosterVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root starts detached, with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, serves only to build layout params. The attach is done explicitly
    // below, and it requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order rl_save_pic, rl_share, share_poster_return, share_poster_vp, and
      // the first null ends the search.
      id = R.id.rl_save_pic;
      RelativeLayout rlSavePic = ViewBindings.findChildViewById(rootView, id);
      if (rlSavePic == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.share_poster_return;
      RelativeLayout sharePosterReturn = ViewBindings.findChildViewById(rootView, id);
      if (sharePosterReturn == null) {
        break missingId;
      }

      id = R.id.share_poster_vp;
      ViewPager2 sharePosterVp = ViewBindings.findChildViewById(rootView, id);
      if (sharePosterVp == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivitySharePosterBinding((RelativeLayout) rootView, rlSavePic, rlShare,
          sharePosterReturn, sharePosterVp);
    }
    // id still names the failed lookup, for example rl_share when only that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
