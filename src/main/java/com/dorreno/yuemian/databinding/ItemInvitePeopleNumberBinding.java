/*
 * Gives typed access to the item_invite_people_number layout: a CircleImageView and two text views
 * under a RelativeLayout root. inflate builds the tree from that layout and passes its root to
 * bind. bind looks the three children up by id in the order head, name, time and stores them in
 * final fields. The first one that is absent stops the process with a NullPointerException naming
 * its id.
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

public final class ItemInvitePeopleNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView itemNumberHead;

  @NonNull
  public final TextView itemNumberName;

  @NonNull
  public final TextView itemNumberTime;

  private ItemInvitePeopleNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView itemNumberHead, @NonNull TextView itemNumberName,
      @NonNull TextView itemNumberTime) {
    this.rootView = rootView;
    this.itemNumberHead = itemNumberHead;
    this.itemNumberName = itemNumberName;
    this.itemNumberTime = itemNumberTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitePeopleNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the returned view is the layout's root.
   * attachToParent then adds it to parent, which must be non-null in that case.
   */
  @NonNull
  public static ItemInvitePeopleNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_people_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitePeopleNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_number_head;
      // The lookup is generic, so a view of a different type under item_number_head fails with
      // ClassCastException at this assignment rather than returning null.
      CircleImageView itemNumberHead = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberHead == null) {
        break missingId;
      }

      id = R.id.item_number_name;
      TextView itemNumberName = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberName == null) {
        break missingId;
      }

      id = R.id.item_number_time;
      TextView itemNumberTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberTime == null) {
        break missingId;
      }

      return new ItemInvitePeopleNumberBinding((RelativeLayout) rootView, itemNumberHead,
          itemNumberName, itemNumberTime);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
