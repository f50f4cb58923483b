/*
 * Holds typed references to the views of the activity_invote_user layout, so callers don't need to
 * look them up by id. Callers either inflate the layout through an inflate overload, which then
 * calls bind, or pass an already inflated root straight to bind. bind looks up fourteen required
 * children in a fixed order and wraps the included header in its own binding. It then hands
 * everything to the private constructor. The first id it cannot find stops the process with a
 * NullPointerException that names that id.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * A view binding class for the layout activity_invote_user.xml.
 */
public final class ActivityInvoteUserBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView inviteRv;

  @NonNull
  public final FrameLayout invoteContainer;

  /**
   * Holds a nested binding for the included header rather than a raw view, so the header's
   * children are reached through this field's own fields.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding invoteTop;

  @NonNull
  public final LinearLayout llInvoteChoose;

  @NonNull
  public final RelativeLayout rlInvoteCopy;

  @NonNull
  public final RelativeLayout rlInvoteList;

  @NonNull
  public final RelativeLayout rlInvoteNumber;

  @NonNull
  public final RelativeLayout rlInvoteRules;

  @NonNull
  public final RelativeLayout rlInvoteShare;

  @NonNull
  public final RelativeLayout rlPorpleBtn;

  @NonNull
  public final TextView tvDetailRules;

  @NonNull
  public final TextView tvInvoteCode;

  @NonNull
  public final TextView tvInvoteList;

  @NonNull
  public final TextView tvInvoteNumber;

  /**
   * Private, so bind is the only way to get an instance. It only stores references and does no
   * lookups or checks of its own.
   */
  private ActivityInvoteUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView inviteRv, @NonNull FrameLayout invoteContainer,
      @NonNull IncludeOneTitleHeadBinding invoteTop, @NonNull LinearLayout llInvoteChoose,
      @NonNull RelativeLayout rlInvoteCopy, @NonNull RelativeLayout rlInvoteList,
      @NonNull RelativeLayout rlInvoteNumber, @NonNull RelativeLayout rlInvoteRules,
      @NonNull RelativeLayout rlInvoteShare, @NonNull RelativeLayout rlPorpleBtn,
      @NonNull TextView tvDetailRules, @NonNull TextView tvInvoteCode,
      @NonNull TextView tvInvoteList, @NonNull TextView tvInvoteNumber) {
    this.rootView = rootView;
    this.inviteRv = inviteRv;
    this.invoteContainer = invoteContainer;
    this.invoteTop = invoteTop;
    this.llInvoteChoose = llInvoteChoose;
    this.rlInvoteCopy = rlInvoteCopy;
    this.rlInvoteList = rlInvoteList;
    this.rlInvoteNumber = rlInvoteNumber;
    this.rlInvoteRules = rlInvoteRules;
    this.rlInvoteShare = rlInvoteShare;
    this.rlPorpleBtn = rlPorpleBtn;
    this.tvDetailRules = tvDetailRules;
    this.tvInvoteCode = tvInvoteCode;
    this.tvInvoteList = tvInvoteList;
    this.tvInvoteNumber = tvInvoteNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityInvoteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToParent false so the inflater can build layout params suited to
    // parent without adding the view. Attaching is done below, so the inflater returns this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_invote_user, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoteUserBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed lookup breaks out of the block it still
    // holds the id of the missing view.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, falling through to
    // the exception below. Lookups run in the order shown, so only the first missing view is
    // reported. For example, if invite_rv is found but invote_container is not, the message names
    // invote_container and the later ids are never checked.
    missingId: {
      id = R.id.invite_rv;
      RecyclerView inviteRv = ViewBindings.findChildViewById(rootView, id);
      if (inviteRv == null) {
        break missingId;
      }

      id = R.id.invote_container;
      FrameLayout invoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoteContainer == null) {
        break missingId;
      }

      id = R.id.invote_top;
      View invoteTop = ViewBindings.findChildViewById(rootView, id);
      if (invoteTop == null) {
        break missingId;
      }
      // Runs only after the null check, so the header binding always receives an existing view.
      // The header's own lookups are left to IncludeOneTitleHeadBinding.bind.
      IncludeOneTitleHeadBinding binding_invoteTop = IncludeOneTitleHeadBinding.bind(invoteTop);

      id = R.id.ll_invote_choose;
      LinearLayout llInvoteChoose = ViewBindings.findChildViewById(rootView, id);
      if (llInvoteChoose == null) {
        break missingId;
      }

      id = R.id.rl_invote_copy;
      RelativeLayout rlInvoteCopy = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoteCopy == null) {
        break missingId;
      }

      id = R.id.rl_invote_list;
      RelativeLayout rlInvoteList = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoteList == null) {
        break missingId;
      }

      id = R.id.rl_invote_number;
      RelativeLayout rlInvoteNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoteNumber == null) {
        break missingId;
      }

      id = R.id.rl_invote_rules;
      RelativeLayout rlInvoteRules = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoteRules == null) {
        break missingId;
      }

      id = R.id.rl_invote_share;
      RelativeLayout rlInvoteShare = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoteShare == null) {
        break missingId;
      }

      id = R.id.rl_porple_btn;
      RelativeLayout rlPorpleBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlPorpleBtn == null) {
        break missingId;
      }

      id = R.id.tv_detail_rules;
      TextView tvDetailRules = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRules == null) {
        break missingId;
      }

      id = R.id.tv_invote_code;
      TextView tvInvoteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoteCode == null) {
        break missingId;
      }

      id = R.id.tv_invote_list;
      TextView tvInvoteList = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoteList == null) {
        break missingId;
      }

      id = R.id.tv_invote_number;
      TextView tvInvoteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoteNumber == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout. Any other root type
      // fails here with a ClassCastException, even when every child was found.
      return new ActivityInvoteUserBinding((RelativeLayout) rootView, inviteRv, invoteContainer,
          binding_invoteTop, llInvoteChoose, rlInvoteCopy, rlInvoteList, rlInvoteNumber,
          rlInvoteRules, rlInvoteShare, rlPorpleBtn, tvDetailRules, tvInvoteCode, tvInvoteList,
          tvInvoteNumber);
    }
    // getResourceName turns the numeric id into its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
