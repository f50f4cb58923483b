/*
 * Binds the activity_update_user_select_tag layout, exposing its RecyclerView, the title bar's
 * TextViews and its RelativeLayout containers as typed fields. inflate builds the tree and hands
 * its root to bind. bind resolves five ids in order and either constructs the binding or throws
 * for the first one absent.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityUpdateUserSelectTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView tagSelectRv;

  @NonNull
  public final TextView titleBtnComplete;

  /**
   * Declared as a RelativeLayout, so the view with id title_btn_return must be a RelativeLayout,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout titleBtnReturn;

  @NonNull
  public final TextView titleBtnTitle;

  @NonNull
  public final RelativeLayout updateTagTop;

  private ActivityUpdateUserSelectTagBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView tagSelectRv, @NonNull TextView titleBtnComplete,
      @NonNull RelativeLayout titleBtnReturn, @NonNull TextView titleBtnTitle,
      @NonNull RelativeLayout updateTagTop) {
    this.rootView = rootView;
    this.tagSelectRv = tagSelectRv;
    this.titleBtnComplete = titleBtnComplete;
    this.titleBtnReturn = titleBtnReturn;
    this.titleBtnTitle = titleBtnTitle;
    this.updateTagTop = updateTagTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is left to the check below, so the
    // returned root is the layout's own.
    View root = inflater.inflate(R.layout.activity_update_user_select_tag, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserSelectTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Order matters only for reporting: with tag_select_rv and update_tag_top both absent, the
    // message names tag_select_rv.
    missingId: {
      id = R.id.tag_select_rv;
      RecyclerView tagSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectRv == null) {
        break missingId;
      }

      id = R.id.title_btn_complete;
      TextView titleBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnComplete == null) {
        break missingId;
      }

      id = R.id.title_btn_return;
      RelativeLayout titleBtnReturn = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnReturn == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      id = R.id.update_tag_top;
      RelativeLayout updateTagTop = ViewBindings.findChildViewById(rootView, id);
      if (updateTagTop == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, which is what lets every field be declared
      // @NonNull.
      return new ActivityUpdateUserSelectTagBinding((RelativeLayout) rootView, tagSelectRv,
          titleBtnComplete, titleBtnReturn, titleBtnTitle, updateTagTop);
    }
    // The qualified name, such as "com.dorreno.yuemian:id/tag_select_rv", identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
