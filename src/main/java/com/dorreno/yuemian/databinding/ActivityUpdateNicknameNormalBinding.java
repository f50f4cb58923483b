/*
 * Wraps the views of the activity_update_nickname_normal layout. It holds the name input, its
 * container and the length text, plus a header wrapped as IncludeOneTitleRightHeadNormalBinding
 * instead of separate title views. inflate creates the tree, and bind walks four ids in order,
 * binding the header include as a nested binding. Any missing id makes bind throw, so a returned
 * instance always has every field set.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityUpdateNicknameNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etUpdateNameInput;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvNameNumber;

  /**
   * Nested binding for the included header, whose own views are reached through it.
   */
  @NonNull
  public final IncludeOneTitleRightHeadNormalBinding updateNicknameTop;

  private ActivityUpdateNicknameNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUpdateNameInput, @NonNull RelativeLayout rlName,
      @NonNull TextView tvNameNumber,
      @NonNull IncludeOneTitleRightHeadNormalBinding updateNicknameTop) {
    this.rootView = rootView;
    this.etUpdateNameInput = etUpdateNameInput;
    this.rlName = rlName;
    this.tvNameNumber = tvNameNumber;
    this.updateNicknameTop = updateNicknameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNicknameNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNicknameNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so layout parameters still come from parent. Attaching is
    // done only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_update_nickname_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNicknameNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable tracks the current lookup, so on a break it names the first missing view,
    // for example tv_name_number if that one is absent.
    missingId: {
      id = R.id.et_update_name_input;
      EditText etUpdateNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateNameInput == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tv_name_number;
      TextView tvNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNumber == null) {
        break missingId;
      }

      id = R.id.update_nickname_top;
      View updateNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (updateNicknameTop == null) {
        break missingId;
      }
      // Binding the include can throw its own exception for an id missing inside the header,
      // before the root cast below runs.
      IncludeOneTitleRightHeadNormalBinding binding_updateNicknameTop = IncludeOneTitleRightHeadNormalBinding.bind(updateNicknameTop);

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityUpdateNicknameNormalBinding((RelativeLayout) rootView, etUpdateNameInput,
          rlName, tvNameNumber, binding_updateNicknameTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
