/*
 * Inflates the activity_discover_release_normal layout and binds the same twelve ids as
 * ActivityDiscoverReleaseBinding, with one_title_return typed as an ImageView instead of a
 * RelativeLayout. Both inflate overloads create the view tree and pass it to bind. bind walks the
 * ids in constructor order, returns the filled holder when each is found and otherwise throws
 * naming the first absent id. The fields are final and set once, so the binding mirrors the view
 * tree it was made from and offers no way to rebind.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityDiscoverReleaseNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edReleaseContent;

  @NonNull
  public final ImageView ivReleaseLocation;

  @NonNull
  public final ImageView ivReleaseSelect;

  /**
   * The type differs from the other release screen's binding; if the layout's one_title_return
   * element is a RelativeLayout here, bind fails with ClassCastException on the lookup below.
   */
  @NonNull
  public final ImageView oneTitleReturn;

  /**
   * This is the list view of the screen; its adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView releaseRv;

  @NonNull
  public final RelativeLayout releaseTop;

  @NonNull
  public final TextView releaseTvSize;

  @NonNull
  public final RelativeLayout rlReleaseContent;

  @NonNull
  public final RelativeLayout rlReleaseLocation;

  @NonNull
  public final TextView titleBtnComplete;

  @NonNull
  public final TextView titleBtnTitle;

  @NonNull
  public final TextView tvReleaseLocation;

  private ActivityDiscoverReleaseNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edReleaseContent, @NonNull ImageView ivReleaseLocation,
      @NonNull ImageView ivReleaseSelect, @NonNull ImageView oneTitleReturn,
      @NonNull RecyclerView releaseRv, @NonNull RelativeLayout releaseTop,
      @NonNull TextView releaseTvSize, @NonNull RelativeLayout rlReleaseContent,
      @NonNull RelativeLayout rlReleaseLocation, @NonNull TextView titleBtnComplete,
      @NonNull TextView titleBtnTitle, @NonNull TextView tvReleaseLocation) {
    this.rootView = rootView;
    this.edReleaseContent = edReleaseContent;
    this.ivReleaseLocation = ivReleaseLocation;
    this.ivReleaseSelect = ivReleaseSelect;
    this.oneTitleReturn = oneTitleReturn;
    this.releaseRv = releaseRv;
    this.releaseTop = releaseTop;
    this.releaseTvSize = releaseTvSize;
    this.rlReleaseContent = rlReleaseContent;
    this.rlReleaseLocation = rlReleaseLocation;
    this.titleBtnComplete = titleBtnComplete;
    this.titleBtnTitle = titleBtnTitle;
    this.tvReleaseLocation = tvReleaseLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverReleaseNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverReleaseNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time; when attachToParent is true it
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_discover_release_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverReleaseNormalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Each block records the id before the lookup so that a break leaves the failing id in
      // place; removing an id assignment would make the error name the previous view.
      id = R.id.ed_release_content;
      EditText edReleaseContent = ViewBindings.findChildViewById(rootView, id);
      if (edReleaseContent == null) {
        break missingId;
      }

      id = R.id.iv_release_location;
      ImageView ivReleaseLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseLocation == null) {
        break missingId;
      }

      id = R.id.iv_release_select;
      ImageView ivReleaseSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseSelect == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      // The lookup's declared type drives the cast, so this line is where the ImageView typing of
      // one_title_return is enforced.
      ImageView oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.release_rv;
      RecyclerView releaseRv = ViewBindings.findChildViewById(rootView, id);
      if (releaseRv == null) {
        break missingId;
      }

      id = R.id.release_top;
      RelativeLayout releaseTop = ViewBindings.findChildViewById(rootView, id);
      if (releaseTop == null) {
        break missingId;
      }

      id = R.id.release_tv_size;
      TextView releaseTvSize = ViewBindings.findChildViewById(rootView, id);
      if (releaseTvSize == null) {
        break missingId;
      }

      id = R.id.rl_release_content;
      RelativeLayout rlReleaseContent = ViewBindings.findChildViewById(rootView, id);
      if (rlReleaseContent == null) {
        break missingId;
      }

      // rl_release_location and tv_release_location are separate lookups, so a layout that has one
      // without the other still fails at the absent one.
      id = R.id.rl_release_location;
      RelativeLayout rlReleaseLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlReleaseLocation == null) {
        break missingId;
      }

      id = R.id.title_btn_complete;
      TextView titleBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnComplete == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below proves every one of the twelve views was
      // present.
      id = R.id.tv_release_location;
      TextView tvReleaseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseLocation == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must have that type; the
      // field values follow the constructor's parameter order exactly.
      return new ActivityDiscoverReleaseNormalBinding((RelativeLayout) rootView, edReleaseContent,
          ivReleaseLocation, ivReleaseSelect, oneTitleReturn, releaseRv, releaseTop, releaseTvSize,
          rlReleaseContent, rlReleaseLocation, titleBtnComplete, titleBtnTitle, tvReleaseLocation);
    }
    // For example, if iv_release_select is absent, id holds iv_release_select when control breaks
    // out, and every later lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
