/*
 * Binds the activity_select_city layout, which holds three RecyclerViews plus a complete label, a
 * return container, a label and a RelativeLayout named selectedCityRc. inflate builds the tree and
 * passes its root to bind. bind looks up the seven children by id, in order, and builds the
 * instance through the private constructor. Any absent view makes bind throw, so no instance
 * exists with a null field.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivitySelectCityBinding implements ViewBinding {
  /**
   * This is the root given to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView selectCityComplete;

  @NonNull
  public final RecyclerView selectCityRc;

  @NonNull
  public final RecyclerView selectCityRc2;

  @NonNull
  public final RecyclerView selectCityRc3;

  @NonNull
  public final RelativeLayout selectCityReturn;

  @NonNull
  public final TextView selectCityThree;

  /**
   * Despite the Rc suffix shared with the list fields, this field is a RelativeLayout, and bind
   * looks it up with that type.
   */
  @NonNull
  public final RelativeLayout selectedCityRc;

  /**
   * The constructor is reachable only from bind, after every argument has passed its null check.
   */
  private ActivitySelectCityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView selectCityComplete, @NonNull RecyclerView selectCityRc,
      @NonNull RecyclerView selectCityRc2, @NonNull RecyclerView selectCityRc3,
      @NonNull RelativeLayout selectCityReturn, @NonNull TextView selectCityThree,
      @NonNull RelativeLayout selectedCityRc) {
    this.rootView = rootView;
    this.selectCityComplete = selectCityComplete;
    this.selectCityRc = selectCityRc;
    this.selectCityRc2 = selectCityRc2;
    this.selectCityRc3 = selectCityRc3;
    this.selectCityReturn = selectCityReturn;
    this.selectCityThree = selectCityThree;
    this.selectedCityRc = selectedCityRc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent supplies layout params,
    // and addView below performs the attach, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run top to bottom, so with both select_city_complete and select_city_rc3 absent,
      // the message names select_city_complete.
      id = R.id.select_city_complete;
      TextView selectCityComplete = ViewBindings.findChildViewById(rootView, id);
      if (selectCityComplete == null) {
        break missingId;
      }

      id = R.id.select_city_rc;
      RecyclerView selectCityRc = ViewBindings.findChildViewById(rootView, id);
      if (selectCityRc == null) {
        break missingId;
      }

      id = R.id.select_city_rc2;
      RecyclerView selectCityRc2 = ViewBindings.findChildViewById(rootView, id);
      if (selectCityRc2 == null) {
        break missingId;
      }

      id = R.id.select_city_rc3;
      RecyclerView selectCityRc3 = ViewBindings.findChildViewById(rootView, id);
      if (selectCityRc3 == null) {
        break missingId;
      }

      id = R.id.select_city_return;
      RelativeLayout selectCityReturn = ViewBindings.findChildViewById(rootView, id);
      if (selectCityReturn == null) {
        break missingId;
      }

      id = R.id.select_city_three;
      TextView selectCityThree = ViewBindings.findChildViewById(rootView, id);
      if (selectCityThree == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds is the constructor call below reached.
      id = R.id.selected_city_rc;
      RelativeLayout selectedCityRc = ViewBindings.findChildViewById(rootView, id);
      if (selectedCityRc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. Otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new ActivitySelectCityBinding((RelativeLayout) rootView, selectCityComplete,
          selectCityRc, selectCityRc2, selectCityRc3, selectCityReturn, selectCityThree,
          selectedCityRc);
    }
    // id holds whichever lookup failed last before the break, and its resource name becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
