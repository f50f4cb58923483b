/*
 * Holds typed references to the views of activity_authentication_center_normal. inflate creates
 * the tree from the layout, and bind resolves the header include and six more children by ID
 * before calling the private constructor. The header is wrapped in
 * IncludeOneTitleHeadNormalBinding, not the plain header binding used by the layout above. Binding
 * stops at the first ID it cannot find and throws a NullPointerException naming it, so callers
 * never get a half-filled instance.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityAuthenticationCenterNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding authTop;

  @NonNull
  public final RelativeLayout rlAuthCard;

  @NonNull
  public final RelativeLayout rlAuthPeople;

  @NonNull
  public final RelativeLayout rlPhoneNum;

  @NonNull
  public final TextView tvAuthCard;

  @NonNull
  public final TextView tvAuthPeople;

  @NonNull
  public final TextView tvPhoneNum;

  private ActivityAuthenticationCenterNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding authTop, @NonNull RelativeLayout rlAuthCard,
      @NonNull RelativeLayout rlAuthPeople, @NonNull RelativeLayout rlPhoneNum,
      @NonNull TextView tvAuthCard, @NonNull TextView tvAuthPeople, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.authTop = authTop;
    this.rlAuthCard = rlAuthCard;
    this.rlAuthPeople = rlAuthPeople;
    this.rlPhoneNum = rlPhoneNum;
    this.tvAuthCard = tvAuthCard;
    this.tvAuthPeople = tvAuthPeople;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationCenterNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a tree that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationCenterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; attachToParent is applied below with
    // addView, and parent must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.activity_authentication_center_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationCenterNormalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // Each lookup overwrites id before it runs, so after a break id names the view that was
    // missing rather than one found earlier.
    missingId: {
      id = R.id.auth_top;
      View authTop = ViewBindings.findChildViewById(rootView, id);
      if (authTop == null) {
        break missingId;
      }
      // Binding the header before the next lookup means a header missing its own children is
      // reported before rl_auth_card is even searched.
      IncludeOneTitleHeadNormalBinding binding_authTop = IncludeOneTitleHeadNormalBinding.bind(authTop);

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

      id = R.id.rl_phone_num;
      RelativeLayout rlPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNum == null) {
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

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // The constructor takes three TextViews in a row, so their order here must match the
      // parameter order; swapping two would compile and silently mislabel the fields.
      return new ActivityAuthenticationCenterNormalBinding((RelativeLayout) rootView,
          binding_authTop, rlAuthCard, rlAuthPeople, rlPhoneNum, tvAuthCard, tvAuthPeople,
          tvPhoneNum);
    }
    // id is always assigned here, because every break follows an assignment; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
