/*
 * Wraps the item_my_profit_normal layout, a LinearLayout root with six TextViews, behind typed
 * final fields. Inflating goes through bind, which resolves the TextViews by id one after another.
 * bind returns a binding only when every view is present; otherwise it throws with the name of the
 * first absent id. Several ids here are the same constants used by ItemMyAnalysisNormalBinding,
 * which works because each lookup is confined to the tree under the given root.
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

public final class ItemMyProfitNormalBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAllProfit;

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

  private ItemMyProfitNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAllProfit,
      @NonNull TextView itemData, @NonNull TextView itemProfitJinBi,
      @NonNull TextView itemProfitText, @NonNull TextView itemProfitVideo,
      @NonNull TextView itemProfitVoice) {
    this.rootView = rootView;
    this.itemAllProfit = itemAllProfit;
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
  public static ItemMyProfitNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds the returned root wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProfitNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A literal false keeps the inflater from attaching; the parent, if given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_my_profit_normal, parent, false);
    // parent must be non-null when this flag is true, because addView is invoked on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyProfitNormalBinding bind(@NonNull View rootView) {
    int id;
    // item_allProfit is checked first; if it is missing, id is R.id.item_allProfit at the break
    // and none of the other five ids are looked up.
    missingId: {
      id = R.id.item_allProfit;
      TextView itemAllProfit = ViewBindings.findChildViewById(rootView, id);
      if (itemAllProfit == null) {
        break missingId;
      }

      // R.id.item_data here is the same constant ItemMyAnalysisNormalBinding uses, but it only
      // matches views beneath this rootView.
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

      // Reached only when all six lookups succeed; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ItemMyProfitNormalBinding((LinearLayout) rootView, itemAllProfit, itemData,
          itemProfitJinBi, itemProfitText, itemProfitVideo, itemProfitVoice);
    }
    // Builds the error from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
