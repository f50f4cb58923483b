/*
 * Binds the activity_number_login layout to thirteen required child views, none of them from an
 * included layout. The inflate overloads build the tree and delegate to bind. bind resolves each
 * id in turn and passes the views, in parameter order, to the private constructor. The first
 * missing id aborts binding with a NullPointerException carrying that id's resource name. So any
 * binding a caller holds has every field non-null, and fields never change after construction.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityNumberLoginBinding implements ViewBinding {
  /**
   * Backs getRoot. The layout's top element must be a RelativeLayout because bind casts the root
   * to that type before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlayVideo;

  @NonNull
  public final LinearLayout llLoginTips;

  @NonNull
  public final EditText numberInputCode;

  @NonNull
  public final EditText numberInputNumber;

  @NonNull
  public final RelativeLayout numberLoginBtn;

  @NonNull
  public final ImageView numberLoginCheck;

  @NonNull
  public final TextView numberLoginPrivacy;

  @NonNull
  public final RelativeLayout numberLoginReturn;

  @NonNull
  public final TextView numberLoginTopwd;

  @NonNull
  public final TextView numberSendCode;

  @NonNull
  public final RelativeLayout rlCheckClick;

  /**
   * Typed as the app's SrcScrollFrameLayout. The generic lookup result is cast on assignment, so a
   * view of an unrelated class under this id fails with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final SrcScrollFrameLayout scrollFramelayout;

  @NonNull
  public final TextView tvNumberLoginTips;

  /**
   * Private and called only from bind in this class, so the non-null guarantees on the fields rest
   * entirely on bind's checks.
   */
  private ActivityNumberLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPlayVideo, @NonNull LinearLayout llLoginTips,
      @NonNull EditText numberInputCode, @NonNull EditText numberInputNumber,
      @NonNull RelativeLayout numberLoginBtn, @NonNull ImageView numberLoginCheck,
      @NonNull TextView numberLoginPrivacy, @NonNull RelativeLayout numberLoginReturn,
      @NonNull TextView numberLoginTopwd, @NonNull TextView numberSendCode,
      @NonNull RelativeLayout rlCheckClick, @NonNull SrcScrollFrameLayout scrollFramelayout,
      @NonNull TextView tvNumberLoginTips) {
    this.rootView = rootView;
    this.flPlayVideo = flPlayVideo;
    this.llLoginTips = llLoginTips;
    this.numberInputCode = numberInputCode;
    this.numberInputNumber = numberInputNumber;
    this.numberLoginBtn = numberLoginBtn;
    this.numberLoginCheck = numberLoginCheck;
    this.numberLoginPrivacy = numberLoginPrivacy;
    this.numberLoginReturn = numberLoginReturn;
    this.numberLoginTopwd = numberLoginTopwd;
    this.numberSendCode = numberSendCode;
    this.rlCheckClick = rlCheckClick;
    this.scrollFramelayout = scrollFramelayout;
    this.tvNumberLoginTips = tvNumberLoginTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and no parent layout
   * params.
   */
  @NonNull
  public static ActivityNumberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching happens below. A true
    // attachToParent with a null parent would fail at addView, so callers must pair them.
    View root = inflater.inflate(R.layout.activity_number_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks proceed in the same order as the constructor's parameters. The id variable always holds
   * the id of the lookup in progress, so after a break it identifies exactly the view that was
   * missing, even if later views would also be absent.
   */
  @NonNull
  public static ActivityNumberLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_play_video;
      FrameLayout flPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (flPlayVideo == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      LinearLayout llLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTips == null) {
        break missingId;
      }

      id = R.id.number_input_code;
      EditText numberInputCode = ViewBindings.findChildViewById(rootView, id);
      if (numberInputCode == null) {
        break missingId;
      }

      id = R.id.number_input_number;
      EditText numberInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (numberInputNumber == null) {
        break missingId;
      }

      id = R.id.number_login_btn;
      RelativeLayout numberLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginBtn == null) {
        break missingId;
      }

      id = R.id.number_login_check;
      ImageView numberLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginCheck == null) {
        break missingId;
      }

      id = R.id.number_login_privacy;
      TextView numberLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.number_login_return;
      RelativeLayout numberLoginReturn = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginReturn == null) {
        break missingId;
      }

      id = R.id.number_login_topwd;
      TextView numberLoginTopwd = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginTopwd == null) {
        break missingId;
      }

      id = R.id.number_send_code;
      TextView numberSendCode = ViewBindings.findChildViewById(rootView, id);
      if (numberSendCode == null) {
        break missingId;
      }

      id = R.id.rl_check_click;
      RelativeLayout rlCheckClick = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckClick == null) {
        break missingId;
      }

      id = R.id.scroll_framelayout;
      SrcScrollFrameLayout scrollFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollFramelayout == null) {
        break missingId;
      }

      id = R.id.tv_number_login_tips;
      TextView tvNumberLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLoginTips == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Four TextView and three RelativeLayout
      // parameters share types, so swapping two of them would still compile but bind fields to the
      // wrong views.
      return new ActivityNumberLoginBinding((RelativeLayout) rootView, flPlayVideo, llLoginTips,
          numberInputCode, numberInputNumber, numberLoginBtn, numberLoginCheck, numberLoginPrivacy,
          numberLoginReturn, numberLoginTopwd, numberSendCode, rlCheckClick, scrollFramelayout,
          tvNumberLoginTips);
    }
    // Reached only through a break. getResourceName yields the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
