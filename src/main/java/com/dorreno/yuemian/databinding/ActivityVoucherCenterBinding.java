/*
 * Gives the voucher screen typed access to its TabLayout, its ViewPager2 and an included title
 * header. inflate builds the tree and delegates to bind. bind resolves the three ids in turn and
 * throws on the first one it does not find, so any binding it returns has all three fields set.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yuemian.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_voucher_center, used by VoucherCenterActivity.
 */
public final class ActivityVoucherCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout voucherTab;

  @NonNull
  public final IncludeOneTitleHeadBinding voucherTop;

  @NonNull
  public final ViewPager2 voucherVp2;

  private ActivityVoucherCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout voucherTab, @NonNull IncludeOneTitleHeadBinding voucherTop,
      @NonNull ViewPager2 voucherVp2) {
    this.rootView = rootView;
    this.voucherTab = voucherTab;
    this.voucherTop = voucherTop;
    this.voucherVp2 = voucherVp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root reaches bind. Attaching, when
    // requested, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voucher_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherCenterBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Lookups run in field order. The first null breaks out of the block with id naming the
    // missing view.
    missingId: {
      id = R.id.voucher_tab;
      TabLayout voucherTab = ViewBindings.findChildViewById(rootView, id);
      if (voucherTab == null) {
        break missingId;
      }

      id = R.id.voucher_top;
      View voucherTop = ViewBindings.findChildViewById(rootView, id);
      if (voucherTop == null) {
        break missingId;
      }
      // The header is bound here, between two lookups, so an error inside the included header is
      // raised before voucher_vp2 is ever checked.
      IncludeOneTitleHeadBinding binding_voucherTop = IncludeOneTitleHeadBinding.bind(voucherTop);

      id = R.id.voucher_vp2;
      ViewPager2 voucherVp2 = ViewBindings.findChildViewById(rootView, id);
      if (voucherVp2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the types of rootView and
      // getRoot.
      return new ActivityVoucherCenterBinding((LinearLayout) rootView, voucherTab,
          binding_voucherTop, voucherVp2);
    }
    // Converts the id to its package:id/entry name for the message; a missing tab strip gives a
    // name ending in id/voucher_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
