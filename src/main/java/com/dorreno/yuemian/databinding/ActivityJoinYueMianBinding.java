/*
 * Gives typed access to the views of the activity_join_yue_mian layout, including a
 * SrcScrollFrameLayout from the app's login widgets. inflate builds the view tree and passes its
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind looks up
 * seven required children in the order the fields are declared. It throws a NullPointerException
 * naming the first id it cannot find, so a returned binding holds no null field.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.login.widget.SrcScrollFrameLayout;

/**
 * A view binding class for the layout activity_join_yue_mian.xml.
 */
public final class ActivityJoinYueMianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlayVideoJoin;

  @NonNull
  public final RelativeLayout joinBtn;

  @NonNull
  public final ImageView joinCheck;

  @NonNull
  public final TextView joinPrivacy;

  @NonNull
  public final LinearLayout llLoginTips;

  @NonNull
  public final RelativeLayout rlCheckClick;

  /**
   * Typed as SrcScrollFrameLayout, so the view with this id in the layout must be of that class
   * for the lookup in bind to produce a usable reference.
   */
  @NonNull
  public final SrcScrollFrameLayout scrollFramelayout;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private ActivityJoinYueMianBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPlayVideoJoin, @NonNull RelativeLayout joinBtn,
      @NonNull ImageView joinCheck, @NonNull TextView joinPrivacy,
      @NonNull LinearLayout llLoginTips, @NonNull RelativeLayout rlCheckClick,
      @NonNull SrcScrollFrameLayout scrollFramelayout) {
    this.rootView = rootView;
    this.flPlayVideoJoin = flPlayVideoJoin;
    this.joinBtn = joinBtn;
    this.joinCheck = joinCheck;
    this.joinPrivacy = joinPrivacy;
    this.llLoginTips = llLoginTips;
    this.rlCheckClick = rlCheckClick;
    this.scrollFramelayout = scrollFramelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinYueMianBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent container. The result is detached and has no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinYueMianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens below, so bind always
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.activity_join_yue_mian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinYueMianBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.fl_play_video_join;
      FrameLayout flPlayVideoJoin = ViewBindings.findChildViewById(rootView, id);
      if (flPlayVideoJoin == null) {
        break missingId;
      }

      id = R.id.join_btn;
      RelativeLayout joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.join_check;
      ImageView joinCheck = ViewBindings.findChildViewById(rootView, id);
      if (joinCheck == null) {
        break missingId;
      }

      id = R.id.join_privacy;
      TextView joinPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (joinPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      LinearLayout llLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTips == null) {
        break missingId;
      }

      id = R.id.rl_check_click;
      RelativeLayout rlCheckClick = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckClick == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both this view and an earlier one reports the earlier
      // id.
      id = R.id.scroll_framelayout;
      SrcScrollFrameLayout scrollFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollFramelayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the root view is a
      // RelativeLayout.
      return new ActivityJoinYueMianBinding((RelativeLayout) rootView, flPlayVideoJoin, joinBtn,
          joinCheck, joinPrivacy, llLoginTips, rlCheckClick, scrollFramelayout);
    }
    // Runs only after a break from the labeled block, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
