/*
 * Wraps the fragment_home layout, holding its root LinearLayout, a RecyclerView, a ViewPager2, two
 * RelativeLayouts and a TextView as final fields. Callers obtain it through inflate or bind. bind
 * checks the five ids in order and throws on the first one that is absent; otherwise it builds the
 * binding through the private constructor.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yuemian.R;

/**
 * Binding for fragment_home, used by Home2Fragment.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeBarrageRv;

  @NonNull
  public final ViewPager2 homeVp2;

  @NonNull
  public final RelativeLayout rlHomeNearby;

  @NonNull
  public final RelativeLayout rlHomeRecommend;

  @NonNull
  public final TextView tvBarrage;

  /**
   * Private so the only instances come from bind, after each view has been found.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView homeBarrageRv,
      @NonNull ViewPager2 homeVp2, @NonNull RelativeLayout rlHomeNearby,
      @NonNull RelativeLayout rlHomeRecommend, @NonNull TextView tvBarrage) {
    this.rootView = rootView;
    this.homeBarrageRv = homeBarrageRv;
    this.homeVp2 = homeVp2;
    this.rlHomeNearby = rlHomeNearby;
    this.rlHomeRecommend = rlHomeRecommend;
    this.tvBarrage = tvBarrage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false: a supplied parent shapes the root's layout params, and
    // attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // The labeled block lets any failed lookup skip the return. id then holds the id that was not
    // found, which the code after the block reports.
    missingId: {
      id = R.id.home_barrage_rv;
      RecyclerView homeBarrageRv = ViewBindings.findChildViewById(rootView, id);
      if (homeBarrageRv == null) {
        break missingId;
      }

      // The result is assigned straight to ViewPager2, so a view with this id of another type
      // fails with a ClassCastException rather than returning null.
      id = R.id.home_vp2;
      ViewPager2 homeVp2 = ViewBindings.findChildViewById(rootView, id);
      if (homeVp2 == null) {
        break missingId;
      }

      id = R.id.rl_home_nearby;
      RelativeLayout rlHomeNearby = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeNearby == null) {
        break missingId;
      }

      id = R.id.rl_home_recommend;
      RelativeLayout rlHomeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeRecommend == null) {
        break missingId;
      }

      id = R.id.tv_barrage;
      TextView tvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrage == null) {
        break missingId;
      }

      // The root cast succeeds only if fragment_home's top element is a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, homeBarrageRv, homeVp2,
          rlHomeNearby, rlHomeRecommend, tvBarrage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
