/*
 * Binds the activity_charm_level_normal layout, whose RelativeLayout root holds three included
 * layouts and one RecyclerView. bind resolves them in the order charmCenter, charmHead, charm_rv,
 * charm_top. Each include's root is handed to its own binding class, so callers reach inner views
 * through nested binding objects. The inflate methods only create the tree and delegate to bind;
 * getRoot returns the root that was bound.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityCharmLevelNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeLevelCenterBinding charmCenter;

  @NonNull
  public final IncludeWealthLevelHeadBinding charmHead;

  @NonNull
  public final RecyclerView charmRv;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding charmTop;

  private ActivityCharmLevelNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeLevelCenterBinding charmCenter,
      @NonNull IncludeWealthLevelHeadBinding charmHead, @NonNull RecyclerView charmRv,
      @NonNull IncludeOneTitleHeadNormalBinding charmTop) {
    this.rootView = rootView;
    this.charmCenter = charmCenter;
    this.charmHead = charmHead;
    this.charmRv = charmRv;
    this.charmTop = charmTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharmLevelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharmLevelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charm_level_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharmLevelNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after breaking out.
    int id;
    missingId: {
      id = R.id.charmCenter;
      View charmCenter = ViewBindings.findChildViewById(rootView, id);
      if (charmCenter == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their root is found, so a failure inside
      // IncludeLevelCenterBinding.bind surfaces before charmHead is even looked up.
      IncludeLevelCenterBinding binding_charmCenter = IncludeLevelCenterBinding.bind(charmCenter);

      id = R.id.charmHead;
      View charmHead = ViewBindings.findChildViewById(rootView, id);
      if (charmHead == null) {
        break missingId;
      }
      IncludeWealthLevelHeadBinding binding_charmHead = IncludeWealthLevelHeadBinding.bind(charmHead);

      // Only charmRv is kept as a raw view; the three other children are exposed solely through
      // their nested bindings.
      id = R.id.charm_rv;
      RecyclerView charmRv = ViewBindings.findChildViewById(rootView, id);
      if (charmRv == null) {
        break missingId;
      }

      id = R.id.charm_top;
      View charmTop = ViewBindings.findChildViewById(rootView, id);
      if (charmTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadNormalBinding binding_charmTop = IncludeOneTitleHeadNormalBinding.bind(charmTop);

      return new ActivityCharmLevelNormalBinding((RelativeLayout) rootView, binding_charmCenter,
          binding_charmHead, charmRv, binding_charmTop);
    }
    // Reports the first absent id. For example, if charmHead is missing, the message names
    // charmHead even when charm_top is gone too, since the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
