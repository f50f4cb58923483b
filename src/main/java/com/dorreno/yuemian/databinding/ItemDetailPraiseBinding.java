/*
 * Maps the item_detail_praise layout, a row with a head image, a name and a time, onto three typed
 * fields and its RelativeLayout root. Callers inflate through either overload or pass an existing
 * root to bind; both paths end in bind, which finds the three children in order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ItemDetailPraiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemPraiseHead;

  @NonNull
  public final TextView itemPraiseName;

  @NonNull
  public final TextView itemPraiseTime;

  private ItemDetailPraiseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemPraiseHead, @NonNull TextView itemPraiseName,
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
  public static ItemDetailPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while not attaching lets the root pick up layout params for
    // that parent; the addView that follows does the attaching, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPraiseBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.item_praise_head;
      ImageView itemPraiseHead = ViewBindings.findChildViewById(rootView, id);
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

      // The root's type is not checked until this cast, so a root of another ViewGroup type throws
      // ClassCastException only after the three lookups pass.
      return new ItemDetailPraiseBinding((RelativeLayout) rootView, itemPraiseHead, itemPraiseName,
          itemPraiseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
