/*
 * Binds the item_detail_praise_normal layout, a praise row with a circular head image, a name and
 * a time, to three typed fields and the RelativeLayout root. It matches the plain praise binding
 * in ids and flow, except that the head is typed as the custom CircleImageView. inflate creates
 * the row and hands it to bind; bind resolves the children in order and returns a binding only
 * when all three are present.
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
import com.dorreno.yuemian.profile.widget.CircleImageView;

public final class ItemDetailPraiseNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView itemPraiseHead;

  @NonNull
  public final TextView itemPraiseName;

  @NonNull
  public final TextView itemPraiseTime;

  private ItemDetailPraiseNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView itemPraiseHead, @NonNull TextView itemPraiseName,
      @NonNull TextView itemPraiseTime) {
    this.rootView = rootView;
    this.itemPraiseHead = itemPraiseHead;
    this.itemPraiseName = itemPraiseName;
    this.itemPraiseTime = itemPraiseTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPraiseNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach, so the row comes back detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailPraiseNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_praise_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPraiseNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.item_praise_head;
      // The lookup's result is cast to CircleImageView on assignment, so an item_praise_head of
      // another view class throws ClassCastException instead of reaching the missing-id path.
      CircleImageView itemPraiseHead = ViewBindings.findChildViewById(rootView, id);
      if (itemPraiseHead == null) {
        break missingId;
      }

      id = R.id.item_praise_name;
      TextView itemPraiseName = ViewBindings.findChildViewById(rootView, id);
      if (itemPraiseName == null) {
        break missingId;
      }

      id = R.id.item_praise_time;
      TextView itemPraiseTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPraiseTime == null) {
        break missingId;
      }

      return new ItemDetailPraiseNormalBinding((RelativeLayout) rootView, itemPraiseHead,
          itemPraiseName, itemPraiseTime);
    }
    // id names the failing lookup, for example item_praise_time when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
