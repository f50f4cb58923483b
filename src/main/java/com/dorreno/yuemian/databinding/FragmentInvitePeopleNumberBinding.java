/*
 * Wraps the fragment_invite_people_number layout, with typed references to its root LinearLayout,
 * a RecyclerView, a SmartRefreshLayout, a generic View and two TextViews. Instances come only from
 * bind, reached directly or through an inflate overload. bind resolves the five ids in a fixed
 * order and throws when one is missing; otherwise it passes all of them to the private
 * constructor.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_invite_people_number, used by InvitePeopleNumberFragment.
 */
public final class FragmentInvitePeopleNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView numberListRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Declared as View, so the lookup accepts any view type under tl_not_data.
   */
  @NonNull
  public final View tlNotData;

  @NonNull
  public final TextView tvTodayNumber;

  @NonNull
  public final TextView tvTotalNumber;

  private FragmentInvitePeopleNumberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView numberListRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View tlNotData, @NonNull TextView tvTodayNumber, @NonNull TextView tvTotalNumber) {
    this.rootView = rootView;
    this.numberListRv = numberListRv;
    this.refreshLayout = refreshLayout;
    this.tlNotData = tlNotData;
    this.tvTodayNumber = tvTodayNumber;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitePeopleNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitePeopleNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the bound view is the inflated root; a non-null parent
    // still informs its layout params.
    View root = inflater.inflate(R.layout.fragment_invite_people_number, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitePeopleNumberBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // A failed lookup breaks here with id holding its id. For example, with tv_today_number
    // absent, the first three checks pass and id names tv_today_number.
    missingId: {
      id = R.id.number_list_rv;
      RecyclerView numberListRv = ViewBindings.findChildViewById(rootView, id);
      if (numberListRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tl_not_data;
      View tlNotData = ViewBindings.findChildViewById(rootView, id);
      if (tlNotData == null) {
        break missingId;
      }

      id = R.id.tv_today_number;
      TextView tvTodayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new FragmentInvitePeopleNumberBinding((LinearLayout) rootView, numberListRv,
          refreshLayout, tlNotData, tvTodayNumber, tvTotalNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
