/*
 * Wraps the fragment_home_normal layout, giving typed access to its root LinearLayout and seven
 * children, among them a ViewPager2, a MagicIndicator, two images and two text views. An inflate
 * overload builds the tree and passes its root to bind. bind resolves all seven ids in a fixed
 * order and calls the private constructor only when each is present; otherwise it throws for the
 * first absent id.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yuemian.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for fragment_home_normal, used by HomeFragment.
 */
public final class FragmentHomeNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeBarrageRv;

  @NonNull
  public final ViewPager2 homeVp2;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgTaskCenter;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvBarrage;

  @NonNull
  public final TextView tvOnekeyHi;

  private FragmentHomeNormalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeBarrageRv, @NonNull ViewPager2 homeVp2,
      @NonNull ImageView imgSearch, @NonNull ImageView imgTaskCenter,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvBarrage,
      @NonNull TextView tvOnekeyHi) {
    this.rootView = rootView;
    this.homeBarrageRv = homeBarrageRv;
    this.homeVp2 = homeVp2;
    this.imgSearch = imgSearch;
    this.imgTaskCenter = imgTaskCenter;
    this.magicIndicator = magicIndicator;
    this.tvBarrage = tvBarrage;
    this.tvOnekeyHi = tvOnekeyHi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; the fields below are views inside it.
    return rootView;
  }

  @NonNull
  public static FragmentHomeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout params at this point, because attachment is done
    // by the explicit addView.
    View root = inflater.inflate(R.layout.fragment_home_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNormalBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Seven lookups run in sequence. For a layout missing both img_search and tv_onekey_hi, id
    // stops at img_search because that check comes first.
    missingId: {
      id = R.id.home_barrage_rv;
      RecyclerView homeBarrageRv = ViewBindings.findChildViewById(rootView, id);
      if (homeBarrageRv == null) {
        break missingId;
      }

      id = R.id.home_vp2;
      ViewPager2 homeVp2 = ViewBindings.findChildViewById(rootView, id);
      if (homeVp2 == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_task_center;
      ImageView imgTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskCenter == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // MagicIndicator comes from a third-party library, so this id must be on a view of that type
      // or the typed assignment fails.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_barrage;
      TextView tvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrage == null) {
        break missingId;
      }

      id = R.id.tv_onekey_hi;
      TextView tvOnekeyHi = ViewBindings.findChildViewById(rootView, id);
      if (tvOnekeyHi == null) {
        break missingId;
      }

      // All seven views were found; the root must be a LinearLayout for this cast to succeed.
      return new FragmentHomeNormalBinding((LinearLayout) rootView, homeBarrageRv, homeVp2,
          imgSearch, imgTaskCenter, magicIndicator, tvBarrage, tvOnekeyHi);
    }
    // The name, not the raw int, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
