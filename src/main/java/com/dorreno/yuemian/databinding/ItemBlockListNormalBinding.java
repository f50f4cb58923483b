/*
 * Binds the item_block_list_normal layout to the same three fields, with the same types and the
 * same lookup order, as ItemBlockListBinding. Those fields are the TextViews item_block_cancel and
 * item_block_name and the CircleImageView item_block_head under a RelativeLayout root. The inflate
 * methods build the tree and pass it to bind, which resolves each child once and throws
 * NullPointerException naming the first absent one. Only a fully resolved binding is ever
 * returned.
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

public final class ItemBlockListNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemBlockCancel;

  @NonNull
  public final CircleImageView itemBlockHead;

  @NonNull
  public final TextView itemBlockName;

  private ItemBlockListNormalBinding(@NonNull RelativeLayout rootView,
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
  public static ItemBlockListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller gets a detached root
    // that it must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps attaching in the addView call below; setting the
    // flag true without a parent fails at that call.
    View root = inflater.inflate(R.layout.item_block_list_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockListNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // item_block_cancel is tried first; if the layout lacked only item_block_name, the first two
    // lookups succeed and the error names item_block_name.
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

      // The cast requires a RelativeLayout root; another root type throws ClassCastException even
      // when all three children exist.
      return new ItemBlockListNormalBinding((RelativeLayout) rootView, itemBlockCancel,
          itemBlockHead, itemBlockName);
    }
    // Only a break leads here, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
