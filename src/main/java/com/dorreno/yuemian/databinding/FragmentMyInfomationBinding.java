/*
 * Gives typed access to the nine bound views of the fragment_my_infomation layout: three lists,
 * two icons, three labels and a tip view. The inflate overloads parse the layout and hand its root
 * to bind, and bind may also be called on a root inflated elsewhere. bind resolves the views in
 * field order, stops at the first one it cannot find and throws a NullPointerException naming it.
 * A returned instance therefore always holds all nine views.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for fragment_my_infomation, used by MyInformationFragment.
 */
public final class FragmentMyInfomationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPersonalAuth;

  @NonNull
  public final ImageView ivPersonalRealname;

  @NonNull
  public final RecyclerView personalCenterGiftRv;

  @NonNull
  public final RecyclerView personalCenterInfoRv;

  @NonNull
  public final RecyclerView personalCenterTagRv;

  /**
   * Typed as plain View, so callers must cast it before using methods of a subtype.
   */
  @NonNull
  public final View personalCenterTagTip;

  @NonNull
  public final TextView tvPersonalAuth;

  @NonNull
  public final TextView tvPersonalCenterGift;

  @NonNull
  public final TextView tvPersonalRealname;

  /**
   * Private. bind is its only caller and passes the views in field order, so adding a field means
   * changing both this signature and the call in bind.
   */
  private FragmentMyInfomationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPersonalAuth, @NonNull ImageView ivPersonalRealname,
      @NonNull RecyclerView personalCenterGiftRv, @NonNull RecyclerView personalCenterInfoRv,
      @NonNull RecyclerView personalCenterTagRv, @NonNull View personalCenterTagTip,
      @NonNull TextView tvPersonalAuth, @NonNull TextView tvPersonalCenterGift,
      @NonNull TextView tvPersonalRealname) {
    this.rootView = rootView;
    this.ivPersonalAuth = ivPersonalAuth;
    this.ivPersonalRealname = ivPersonalRealname;
    this.personalCenterGiftRv = personalCenterGiftRv;
    this.personalCenterInfoRv = personalCenterInfoRv;
    this.personalCenterTagRv = personalCenterTagRv;
    this.personalCenterTagTip = personalCenterTagTip;
    this.tvPersonalAuth = tvPersonalAuth;
    this.tvPersonalCenterGift = tvPersonalCenterGift;
    this.tvPersonalRealname = tvPersonalRealname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the layout root that bind needs.
    // Attachment is done by addView, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_my_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInfomationBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the failing
      // view. For example, if the first five views are found but personal_center_tag_tip is not,
      // id holds R.id.personal_center_tag_tip and the three label lookups are skipped.
      id = R.id.iv_personal_auth;
      ImageView ivPersonalAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalAuth == null) {
        break missingId;
      }

      id = R.id.iv_personal_realname;
      ImageView ivPersonalRealname = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalRealname == null) {
        break missingId;
      }

      id = R.id.personal_center_gift_rv;
      RecyclerView personalCenterGiftRv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterGiftRv == null) {
        break missingId;
      }

      id = R.id.personal_center_info_rv;
      RecyclerView personalCenterInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterInfoRv == null) {
        break missingId;
      }

      id = R.id.personal_center_tag_rv;
      RecyclerView personalCenterTagRv = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterTagRv == null) {
        break missingId;
      }

      id = R.id.personal_center_tag_tip;
      View personalCenterTagTip = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterTagTip == null) {
        break missingId;
      }

      id = R.id.tv_personal_auth;
      TextView tvPersonalAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAuth == null) {
        break missingId;
      }

      id = R.id.tv_personal_center_gift;
      TextView tvPersonalCenterGift = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCenterGift == null) {
        break missingId;
      }

      id = R.id.tv_personal_realname;
      TextView tvPersonalRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalRealname == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type throws a
      // ClassCastException even after all nine lookups have succeeded.
      return new FragmentMyInfomationBinding((LinearLayout) rootView, ivPersonalAuth,
          ivPersonalRealname, personalCenterGiftRv, personalCenterInfoRv, personalCenterTagRv,
          personalCenterTagTip, tvPersonalAuth, tvPersonalCenterGift, tvPersonalRealname);
    }
    // Converts the numeric id to its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
