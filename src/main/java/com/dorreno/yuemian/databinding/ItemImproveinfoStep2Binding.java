/*
 * Gives typed access to the views of the item_improveinfo_step2 layout. Both inflate overloads
 * build the tree from that layout and pass its root to bind. bind looks up nine child views by id
 * in a fixed order and passes them, with the root, to the private constructor. Fields are final
 * and set once, so each instance stays tied to one inflated tree.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Every instance comes from bind, either directly or through inflate. All nine view fields are
 * therefore non-null, because bind throws before construction if any lookup fails.
 */
public final class ItemImproveinfoStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView etImproveCity;

  @NonNull
  public final AppCompatEditText etImproveInvoteCode;

  @NonNull
  public final AppCompatEditText etImproveWechatNo;

  @NonNull
  public final TextView femaleWechatNoTip;

  @NonNull
  public final AppCompatTextView rlImproveAge;

  @NonNull
  public final TextView rlImproveBtn;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvImproveAge;

  private ItemImproveinfoStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView etImproveCity, @NonNull AppCompatEditText etImproveInvoteCode,
      @NonNull AppCompatEditText etImproveWechatNo, @NonNull TextView femaleWechatNoTip,
      @NonNull AppCompatTextView rlImproveAge, @NonNull TextView rlImproveBtn,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvImproveAge) {
    this.rootView = rootView;
    this.etImproveCity = etImproveCity;
    this.etImproveInvoteCode = etImproveInvoteCode;
    this.etImproveWechatNo = etImproveWechatNo;
    this.femaleWechatNoTip = femaleWechatNoTip;
    this.rlImproveAge = rlImproveAge;
    this.rlImproveBtn = rlImproveBtn;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvImproveAge = tvImproveAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemImproveinfoStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImproveinfoStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params for the
    // root. inflate then returns the layout's own root rather than the parent, and attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.item_improveinfo_step2, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also serves views inflated elsewhere, such as a recycled item. The root must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException once every lookup has
   * passed.
   */
  @NonNull
  public static ItemImproveinfoStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out past the return to the throw below; only a full set of nine
    // views reaches the constructor.
    missingId: {
      id = R.id.et_improve_city;
      AppCompatTextView etImproveCity = ViewBindings.findChildViewById(rootView, id);
      if (etImproveCity == null) {
        break missingId;
      }

      id = R.id.et_improve_invote_code;
      AppCompatEditText etImproveInvoteCode = ViewBindings.findChildViewById(rootView, id);
      if (etImproveInvoteCode == null) {
        break missingId;
      }

      id = R.id.et_improve_wechat_no;
      AppCompatEditText etImproveWechatNo = ViewBindings.findChildViewById(rootView, id);
      if (etImproveWechatNo == null) {
        break missingId;
      }

      id = R.id.female_wechat_no_tip;
      TextView femaleWechatNoTip = ViewBindings.findChildViewById(rootView, id);
      if (femaleWechatNoTip == null) {
        break missingId;
      }

      id = R.id.rl_improve_age;
      AppCompatTextView rlImproveAge = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveAge == null) {
        break missingId;
      }

      id = R.id.rl_improve_btn;
      TextView rlImproveBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveBtn == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_improve_age;
      TextView tvImproveAge = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveAge == null) {
        break missingId;
      }

      return new ItemImproveinfoStep2Binding((ConstraintLayout) rootView, etImproveCity,
          etImproveInvoteCode, etImproveWechatNo, femaleWechatNoTip, rlImproveAge, rlImproveBtn,
          textView3, textView4, tvImproveAge);
    }
    // id still holds the failing lookup's value. If the first two views are found and
    // et_improve_wechat_no is not, the message names that id and the later six are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
