/*
 * Wraps the views of the activity_task_center_normal layout. inflate builds the view tree and
 * passes its root to bind, which finds the header include and the RecyclerView by id and keeps
 * them in final fields. The header is wrapped in its own IncludeOneTitleHeadNormalBinding, so its
 * children are reached through taskCenterTop. If either id is missing, bind throws instead of
 * returning a partial binding.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityTaskCenterNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding taskCenterTop;

  @NonNull
  public final RecyclerView taskRv1;

  private ActivityTaskCenterNormalBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding taskCenterTop,
      @NonNull RecyclerView taskRv1) {
    this.rootView = rootView;
    this.taskCenterTop = taskCenterTop;
    this.taskRv1 = taskRv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by hand below, which throws a NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.activity_task_center_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before the null check. A break therefore leaves the id of the
    // first missing view: if only the list is absent, id is task_rv1 and the header was already
    // bound.
    missingId: {
      id = R.id.task_center_top;
      View taskCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (taskCenterTop == null) {
        break missingId;
      }
      // The header root is passed to its own binding, which checks the ids inside the header and
      // can throw on its own.
      IncludeOneTitleHeadNormalBinding binding_taskCenterTop = IncludeOneTitleHeadNormalBinding.bind(taskCenterTop);

      id = R.id.task_rv1;
      RecyclerView taskRv1 = ViewBindings.findChildViewById(rootView, id);
      if (taskRv1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTaskCenterNormalBinding((LinearLayout) rootView, binding_taskCenterTop,
          taskRv1);
    }
    // getResourceName turns the int id back into its resource name, so the message ends with
    // something like id/task_rv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
