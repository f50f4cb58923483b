/*
 * Builds a typed view holder for the activity_charges_norm layout: a RelativeLayout root holding
 * an included title header and three price text views. inflate creates the view tree from the
 * layout resource and passes it to bind. bind resolves the four children in field order and fails
 * fast on the first absent one. The returned object only hands back the references it was given,
 * with getRoot giving back the root view.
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

public final class ActivityChargesNormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeOneTitleHeadBinding chargerNormTop;

  @NonNull
  public final TextView tvPriceMsg;

  @NonNull
  public final TextView tvPriceVideo;

  @NonNull
  public final TextView tvPriceVoice;

  private ActivityChargesNormBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadBinding chargerNormTop, @NonNull TextView tvPriceMsg,
      @NonNull TextView tvPriceVideo, @NonNull TextView tvPriceVoice) {
    this.rootView = rootView;
    this.chargerNormTop = chargerNormTop;
    this.tvPriceMsg = tvPriceMsg;
    this.tvPriceVideo = tvPriceVideo;
    this.tvPriceVoice = tvPriceVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargesNormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargesNormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charges_norm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargesNormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after breaking out.
    int id;
    missingId: {
      id = R.id.charger_norm_top;
      View chargerNormTop = ViewBindings.findChildViewById(rootView, id);
      if (chargerNormTop == null) {
        break missingId;
      }
      // Only the include's root id is checked here; its inner views are left to
      // IncludeOneTitleHeadBinding.bind.
      IncludeOneTitleHeadBinding binding_chargerNormTop = IncludeOneTitleHeadBinding.bind(chargerNormTop);

      id = R.id.tv_price_msg;
      TextView tvPriceMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMsg == null) {
        break missingId;
      }

      // Checks run in field order, so if tv_price_video and tv_price_voice were both missing, the
      // error would name tv_price_video.
      id = R.id.tv_price_video;
      TextView tvPriceVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceVideo == null) {
        break missingId;
      }

      id = R.id.tv_price_voice;
      TextView tvPriceVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceVoice == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, not the
      // missing-view error.
      return new ActivityChargesNormBinding((RelativeLayout) rootView, binding_chargerNormTop,
          tvPriceMsg, tvPriceVideo, tvPriceVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
