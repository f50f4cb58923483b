/*
 * Binds the activity_task_center layout, whose root is a LinearLayout holding a tip label, an
 * included title header and two RecyclerViews. inflate builds the tree and calls bind. bind
 * resolves each child by id, wraps the header in its own binding, and builds the instance through
 * the private constructor. A missing child makes bind throw, so a returned binding has all fields
 * set.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityTaskCenterBinding implements ViewBinding {
  /**
   * Unlike the RelativeLayout-rooted bindings beside it, this root is a LinearLayout. bind casts
   * to that type, and getRoot returns it as such.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newComeTip;

  /**
   * This is a nested binding built from the view with id task_center_top; the header's children
   * are reached through it.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding taskCenterTop;

  @NonNull
  public final RecyclerView taskRv1;

  @NonNull
  public final RecyclerView taskRv2;

  private ActivityTaskCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView newComeTip,
      @NonNull IncludeOneTitleHeadBinding taskCenterTop, @NonNull RecyclerView taskRv1,
      @NonNull RecyclerView taskRv2) {
    this.rootView = rootView;
    this.newComeTip = newComeTip;
    this.taskCenterTop = taskCenterTop;
    this.taskRv1 = taskRv1;
    this.taskRv2 = taskRv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the parent only supplies layout params. If attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.new_come_tip;
      TextView newComeTip = ViewBindings.findChildViewById(rootView, id);
      if (newComeTip == null) {
        break missingId;
      }

      id = R.id.task_center_top;
      View taskCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (taskCenterTop == null) {
        break missingId;
      }
      // The header is found as a plain View, then wrapped by IncludeOneTitleHeadBinding.bind, the
      // same header binding type used in ActivityScoreDetailBinding.
      IncludeOneTitleHeadBinding binding_taskCenterTop = IncludeOneTitleHeadBinding.bind(taskCenterTop);

      id = R.id.task_rv1;
      RecyclerView taskRv1 = ViewBindings.findChildViewById(rootView, id);
      if (taskRv1 == null) {
        break missingId;
      }

      id = R.id.task_rv2;
      RecyclerView taskRv2 = ViewBindings.findChildViewById(rootView, id);
      if (taskRv2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though
      // every lookup succeeded.
      return new ActivityTaskCenterBinding((LinearLayout) rootView, newComeTip,
          binding_taskCenterTop, taskRv1, taskRv2);
    }
    // id holds the id of the failed lookup, for example task_rv2 when only the second list is
    // absent. getResourceName renders it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
