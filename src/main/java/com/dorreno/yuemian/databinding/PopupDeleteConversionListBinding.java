/*
 * Wraps the inflated popup_delete_conversion_list layout: a RelativeLayout root whose CardView and
 * two TextViews are exposed through final fields. inflate always inflates detached and attaches to
 * the parent only on request, then calls bind. bind resolves the three children by id in order and
 * either returns the binding or throws, naming the first missing id.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class PopupDeleteConversionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView llDiscoverSelect;

  @NonNull
  public final TextView messageDeleteConList;

  @NonNull
  public final TextView messageTopList;

  private PopupDeleteConversionListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView llDiscoverSelect, @NonNull TextView messageDeleteConList,
      @NonNull TextView messageTopList) {
    this.rootView = rootView;
    this.llDiscoverSelect = llDiscoverSelect;
    this.messageDeleteConList = messageDeleteConList;
    this.messageTopList = messageTopList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeleteConversionListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeleteConversionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root, and addView does the
    // attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_delete_conversion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeleteConversionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id at the lookup that failed. For example, if message_top_list is missing
    // after the other two were found, its resource name goes into the exception.
    missingId: {
      id = R.id.ll_discover_select;
      CardView llDiscoverSelect = ViewBindings.findChildViewById(rootView, id);
      if (llDiscoverSelect == null) {
        break missingId;
      }

      id = R.id.message_delete_con_list;
      TextView messageDeleteConList = ViewBindings.findChildViewById(rootView, id);
      if (messageDeleteConList == null) {
        break missingId;
      }

      id = R.id.message_top_list;
      TextView messageTopList = ViewBindings.findChildViewById(rootView, id);
      if (messageTopList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PopupDeleteConversionListBinding((RelativeLayout) rootView, llDiscoverSelect,
          messageDeleteConList, messageTopList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
