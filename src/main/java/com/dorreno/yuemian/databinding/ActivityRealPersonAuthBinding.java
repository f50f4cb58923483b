/*
 * Binds the activity_real_person_auth layout: a RelativeLayout root with a header include, a
 * Button, a tip TextView, an ImageView and a FrameLayout. inflate builds the tree and passes the
 * root to bind. bind checks five ids in order, wraps the header in IncludeOneTitleHeadBinding, and
 * builds the instance only when all are found; otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class ActivityRealPersonAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Header binding for the view at real_person_top. That is the first id bind checks, so a layout
   * without it fails before any other lookup.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding realPersonTop;

  @NonNull
  public final Button rlRealPersonBtn;

  @NonNull
  public final TextView selectPhotoTip;

  @NonNull
  public final ImageView selectedPhotoPreview;

  @NonNull
  public final FrameLayout uploadContainer;

  private ActivityRealPersonAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadBinding realPersonTop, @NonNull Button rlRealPersonBtn,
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
  public static ActivityRealPersonAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is built without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; attaching to parent, when asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_real_person_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealPersonAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.real_person_top;
      View realPersonTop = ViewBindings.findChildViewById(rootView, id);
      if (realPersonTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_realPersonTop = IncludeOneTitleHeadBinding.bind(realPersonTop);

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

      // Arguments follow the constructor's order, with the header binding first. The root is cast
      // to RelativeLayout, which throws ClassCastException if the layout's root is of another
      // type.
      return new ActivityRealPersonAuthBinding((RelativeLayout) rootView, binding_realPersonTop,
          rlRealPersonBtn, selectPhotoTip, selectedPhotoPreview, uploadContainer);
    }
    // Example: if select_photo_tip were missing, the lookups for real_person_top and
    // rl_real_person_btn succeed, id holds R.id.select_photo_tip when the break fires, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
