/*
 * Inflates the activity_discover_release layout, a screen with a text input, location and picture
 * controls, a RecyclerView and a title bar. All twelve child views are held as final public fields
 * next to the RelativeLayout root. Both inflate overloads create the tree and pass it to bind,
 * which looks up each child by id in the same order as the constructor's parameters. The holder is
 * built only after every lookup succeeds; the first null lookup stops the sequence and is reported
 * by its resource name. Nothing in the class changes after construction, so one instance stays
 * valid for as long as its view tree.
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

public final class ActivityDiscoverReleaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edReleaseContent;

  @NonNull
  public final ImageView ivReleaseLocation;

  @NonNull
  public final ImageView ivReleaseSelect;

  /**
   * Typed as RelativeLayout here, whereas the Normal variant of this screen types the view with
   * the same id as an ImageView, so code shared between the two screens can use it only as a plain
   * View.
   */
  @NonNull
  public final RelativeLayout oneTitleReturn;

  /**
   * Only the RecyclerView is bound here; any adapter or layout manager has to be set by the code
   * that uses this binding.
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

  private ActivityDiscoverReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edReleaseContent, @NonNull ImageView ivReleaseLocation,
      @NonNull ImageView ivReleaseSelect, @NonNull RelativeLayout oneTitleReturn,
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
  public static ActivityDiscoverReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, addView below throws, so callers that attach must
    // pass a parent.
    View root = inflater.inflate(R.layout.activity_discover_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverReleaseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups search the root's descendants by id; ViewBindings.findChildViewById casts to the
      // declared type, so a view with a matching id but another class fails on assignment with
      // ClassCastException instead of reaching the missing-view error.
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
      RelativeLayout oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.release_rv;
      RecyclerView releaseRv = ViewBindings.findChildViewById(rootView, id);
      if (releaseRv == null) {
        break missingId;
      }

      // release_top is checked after one_title_return even though it comes later in the list; only
      // the order of these blocks decides which missing id is reported when several are absent.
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

      // If every earlier view exists and tv_release_location does not, id now holds
      // tv_release_location and the message names it.
      id = R.id.tv_release_location;
      TextView tvReleaseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseLocation == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several adjacent
      // parameters share a type, so a swap would still compile but wire the wrong views.
      return new ActivityDiscoverReleaseBinding((RelativeLayout) rootView, edReleaseContent,
          ivReleaseLocation, ivReleaseSelect, oneTitleReturn, releaseRv, releaseTop, releaseTvSize,
          rlReleaseContent, rlReleaseLocation, titleBtnComplete, titleBtnTitle, tvReleaseLocation);
    }
    // getResourceName turns the int id into a package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
