/*
 * Holds typed references to the ten views of the activity_charm_level layout that bind requires.
 * These are a RecyclerView, an included title header, a CircleImageView, a ProgressBar and six
 * TextViews, all under a RelativeLayout root. The two inflate methods produce the view tree and
 * pass its root to bind, which is also the entry point for a root inflated elsewhere. bind
 * resolves the ids one by one, in the order the fields are declared, and returns an instance only
 * when none is missing, so every public field is non-null for callers. Nothing is cached between
 * calls; each bind performs all lookups again.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.profile.widget.CircleImageView;

public final class ActivityCharmLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView charmRv;

  @NonNull
  public final IncludeOneTitleHeadBinding charmTop;

  @NonNull
  public final CircleImageView ivCharmHead;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCharmNumber;

  @NonNull
  public final TextView tvCharmTitle;

  @NonNull
  public final TextView tvLevelDifference;

  @NonNull
  public final TextView tvLevelMax;

  @NonNull
  public final TextView tvLevelMin;

  @NonNull
  public final TextView tvLevelNumber;

  /**
   * Private: the only caller is bind, after each lookup below has returned a non-null view.
   */
  private ActivityCharmLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView charmRv, @NonNull IncludeOneTitleHeadBinding charmTop,
      @NonNull CircleImageView ivCharmHead, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCharmNumber, @NonNull TextView tvCharmTitle,
      @NonNull TextView tvLevelDifference, @NonNull TextView tvLevelMax,
      @NonNull TextView tvLevelMin, @NonNull TextView tvLevelNumber) {
    this.rootView = rootView;
    this.charmRv = charmRv;
    this.charmTop = charmTop;
    this.ivCharmHead = ivCharmHead;
    this.progressBar = progressBar;
    this.tvCharmNumber = tvCharmNumber;
    this.tvCharmTitle = tvCharmTitle;
    this.tvLevelDifference = tvLevelDifference;
    this.tvLevelMax = tvLevelMax;
    this.tvLevelMin = tvLevelMin;
    this.tvLevelNumber = tvLevelNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharmLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharmLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params from it while keeping the inflater
    // from attaching. The manual addView then adds that same root, so bind sees the layout's root
    // in both cases.
    View root = inflater.inflate(R.layout.activity_charm_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharmLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after breaking out.
    int id;
    missingId: {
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
      // charmTop is found as a plain View and wrapped by IncludeOneTitleHeadBinding; a failure
      // inside that call stops bind before iv_charm_head is looked up.
      IncludeOneTitleHeadBinding binding_charmTop = IncludeOneTitleHeadBinding.bind(charmTop);

      id = R.id.iv_charm_head;
      // findChildViewById returns the view typed as the assignment target. An id attached to a
      // view of another class would therefore surface as a ClassCastException rather than a null.
      CircleImageView ivCharmHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmHead == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_charm_number;
      TextView tvCharmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmNumber == null) {
        break missingId;
      }

      id = R.id.tv_charm_title;
      TextView tvCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_difference;
      TextView tvLevelDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDifference == null) {
        break missingId;
      }

      id = R.id.tv_level_max;
      TextView tvLevelMax = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMax == null) {
        break missingId;
      }

      id = R.id.tv_level_min;
      TextView tvLevelMin = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMin == null) {
        break missingId;
      }

      id = R.id.tv_level_number;
      TextView tvLevelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNumber == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the RelativeLayout cast is the last check,
      // and the only one on the root itself.
      return new ActivityCharmLevelBinding((RelativeLayout) rootView, charmRv, binding_charmTop,
          ivCharmHead, progressBar, tvCharmNumber, tvCharmTitle, tvLevelDifference, tvLevelMax,
          tvLevelMin, tvLevelNumber);
    }
    // id still holds the lookup that failed, so for a layout lacking only tv_level_max the message
    // ends with id/tv_level_max.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
