/*
 * Binds fragment_score_cash, whose only tracked child is one RecyclerView. inflate creates the
 * view tree and calls bind, which fails with the id's name if the list is absent and otherwise
 * keeps the list next to the LinearLayout root.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Binding for fragment_score_cash, used by ScoreCashFragment.
 */
public final class FragmentScoreCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView scoreCashRv;

  private FragmentScoreCashBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView scoreCashRv) {
    this.rootView = rootView;
    this.scoreCashRv = scoreCashRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Built with no parent, so the root has no parent layout params until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root; attaching here would return
    // the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_score_cash, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreCashBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error below.
    int id;
    // With a single lookup, a break always leaves id as score_cash_rv.
    missingId: {
      id = R.id.score_cash_rv;
      RecyclerView scoreCashRv = ViewBindings.findChildViewById(rootView, id);
      if (scoreCashRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentScoreCashBinding((LinearLayout) rootView, scoreCashRv);
    }
    // getResourceName gives the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
