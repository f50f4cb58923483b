/*
 * Keeps typed references to the views of the item_home_user_vip layout, a RelativeLayout row with
 * ten required children. The inflate overloads create the tree and pass its root to bind. Bind
 * finds each child by id in a fixed order and builds the instance through the private constructor
 * only when every lookup returns a view. Callers then read the children as public final fields and
 * the root through getRoot. A missing child ends bind with a NullPointerException naming its
 * resource.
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

public final class ItemHomeUserVipBinding implements ViewBinding {
  /**
   * Private; getRoot is the only accessor and returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain ImageView here, so any ImageView subclass placed at home_user_head passes the lookup.
   */
  @NonNull
  public final ImageView homeUserHead;

  @NonNull
  public final TextView homeUserName;

  @NonNull
  public final TextView homeUserSign;

  @NonNull
  public final TextView homeUserSplicing;

  @NonNull
  public final ImageView ivHomeUserHellomsg;

  @NonNull
  public final ImageView ivHomeUserName;

  @NonNull
  public final ImageView ivHomeUserReality;

  @NonNull
  public final ImageView ivHomeUserVip;

  /**
   * A RelativeLayout child found by rl_home_user_hellomsg. It is distinct from rootView, which is
   * cast separately in bind.
   */
  @NonNull
  public final RelativeLayout rlHomeUserHellomsg;

  @NonNull
  public final TextView tvHomeUserHellomsg;

  /**
   * Reached only from bind once all ten lookups succeeded, so each field is non-null for the
   * object's lifetime.
   */
  private ItemHomeUserVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeUserHead, @NonNull TextView homeUserName,
      @NonNull TextView homeUserSign, @NonNull TextView homeUserSplicing,
      @NonNull ImageView ivHomeUserHellomsg, @NonNull ImageView ivHomeUserName,
      @NonNull ImageView ivHomeUserReality, @NonNull ImageView ivHomeUserVip,
      @NonNull RelativeLayout rlHomeUserHellomsg, @NonNull TextView tvHomeUserHellomsg) {
    this.rootView = rootView;
    this.homeUserHead = homeUserHead;
    this.homeUserName = homeUserName;
    this.homeUserSign = homeUserSign;
    this.homeUserSplicing = homeUserSplicing;
    this.ivHomeUserHellomsg = ivHomeUserHellomsg;
    this.ivHomeUserName = ivHomeUserName;
    this.ivHomeUserReality = ivHomeUserReality;
    this.ivHomeUserVip = ivHomeUserVip;
    this.rlHomeUserHellomsg = rlHomeUserHellomsg;
    this.tvHomeUserHellomsg = tvHomeUserHellomsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUserVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUserVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. attachToRoot false keeps the
    // return value the inflated root, and adding to the parent is done below only on request.
    View root = inflater.inflate(R.layout.item_home_user_vip, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUserVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this block and skips the return. Id then holds the last
    // assigned value, which is the id that was not found.
    missingId: {
      id = R.id.home_user_head;
      ImageView homeUserHead = ViewBindings.findChildViewById(rootView, id);
      if (homeUserHead == null) {
        break missingId;
      }

      id = R.id.home_user_name;
      TextView homeUserName = ViewBindings.findChildViewById(rootView, id);
      if (homeUserName == null) {
        break missingId;
      }

      id = R.id.home_user_sign;
      TextView homeUserSign = ViewBindings.findChildViewById(rootView, id);
      if (homeUserSign == null) {
        break missingId;
      }

      id = R.id.home_user_splicing;
      TextView homeUserSplicing = ViewBindings.findChildViewById(rootView, id);
      if (homeUserSplicing == null) {
        break missingId;
      }

      id = R.id.iv_home_user_hellomsg;
      ImageView ivHomeUserHellomsg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserHellomsg == null) {
        break missingId;
      }

      id = R.id.iv_home_user_name;
      ImageView ivHomeUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserName == null) {
        break missingId;
      }

      id = R.id.iv_home_user_reality;
      ImageView ivHomeUserReality = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserReality == null) {
        break missingId;
      }

      id = R.id.iv_home_user_vip;
      ImageView ivHomeUserVip = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserVip == null) {
        break missingId;
      }

      id = R.id.rl_home_user_hellomsg;
      RelativeLayout rlHomeUserHellomsg = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeUserHellomsg == null) {
        break missingId;
      }

      id = R.id.tv_home_user_hellomsg;
      TextView tvHomeUserHellomsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeUserHellomsg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ItemHomeUserVipBinding((RelativeLayout) rootView, homeUserHead, homeUserName,
          homeUserSign, homeUserSplicing, ivHomeUserHellomsg, ivHomeUserName, ivHomeUserReality,
          ivHomeUserVip, rlHomeUserHellomsg, tvHomeUserHellomsg);
    }
    // getResourceName converts the integer id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
