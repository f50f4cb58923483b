/*
 * Binds the views of the activity_real_person_auth_normal layout to typed fields: a header
 * include, a button, a tip text, a photo preview image and an upload container. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up every required id under
 * that root and builds the instance only when all five are found. The first absent id ends the
 * lookups and becomes a NullPointerException naming that resource, so a caller never receives a
 * binding with a null field.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Instances come only from bind, through the private constructor, and every field is final, so the
 * views held cannot change after construction.
 */
public final class ActivityRealPersonAuthNormalBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind; kept private and exposed through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The header include is wrapped in its own binding, so its inner views are reached through this
   * object rather than through direct fields here.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding realPersonTop;

  @NonNull
  public final Button rlRealPersonBtn;

  @NonNull
  public final TextView selectPhotoTip;

  @NonNull
  public final ImageView selectedPhotoPreview;

  @NonNull
  public final FrameLayout uploadContainer;

  private ActivityRealPersonAuthNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding realPersonTop, @NonNull Button rlRealPersonBtn,
      @NonNull TextView selectPhotoTip, @NonNull ImageView selectedPhotoPreview,
      @NonNull FrameLayout uploadContainer) {
    this.rootView = rootView;
    this.realPersonTop = realPersonTop;
    this.rlRealPersonBtn = rlRealPersonBtn;
    this.selectPhotoTip = selectPhotoTip;
    this.selectedPhotoPreview = selectedPhotoPreview;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealPersonAuthNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach: the root gets no parent layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealPersonAuthNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without adding the view, and it returns the inflated root itself rather than parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_real_person_auth_normal, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is accepted as long as attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealPersonAuthNormalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // id is assigned before every break, so after this block it holds the id whose lookup failed;
    // the return at the end of the block is the only way out on success.
    missingId: {
      id = R.id.real_person_top;
      View realPersonTop = ViewBindings.findChildViewById(rootView, id);
      if (realPersonTop == null) {
        break missingId;
      }
      // The include's own bind runs here, before the remaining ids are checked.
      IncludeOneTitleHeadNormalBinding binding_realPersonTop = IncludeOneTitleHeadNormalBinding.bind(realPersonTop);

      // Lookups run in field-name order, which decides what the message names: if
      // rl_real_person_btn and upload_container are both absent, only rl_real_person_btn is
      // reported.
      id = R.id.rl_real_person_btn;
      Button rlRealPersonBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlRealPersonBtn == null) {
        break missingId;
      }

      id = R.id.select_photo_tip;
      TextView selectPhotoTip = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoTip == null) {
        break missingId;
      }

      id = R.id.selected_photo_preview;
      ImageView selectedPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (selectedPhotoPreview == null) {
        break missingId;
      }

      id = R.id.upload_container;
      FrameLayout uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException, after every lookup has succeeded.
      return new ActivityRealPersonAuthNormalBinding((RelativeLayout) rootView, binding_realPersonTop,
          rlRealPersonBtn, selectPhotoTip, selectedPhotoPreview, uploadContainer);
    }
    // getResourceName gives the full package:type/entry form, so a missing upload_container yields
    // a name ending in id/upload_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
