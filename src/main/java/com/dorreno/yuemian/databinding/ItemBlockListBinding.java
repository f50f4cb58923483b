/*
 * Binds the item_block_list layout, a RelativeLayout root with two TextViews (item_block_cancel
 * and item_block_name) and a CircleImageView (item_block_head). Both inflate methods create the
 * tree and forward it to bind, which finds the three children once and keeps them in final fields.
 * bind can also wrap a view inflated elsewhere. An instance is built only after all three lookups
 * succeed, so callers never see a null field.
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

public final class ItemBlockListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemBlockCancel;

  @NonNull
  public final CircleImageView itemBlockHead;

  @NonNull
  public final TextView itemBlockName;

  private ItemBlockListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemBlockCancel, @NonNull CircleImageView itemBlockHead,
      @NonNull TextView itemBlockName) {
    this.rootView = rootView;
    this.itemBlockCancel = itemBlockCancel;
    this.itemBlockHead = itemBlockHead;
    this.itemBlockName = itemBlockName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached and its own layout attributes
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching happens in the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order is item_block_cancel, item_block_head, then item_block_name; for example, a layout
    // lacking both head and name reports item_block_head, because the break happens there.
    missingId: {
      id = R.id.item_block_cancel;
      TextView itemBlockCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockCancel == null) {
        break missingId;
      }

      id = R.id.item_block_head;
      CircleImageView itemBlockHead = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockHead == null) {
        break missingId;
      }

      id = R.id.item_block_name;
      TextView itemBlockName = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, after all three
      // children were already found.
      return new ItemBlockListBinding((RelativeLayout) rootView, itemBlockCancel, itemBlockHead,
          itemBlockName);
    }
    // id holds the ID assigned just before the failed lookup, and getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
