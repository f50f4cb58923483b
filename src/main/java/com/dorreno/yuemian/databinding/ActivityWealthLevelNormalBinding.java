/*
 * Binds the normal-variant wealth level layout. It holds three of its four fields as nested
 * bindings of included layouts, and a RecyclerView directly. inflate builds the tree and hands it
 * to bind. bind finds each id in order and binds each include as soon as it is found. An absent id
 * or a failure inside an include therefore stops the process before any later view is examined.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for activity_wealth_level_normal, used by WealthLevelNormalActivity.
 */
public final class ActivityWealthLevelNormalBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeLevelCenterBinding wealthCenter;

  @NonNull
  public final IncludeWealthLevelHeadBinding wealthHead;

  @NonNull
  public final RecyclerView wealthRv;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding wealthTop;

  /**
   * Private, and reached only after bind has found all four views and bound the three includes.
   */
  private ActivityWealthLevelNormalBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeLevelCenterBinding wealthCenter,
      @NonNull IncludeWealthLevelHeadBinding wealthHead, @NonNull RecyclerView wealthRv,
      @NonNull IncludeOneTitleHeadNormalBinding wealthTop) {
    this.rootView = rootView;
    this.wealthCenter = wealthCenter;
    this.wealthHead = wealthHead;
    this.wealthRv = wealthRv;
    this.wealthTop = wealthTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWealthLevelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root are not resolved against any container, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWealthLevelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root. When attachToParent is true,
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wealth_level_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWealthLevelNormalBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // The ids wealthCenter and wealthHead are camel case while the others use underscores; R.id
    // names must match the layout exactly.
    missingId: {
      id = R.id.wealthCenter;
      View wealthCenter = ViewBindings.findChildViewById(rootView, id);
      if (wealthCenter == null) {
        break missingId;
      }
      // Binding this include here means a missing child inside it is reported before wealthHead,
      // wealth_rv or wealth_top are even checked.
      IncludeLevelCenterBinding binding_wealthCenter = IncludeLevelCenterBinding.bind(wealthCenter);

      id = R.id.wealthHead;
      View wealthHead = ViewBindings.findChildViewById(rootView, id);
      if (wealthHead == null) {
        break missingId;
      }
      IncludeWealthLevelHeadBinding binding_wealthHead = IncludeWealthLevelHeadBinding.bind(wealthHead);

      id = R.id.wealth_rv;
      RecyclerView wealthRv = ViewBindings.findChildViewById(rootView, id);
      if (wealthRv == null) {
        break missingId;
      }

      id = R.id.wealth_top;
      View wealthTop = ViewBindings.findChildViewById(rootView, id);
      if (wealthTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadNormalBinding binding_wealthTop = IncludeOneTitleHeadNormalBinding.bind(wealthTop);

      return new ActivityWealthLevelNormalBinding((LinearLayout) rootView, binding_wealthCenter,
          binding_wealthHead, wealthRv, binding_wealthTop);
    }
    // Converts the id to its package:id/entry resource name for the message, for example one
    // ending in id/wealthHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
