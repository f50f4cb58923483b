/*
 * Wraps the item_my_analysis_normal layout, whose root is a LinearLayout holding five TextViews,
 * behind typed final fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each TextView by id, stops at the first one that is absent, and either builds the
 * instance or throws an exception naming that id. The class only holds references and sets no text
 * itself.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ItemMyAnalysisNormalBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; the cast in bind makes it a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemData;

  @NonNull
  public final TextView itemProfitJinBi;

  @NonNull
  public final TextView itemProfitText;

  @NonNull
  public final TextView itemProfitVideo;

  @NonNull
  public final TextView itemProfitVoice;

  private ItemMyAnalysisNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView itemData,
      @NonNull TextView itemProfitJinBi, @NonNull TextView itemProfitText,
      @NonNull TextView itemProfitVideo, @NonNull TextView itemProfitVoice) {
    this.rootView = rootView;
    this.itemData = itemData;
    this.itemProfitJinBi = itemProfitJinBi;
    this.itemProfitText = itemProfitText;
    this.itemProfitVideo = itemProfitVideo;
    this.itemProfitVoice = itemProfitVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAnalysisNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, which leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAnalysisNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_my_analysis_normal, parent, false);
    // Passing true with a null parent calls addView on null, so a parent is required whenever
    // attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAnalysisNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; for example, if item_data is found but item_profitJinBi is not,
    // id equals R.id.item_profitJinBi at the break, and item_profitText onward is not searched.
    missingId: {
      id = R.id.item_data;
      TextView itemData = ViewBindings.findChildViewById(rootView, id);
      if (itemData == null) {
        break missingId;
      }

      id = R.id.item_profitJinBi;
      TextView itemProfitJinBi = ViewBindings.findChildViewById(rootView, id);
      if (itemProfitJinBi == null) {
        break missingId;
      }

      id = R.id.item_profitText;
      TextView itemProfitText = ViewBindings.findChildViewById(rootView, id);
      if (itemProfitText == null) {
        break missingId;
      }

      id = R.id.item_profitVideo;
      TextView itemProfitVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemProfitVideo == null) {
        break missingId;
      }

      id = R.id.item_profitVoice;
      TextView itemProfitVoice = ViewBindings.findChildViewById(rootView, id);
      if (itemProfitVoice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemMyAnalysisNormalBinding((LinearLayout) rootView, itemData, itemProfitJinBi,
          itemProfitText, itemProfitVideo, itemProfitVoice);
    }
    // The message carries the resource name of the single id that failed, not a list of every
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
