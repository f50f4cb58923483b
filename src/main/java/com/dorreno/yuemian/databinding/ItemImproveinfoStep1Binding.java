/*
 * Keeps typed references to the views of the item_improveinfo_step1 layout, whose root is a
 * ConstraintLayout holding eighteen required children. These include an AppCompatEditText, image
 * and text views, and several nested LinearLayout and RelativeLayout containers. The inflate
 * overloads create the tree and hand its root to bind, which searches for every child by id in a
 * fixed order and calls the private constructor only when all are present. Callers then use the
 * children as public final fields and the root through getRoot. A single missing child makes bind
 * throw a NullPointerException naming that resource, and no instance is created.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ItemImproveinfoStep1Binding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AppCompatEditText rather than a plain EditText, so the view at et_improve_name_input must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatEditText etImproveNameInput;

  @NonNull
  public final TextView femaleAvatarTip;

  @NonNull
  public final ImageView imgRandomNickname;

  @NonNull
  public final ImageView improveUserHead;

  @NonNull
  public final ImageView improveUserState;

  @NonNull
  public final ImageView ivImproveMan;

  @NonNull
  public final ImageView ivImproveWoman;

  /**
   * Holds a LinearLayout despite its field name. The layout's relativeLayout3 view must be a
   * LinearLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout relativeLayout3;

  /**
   * Unlike relativeLayout3, this one is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final LinearLayout rlImproveMan;

  @NonNull
  public final LinearLayout rlImproveWoman;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvImproveMan;

  @NonNull
  public final TextView tvImproveWoman;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNicknameTip;

  @NonNull
  public final TextView tvRandomNickname;

  @NonNull
  public final TextView tvSexTip;

  /**
   * Private; bind calls it only after all eighteen lookups succeeded, so each field refers to a
   * view in the inflated tree.
   */
  private ItemImproveinfoStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etImproveNameInput, @NonNull TextView femaleAvatarTip,
      @NonNull ImageView imgRandomNickname, @NonNull ImageView improveUserHead,
      @NonNull ImageView improveUserState, @NonNull ImageView ivImproveMan,
      @NonNull ImageView ivImproveWoman, @NonNull LinearLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull LinearLayout rlImproveMan,
      @NonNull LinearLayout rlImproveWoman, @NonNull TextView textView2,
      @NonNull TextView tvImproveMan, @NonNull TextView tvImproveWoman, @NonNull TextView tvNext,
      @NonNull TextView tvNicknameTip, @NonNull TextView tvRandomNickname,
      @NonNull TextView tvSexTip) {
    this.rootView = rootView;
    this.etImproveNameInput = etImproveNameInput;
    this.femaleAvatarTip = femaleAvatarTip;
    this.imgRandomNickname = imgRandomNickname;
    this.improveUserHead = improveUserHead;
    this.improveUserState = improveUserState;
    this.ivImproveMan = ivImproveMan;
    this.ivImproveWoman = ivImproveWoman;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.rlImproveMan = rlImproveMan;
    this.rlImproveWoman = rlImproveWoman;
    this.textView2 = textView2;
    this.tvImproveMan = tvImproveMan;
    this.tvImproveWoman = tvImproveWoman;
    this.tvNext = tvNext;
    this.tvNicknameTip = tvNicknameTip;
    this.tvRandomNickname = tvRandomNickname;
    this.tvSexTip = tvSexTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImproveinfoStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImproveinfoStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. attachToRoot is false so
    // the inflater returns the ConstraintLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.item_improveinfo_step1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The view is added before bind,
      // so a missing child is reported only after the root is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImproveinfoStep1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each null lookup breaks out of this labelled block with id left at that lookup's value, so
    // the code after it knows which view was absent.
    missingId: {
      id = R.id.et_improve_name_input;
      // findChildViewById is generic, so the result is cast to the variable's type. A view of
      // another class at this id throws ClassCastException instead of reaching the null check.
      AppCompatEditText etImproveNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etImproveNameInput == null) {
        break missingId;
      }

      id = R.id.female_avatar_tip;
      TextView femaleAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (femaleAvatarTip == null) {
        break missingId;
      }

      id = R.id.img_random_nickname;
      ImageView imgRandomNickname = ViewBindings.findChildViewById(rootView, id);
      if (imgRandomNickname == null) {
        break missingId;
      }

      id = R.id.improve_user_head;
      ImageView improveUserHead = ViewBindings.findChildViewById(rootView, id);
      if (improveUserHead == null) {
        break missingId;
      }

      id = R.id.improve_user_state;
      ImageView improveUserState = ViewBindings.findChildViewById(rootView, id);
      if (improveUserState == null) {
        break missingId;
      }

      id = R.id.iv_improve_man;
      ImageView ivImproveMan = ViewBindings.findChildViewById(rootView, id);
      if (ivImproveMan == null) {
        break missingId;
      }

      id = R.id.iv_improve_woman;
      ImageView ivImproveWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivImproveWoman == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      LinearLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.rl_improve_man;
      LinearLayout rlImproveMan = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveMan == null) {
        break missingId;
      }

      id = R.id.rl_improve_woman;
      LinearLayout rlImproveWoman = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveWoman == null) {
        break missingId;
      }

      // textView2 is required like the other views; a layout without that id fails here even if
      // all later ids exist.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_improve_man;
      TextView tvImproveMan = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveMan == null) {
        break missingId;
      }

      id = R.id.tv_improve_woman;
      TextView tvImproveWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveWoman == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_nickname_tip;
      TextView tvNicknameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTip == null) {
        break missingId;
      }

      id = R.id.tv_random_nickname;
      TextView tvRandomNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex_tip;
      TextView tvSexTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTip == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout's root is not a ConstraintLayout; the
      // other arguments are already typed by their lookups.
      return new ItemImproveinfoStep1Binding((ConstraintLayout) rootView, etImproveNameInput,
          femaleAvatarTip, imgRandomNickname, improveUserHead, improveUserState, ivImproveMan,
          ivImproveWoman, relativeLayout3, relativeLayout4, rlImproveMan, rlImproveWoman, textView2,
          tvImproveMan, tvImproveWoman, tvNext, tvNicknameTip, tvRandomNickname, tvSexTip);
    }
    // Resolves the integer id to its full resource name; for example, an absent tv_next yields a
    // name ending in id/tv_next in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
