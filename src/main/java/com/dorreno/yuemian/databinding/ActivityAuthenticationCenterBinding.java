/*
 * Wraps the views of the activity_authentication_center layout in typed final fields, so callers
 * reach them without their own lookups. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind finds each required child by ID in a fixed order and wraps
 * the auth_top include in its own binding. It then calls the private constructor. If any lookup
 * returns null, bind throws a NullPointerException that names the resource, so an instance exists
 * only when every listed view was found.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityAuthenticationCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding for the included title header, built from the auth_top view rather than
   * storing that view directly.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding authTop;

  @NonNull
  public final ImageView ivAuthCard;

  @NonNull
  public final ImageView ivAuthPeople;

  @NonNull
  public final ImageView ivAuthed;

  @NonNull
  public final RelativeLayout rlAuthCard;

  @NonNull
  public final RelativeLayout rlAuthPeople;

  @NonNull
  public final RelativeLayout rlAuthPhone;

  @NonNull
  public final TextView tvAuthCard;

  @NonNull
  public final TextView tvAuthPeople;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityAuthenticationCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadBinding authTop, @NonNull ImageView ivAuthCard,
      @NonNull ImageView ivAuthPeople, @NonNull ImageView ivAuthed,
      @NonNull RelativeLayout rlAuthCard, @NonNull RelativeLayout rlAuthPeople,
      @NonNull RelativeLayout rlAuthPhone, @NonNull TextView tvAuthCard,
      @NonNull TextView tvAuthPeople) {
    this.rootView = rootView;
    this.authTop = authTop;
    this.ivAuthCard = ivAuthCard;
    this.ivAuthPeople = ivAuthPeople;
    this.ivAuthed = ivAuthed;
    this.rlAuthCard = rlAuthCard;
    this.rlAuthPeople = rlAuthPeople;
    this.rlAuthPhone = rlAuthPhone;
    this.tvAuthCard = tvAuthCard;
    this.tvAuthPeople = tvAuthPeople;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, typed as the layout's outer RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it never attaches the view itself; parent only
    // supplies layout parameters, and any attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_authentication_center, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.auth_top;
      View authTop = ViewBindings.findChildViewById(rootView, id);
      if (authTop == null) {
        break missingId;
      }
      // The include is bound right after its lookup, so the header's own children are resolved
      // before any later view here.
      IncludeOneTitleHeadBinding binding_authTop = IncludeOneTitleHeadBinding.bind(authTop);

      id = R.id.iv_auth_card;
      ImageView ivAuthCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthCard == null) {
        break missingId;
      }

      id = R.id.iv_auth_people;
      ImageView ivAuthPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthPeople == null) {
        break missingId;
      }

      id = R.id.iv_authed;
      ImageView ivAuthed = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthed == null) {
        break missingId;
      }

      id = R.id.rl_auth_card;
      RelativeLayout rlAuthCard = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthCard == null) {
        break missingId;
      }

      id = R.id.rl_auth_people;
      RelativeLayout rlAuthPeople = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthPeople == null) {
        break missingId;
      }

      id = R.id.rl_auth_phone;
      RelativeLayout rlAuthPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthPhone == null) {
        break missingId;
      }

      id = R.id.tv_auth_card;
      TextView tvAuthCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCard == null) {
        break missingId;
      }

      id = R.id.tv_auth_people;
      TextView tvAuthPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPeople == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root class
      // fails here with a ClassCastException.
      return new ActivityAuthenticationCenterBinding((RelativeLayout) rootView, binding_authTop,
          ivAuthCard, ivAuthPeople, ivAuthed, rlAuthCard, rlAuthPeople, rlAuthPhone, tvAuthCard,
          tvAuthPeople);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // auth_top was found but iv_auth_card was not, id is R.id.iv_auth_card, and getResourceName
    // turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
