/*
 * Binds the views of the personal-center screen layout to typed, final fields so callers reach
 * each view without their own lookups. The entry point is either inflate, which inflates the
 * layout and optionally attaches it to a parent, or bind, which takes an already-inflated root.
 * bind finds every required view by id among the root's descendants and hands them all to the
 * private constructor. If any one lookup fails, no binding is built and a NullPointerException
 * naming the first missing id is thrown. Once built, the object only holds references and does no
 * further lookups.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.profile.widget.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPersonalCenterNormalBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; typed RelativeLayout because bind casts the
   * inflated root to that class.
   */
  private final RelativeLayout rootView;

  /**
   * The field shares its name with its type, so inside this class a bare NestedScrollView in an
   * expression means this field (or the matching local in bind), not the class; static members of
   * the class would need its fully qualified name here.
   */
  public final NestedScrollView NestedScrollView;

  public final AppBarLayout appBarLayout1;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final CircleImageView imgHeadSmall;

  public final ImageView imgOnline;

  public final ImageView imgPraise;

  public final ImageView ivCharmLogo;

  public final CircleImageView ivPersonalHead;

  public final ImageView ivPersonalHeadBig;

  public final ImageView ivPersonalVoice;

  public final ImageView ivWealthLogo;

  public final LinearLayout lineOnline;

  public final LinearLayout linePraise;

  public final LinearLayout llLeve;

  public final LinearLayout llPersonalCall;

  public final LinearLayout llPersonalChat;

  public final ViewPager myAtlasVp2;

  public final ImageView oneTitleReturn;

  public final ImageView personalCenterBianji;

  public final ImageView personalCenterMore;

  public final RelativeLayout rlCharm;

  public final LinearLayout rlPersonalBottom;

  public final LinearLayout rlPersonalVoice;

  public final RelativeLayout rlTitle;

  public final RelativeLayout rlWealth;

  public final Toolbar toolbar;

  public final TextView tvCharmTitle;

  public final TextView tvCityDistance;

  public final TextView tvId;

  public final TextView tvName;

  public final TextView tvOneTitle;

  public final TextView tvPersonalDistance;

  public final TextView tvPersonalVoice;

  public final TextView tvPraiseNum;

  public final TextView tvSign;

  public final TextView tvWealthTitle;

  public final MagicIndicator userAtlasTab;

  public final View view;

  /**
   * Private so that bind is the only way in, and bind calls this only after every lookup returned
   * non-null, so no public field of a built binding is ever null.
   */
  private ActivityPersonalCenterNormalBinding(RelativeLayout rootView,
      NestedScrollView NestedScrollView, AppBarLayout appBarLayout1,
      CollapsingToolbarLayout collapsingToolbarLayout, CircleImageView imgHeadSmall,
      ImageView imgOnline, ImageView imgPraise, ImageView ivCharmLogo,
      CircleImageView ivPersonalHead, ImageView ivPersonalHeadBig, ImageView ivPersonalVoice,
      ImageView ivWealthLogo, LinearLayout lineOnline, LinearLayout linePraise, LinearLayout llLeve,
      LinearLayout llPersonalCall, LinearLayout llPersonalChat, ViewPager myAtlasVp2,
      ImageView oneTitleReturn, ImageView personalCenterBianji, ImageView personalCenterMore,
      RelativeLayout rlCharm, LinearLayout rlPersonalBottom, LinearLayout rlPersonalVoice,
      RelativeLayout rlTitle, RelativeLayout rlWealth, Toolbar toolbar, TextView tvCharmTitle,
      TextView tvCityDistance, TextView tvId, TextView tvName, TextView tvOneTitle,
      TextView tvPersonalDistance, TextView tvPersonalVoice, TextView tvPraiseNum, TextView tvSign,
      TextView tvWealthTitle, MagicIndicator userAtlasTab, View view) {
    this.rootView = rootView;
    this.NestedScrollView = NestedScrollView;
    this.appBarLayout1 = appBarLayout1;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgHeadSmall = imgHeadSmall;
    this.imgOnline = imgOnline;
    this.imgPraise = imgPraise;
    this.ivCharmLogo = ivCharmLogo;
    this.ivPersonalHead = ivPersonalHead;
    this.ivPersonalHeadBig = ivPersonalHeadBig;
    this.ivPersonalVoice = ivPersonalVoice;
    this.ivWealthLogo = ivWealthLogo;
    this.lineOnline = lineOnline;
    this.linePraise = linePraise;
    this.llLeve = llLeve;
    this.llPersonalCall = llPersonalCall;
    this.llPersonalChat = llPersonalChat;
    this.myAtlasVp2 = myAtlasVp2;
    this.oneTitleReturn = oneTitleReturn;
    this.personalCenterBianji = personalCenterBianji;
    this.personalCenterMore = personalCenterMore;
    this.rlCharm = rlCharm;
    this.rlPersonalBottom = rlPersonalBottom;
    this.rlPersonalVoice = rlPersonalVoice;
    this.rlTitle = rlTitle;
    this.rlWealth = rlWealth;
    this.toolbar = toolbar;
    this.tvCharmTitle = tvCharmTitle;
    this.tvCityDistance = tvCityDistance;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOneTitle = tvOneTitle;
    this.tvPersonalDistance = tvPersonalDistance;
    this.tvPersonalVoice = tvPersonalVoice;
    this.tvPraiseNum = tvPraiseNum;
    this.tvSign = tvSign;
    this.tvWealthTitle = tvWealthTitle;
    this.userAtlasTab = userAtlasTab;
    this.view = view;
  }

  /**
   * Returns the same view that was passed to bind, the outer RelativeLayout of the layout, e.g.
   * for setContentView or as an adapter item view.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_* attributes are not
   * resolved against any parent; the caller must attach getRoot() itself.
   */
  public static ActivityPersonalCenterNormalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView;
   * when false, parent may still be given so its LayoutParams are applied to the root.
   */
  public static ActivityPersonalCenterNormalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the
    // inflated view, when it attaches; adding the view manually keeps root pointing at the
    // layout's own top view for bind.
    View root = inflater.inflate(R.layout.activity_personal_center_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before lookups, so if bind throws, the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * The order of the lookups below decides which id is reported when several views are missing,
   * since only the first failure is reached.
   */
  public static ActivityPersonalCenterNormalBinding bind(View rootView) {
    // The first view that is not found breaks out to the exception below.
    int id;
    // id is assigned before each lookup so that, after any break, it still holds the id of the
    // lookup that returned null; the exception code reads it from there.
    missingId: {
      id = R.id.NestedScrollView;
      NestedScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.appBarLayout1;
      AppBarLayout appBarLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout1 == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.img_head_small;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a CircleImageView fails with ClassCastException here rather than through the
      // missing-id path.
      CircleImageView imgHeadSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadSmall == null) {
        break missingId;
      }

      id = R.id.img_online;
      ImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.img_praise;
      ImageView imgPraise = ViewBindings.findChildViewById(rootView, id);
      if (imgPraise == null) {
        break missingId;
      }

      id = R.id.iv_charm_logo;
      ImageView ivCharmLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLogo == null) {
        break missingId;
      }

      id = R.id.iv_personal_head;
      CircleImageView ivPersonalHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalHead == null) {
        break missingId;
      }

      id = R.id.iv_personal_head_big;
      ImageView ivPersonalHeadBig = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalHeadBig == null) {
        break missingId;
      }

      id = R.id.iv_personal_voice;
      ImageView ivPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalVoice == null) {
        break missingId;
      }

      id = R.id.iv_wealth_logo;
      ImageView ivWealthLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLogo == null) {
        break missingId;
      }

      id = R.id.line_online;
      LinearLayout lineOnline = ViewBindings.findChildViewById(rootView, id);
      if (lineOnline == null) {
        break missingId;
      }

      id = R.id.line_praise;
      LinearLayout linePraise = ViewBindings.findChildViewById(rootView, id);
      if (linePraise == null) {
        break missingId;
      }

      id = R.id.ll_leve;
      LinearLayout llLeve = ViewBindings.findChildViewById(rootView, id);
      if (llLeve == null) {
        break missingId;
      }

      id = R.id.ll_personal_call;
      LinearLayout llPersonalCall = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalCall == null) {
        break missingId;
      }

      id = R.id.ll_personal_chat;
      LinearLayout llPersonalChat = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalChat == null) {
        break missingId;
      }

      id = R.id.my_atlas_vp2;
      // Same type rule: the view found under my_atlas_vp2 must be a ViewPager, since the unchecked
      // cast happens at this assignment.
      ViewPager myAtlasVp2 = ViewBindings.findChildViewById(rootView, id);
      if (myAtlasVp2 == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      ImageView oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.personal_center_bianji;
      ImageView personalCenterBianji = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterBianji == null) {
        break missingId;
      }

      id = R.id.personal_center_more;
      ImageView personalCenterMore = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterMore == null) {
        break missingId;
      }

      id = R.id.rl_charm;
      RelativeLayout rlCharm = ViewBindings.findChildViewById(rootView, id);
      if (rlCharm == null) {
        break missingId;
      }

      id = R.id.rl_personal_bottom;
      LinearLayout rlPersonalBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalBottom == null) {
        break missingId;
      }

      id = R.id.rl_personal_voice;
      LinearLayout rlPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalVoice == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_wealth;
      RelativeLayout rlWealth = ViewBindings.findChildViewById(rootView, id);
      if (rlWealth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_charm_title;
      TextView tvCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmTitle == null) {
        break missingId;
      }

      id = R.id.tv_city_distance;
      TextView tvCityDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCityDistance == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_personal_distance;
      TextView tvPersonalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDistance == null) {
        break missingId;
      }

      id = R.id.tv_personal_voice;
      TextView tvPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalVoice == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_wealth_title;
      TextView tvWealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthTitle == null) {
        break missingId;
      }

      id = R.id.user_atlas_tab;
      MagicIndicator userAtlasTab = ViewBindings.findChildViewById(rootView, id);
      if (userAtlasTab == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as plain View, so any view class with this id is accepted; only its absence
      // breaks out.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the root passed to bind to be a
      // RelativeLayout, otherwise ClassCastException is thrown instead of the missing-id
      // exception.
      return new ActivityPersonalCenterNormalBinding((RelativeLayout) rootView, NestedScrollView,
          appBarLayout1, collapsingToolbarLayout, imgHeadSmall, imgOnline, imgPraise, ivCharmLogo,
          ivPersonalHead, ivPersonalHeadBig, ivPersonalVoice, ivWealthLogo, lineOnline, linePraise,
          llLeve, llPersonalCall, llPersonalChat, myAtlasVp2, oneTitleReturn, personalCenterBianji,
          personalCenterMore, rlCharm, rlPersonalBottom, rlPersonalVoice, rlTitle, rlWealth,
          toolbar, tvCharmTitle, tvCityDistance, tvId, tvName, tvOneTitle, tvPersonalDistance,
          tvPersonalVoice, tvPraiseNum, tvSign, tvWealthTitle, userAtlasTab, view);
    }
    // Turns the numeric id into its full resource name; for example, if img_online is absent, id
    // still holds R.id.img_online and the message ends with the app package followed by
    // ":id/img_online".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
