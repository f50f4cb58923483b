/*
 * Binds the activity_real_name_auth_normal layout: a LinearLayout root with an ImageView, a
 * FrameLayout, two EditText inputs, a header include bound through
 * IncludeOneTitleHeadNormalBinding, a Button and a tip TextView. inflate builds the tree and
 * passes it to bind, which looks up seven ids in order. bind calls the private constructor only
 * when all of them are present; the first absent id is reported in a NullPointerException.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityRealNameAuthNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCard;

  @NonNull
  public final FrameLayout idCardContainer;

  /**
   * The inputs are typed EditText, unlike the TextView fields in ActivityRealNameAuthBinding. The
   * views at name_input and number_input must therefore be EditTexts or subclasses, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText numberInput;

  /**
   * Uses the Normal header binding type. The view at real_name_top is passed to that type's bind,
   * and this field gives access to the header's children.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding realNameTop;

  @NonNull
  public final Button rlNameBtn;

  @NonNull
  public final TextView uploadIdCardTip;

  /**
   * Private and called only from bind after every lookup has succeeded, so each stored view is
   * non-null.
   */
  private ActivityRealNameAuthNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idCard, @NonNull FrameLayout idCardContainer,
      @NonNull EditText nameInput, @NonNull EditText numberInput,
      @NonNull IncludeOneTitleHeadNormalBinding realNameTop, @NonNull Button rlNameBtn,
      @NonNull TextView uploadIdCardTip) {
    this.rootView = rootView;
    this.idCard = idCard;
    this.idCardContainer = idCardContainer;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.realNameTop = realNameTop;
    this.rlNameBtn = rlNameBtn;
    this.uploadIdCardTip = uploadIdCardTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; with a null parent, the root's layout_* attributes yield no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view as the layout root, so bind receives the right view;
    // attachToParent adds it afterward.
    View root = inflater.inflate(R.layout.activity_real_name_auth_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.id_card;
      ImageView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.id_card_container;
      FrameLayout idCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (idCardContainer == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.number_input;
      EditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.real_name_top;
      // Found as a plain View because only its binding needs the children. A null here breaks out
      // before the header binding is created.
      View realNameTop = ViewBindings.findChildViewById(rootView, id);
      if (realNameTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadNormalBinding binding_realNameTop = IncludeOneTitleHeadNormalBinding.bind(realNameTop);

      id = R.id.rl_name_btn;
      Button rlNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlNameBtn == null) {
        break missingId;
      }

      id = R.id.upload_id_card_tip;
      TextView uploadIdCardTip = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdCardTip == null) {
        break missingId;
      }

      // Casting to LinearLayout happens only after all seven ids are found; a root of another type
      // throws ClassCastException.
      return new ActivityRealNameAuthNormalBinding((LinearLayout) rootView, idCard, idCardContainer,
          nameInput, numberInput, binding_realNameTop, rlNameBtn, uploadIdCardTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
