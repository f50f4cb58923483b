/*
 * Gives typed access to the footer row of a post, with its text line, delete icon, praise icon and
 * count, and the praise and report containers. Inflation and binding are separate steps: inflate
 * creates the view tree, and bind turns any existing tree into a holder. bind succeeds only when
 * all six ids are present under the root, so every public field is non-null on any instance that
 * exists.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for item_discover_dynamic_foot, used by the include in
 * ActivityDynamicDetailNormalBinding.
 */
public final class ItemDiscoverDynamicFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discoverSplicing;

  @NonNull
  public final ImageView ivDiscoverDelete;

  @NonNull
  public final ImageView ivDiscoverPraise;

  @NonNull
  public final LinearLayout llDiscoverPraise;

  @NonNull
  public final LinearLayout llDiscoverReport;

  @NonNull
  public final TextView tvDiscoverPraise;

  /**
   * Private, so the only way to get an instance is through bind after all six lookups have
   * succeeded.
   */
  private ItemDiscoverDynamicFootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discoverSplicing, @NonNull ImageView ivDiscoverDelete,
      @NonNull ImageView ivDiscoverPraise, @NonNull LinearLayout llDiscoverPraise,
      @NonNull LinearLayout llDiscoverReport, @NonNull TextView tvDiscoverPraise) {
    this.rootView = rootView;
    this.discoverSplicing = discoverSplicing;
    this.ivDiscoverDelete = ivDiscoverDelete;
    this.ivDiscoverPraise = ivDiscoverPraise;
    this.llDiscoverPraise = llDiscoverPraise;
    this.llDiscoverReport = llDiscoverReport;
    this.tvDiscoverPraise = tvDiscoverPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverDynamicFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a parent and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverDynamicFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is a
    // separate addView, which leaves the returned view as the layout's root.
    View root = inflater.inflate(R.layout.item_discover_dynamic_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverDynamicFootBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // Each id is written to id before its lookup. When the block is left early, id therefore holds
    // the view that was not found. For example, if the praise icon is missing, id is
    // R.id.iv_discover_praise, and the later checks are never reached.
    missingId: {
      id = R.id.discover_splicing;
      TextView discoverSplicing = ViewBindings.findChildViewById(rootView, id);
      if (discoverSplicing == null) {
        break missingId;
      }

      id = R.id.iv_discover_delete;
      ImageView ivDiscoverDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverDelete == null) {
        break missingId;
      }

      id = R.id.iv_discover_praise;
      ImageView ivDiscoverPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverPraise == null) {
        break missingId;
      }

      id = R.id.ll_discover_praise;
      LinearLayout llDiscoverPraise = ViewBindings.findChildViewById(rootView, id);
      if (llDiscoverPraise == null) {
        break missingId;
      }

      id = R.id.ll_discover_report;
      LinearLayout llDiscoverReport = ViewBindings.findChildViewById(rootView, id);
      if (llDiscoverReport == null) {
        break missingId;
      }

      id = R.id.tv_discover_praise;
      TextView tvDiscoverPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverPraise == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binder only accepts a layout whose top element
      // is a LinearLayout. Any other root throws ClassCastException.
      return new ItemDiscoverDynamicFootBinding((LinearLayout) rootView, discoverSplicing,
          ivDiscoverDelete, ivDiscoverPraise, llDiscoverPraise, llDiscoverReport, tvDiscoverPraise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the id's full resource name,
    // not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
