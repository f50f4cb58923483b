/*
 * Gives typed access to the activity_user_setting layout: one ImageView, twelve RelativeLayout
 * rows and an included title bar binding under a RelativeLayout root. inflate builds the tree and
 * passes it to bind, which looks up all fourteen parts by id in a fixed order. The first one
 * missing stops the lookups and throws with its name, so a returned object has every view field
 * set. The constructor takes the views by position, and bind must pass them in the same order.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityUserSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only ImageView here; the other view fields are RelativeLayout rows apart from the nested
     * title bar binding.
     */
    @NonNull
    public final ImageView ivCloseAdvert;

    @NonNull
    public final RelativeLayout rlCloseAdvert;

    @NonNull
    public final RelativeLayout rlProfileBlacklist;

    @NonNull
    public final RelativeLayout rlSettingAboutUs;

    @NonNull
    public final RelativeLayout rlSettingCancelAccount;

    @NonNull
    public final RelativeLayout rlSettingCharges;

    @NonNull
    public final RelativeLayout rlSettingClear;

    @NonNull
    public final RelativeLayout rlSettingCommonProblem;

    @NonNull
    public final RelativeLayout rlSettingMessagePush;

    @NonNull
    public final RelativeLayout rlSettingPrivacy;

    @NonNull
    public final RelativeLayout rlSettingUpdatePwd;

    @NonNull
    public final RelativeLayout rlSettingUserAgreement;

    @NonNull
    public final RelativeLayout settingLoginOut;

    /**
     * A nested binding rooted at the view with id user_setting_top, not a view itself; the title
     * bar's inner views are reached through it.
     */
    @NonNull
    public final IncludeOneTitleHeadBinding userSettingTop;

    /**
     * Twelve of the parameters share the RelativeLayout type, so swapping two of them, here or in
     * the call from bind, still compiles but wires a field to the wrong row; keep this order and
     * the call in bind in step.
     */
    private ActivityUserSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCloseAdvert, @NonNull RelativeLayout rlCloseAdvert,
            @NonNull RelativeLayout rlProfileBlacklist, @NonNull RelativeLayout rlSettingAboutUs,
            @NonNull RelativeLayout rlSettingCancelAccount,
            @NonNull RelativeLayout rlSettingCharges, @NonNull RelativeLayout rlSettingClear,
            @NonNull RelativeLayout rlSettingCommonProblem,
            @NonNull RelativeLayout rlSettingMessagePush,
            @NonNull RelativeLayout rlSettingPrivacy,
            @NonNull RelativeLayout rlSettingUpdatePwd,
            @NonNull RelativeLayout rlSettingUserAgreement,
            @NonNull RelativeLayout settingLoginOut,
            @NonNull IncludeOneTitleHeadBinding userSettingTop) {
        this.rootView = rootView;
        this.ivCloseAdvert = ivCloseAdvert;
        this.rlCloseAdvert = rlCloseAdvert;
        this.rlProfileBlacklist = rlProfileBlacklist;
        this.rlSettingAboutUs = rlSettingAboutUs;
        this.rlSettingCancelAccount = rlSettingCancelAccount;
        this.rlSettingCharges = rlSettingCharges;
        this.rlSettingClear = rlSettingClear;
        this.rlSettingCommonProblem = rlSettingCommonProblem;
        this.rlSettingMessagePush = rlSettingMessagePush;
        this.rlSettingPrivacy = rlSettingPrivacy;
        this.rlSettingUpdatePwd = rlSettingUpdatePwd;
        this.rlSettingUserAgreement = rlSettingUserAgreement;
        this.settingLoginOut = settingLoginOut;
        this.userSettingTop = userSettingTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received and cast.
        return rootView;
    }

    @NonNull
    public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so parent supplies only layout params; attachToParent true
        // then adds the view below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id before searching, so a break leaves id on the view that was not
        // found. Lookup order matters for the error: if rl_setting_privacy and setting_login_out
        // are both absent, only rl_setting_privacy is named, since the block is left at the first
        // miss.
        missingId: {
            // findChildViewById searches the views below rootView, so each id must sit inside this
            // layout or an include it contains.
            id = R.id.iv_close_advert;
            ImageView ivCloseAdvert = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseAdvert == null) {
                break missingId;
            }

            id = R.id.rl_close_advert;
            RelativeLayout rlCloseAdvert = ViewBindings.findChildViewById(rootView, id);
            if (rlCloseAdvert == null) {
                break missingId;
            }

            id = R.id.rl_profile_blacklist;
            RelativeLayout rlProfileBlacklist = ViewBindings.findChildViewById(rootView, id);
            if (rlProfileBlacklist == null) {
                break missingId;
            }

            id = R.id.rl_setting_about_us;
            RelativeLayout rlSettingAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingAboutUs == null) {
                break missingId;
            }

            id = R.id.rl_setting_cancel_account;
            RelativeLayout rlSettingCancelAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingCancelAccount == null) {
                break missingId;
            }

            id = R.id.rl_setting_charges;
            RelativeLayout rlSettingCharges = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingCharges == null) {
                break missingId;
            }

            id = R.id.rl_setting_clear;
            RelativeLayout rlSettingClear = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingClear == null) {
                break missingId;
            }

            id = R.id.rl_setting_common_problem;
            RelativeLayout rlSettingCommonProblem = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingCommonProblem == null) {
                break missingId;
            }

            id = R.id.rl_setting_message_push;
            RelativeLayout rlSettingMessagePush = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingMessagePush == null) {
                break missingId;
            }

            id = R.id.rl_setting_privacy;
            RelativeLayout rlSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingPrivacy == null) {
                break missingId;
            }

            id = R.id.rl_setting_update_pwd;
            RelativeLayout rlSettingUpdatePwd = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingUpdatePwd == null) {
                break missingId;
            }

            id = R.id.rl_setting_user_agreement;
            RelativeLayout rlSettingUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingUserAgreement == null) {
                break missingId;
            }

            id = R.id.setting_login_out;
            RelativeLayout settingLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (settingLoginOut == null) {
                break missingId;
            }

            // The title bar is checked last, so an absent plain row is reported before any problem
            // with the include.
            id = R.id.user_setting_top;
            View userSettingTop = ViewBindings.findChildViewById(rootView, id);
            if (userSettingTop == null) {
                break missingId;
            }
            // Binding the include runs that layout's own lookups and can throw for a view missing
            // inside the title bar.
            IncludeOneTitleHeadBinding binding_userSettingTop = IncludeOneTitleHeadBinding.bind(userSettingTop);

            // The cast requires a RelativeLayout at the top of the layout, else
            // ClassCastException; the arguments follow the constructor's order of ImageView,
            // twelve rows, then the nested binding.
            return new ActivityUserSettingBinding((RelativeLayout) rootView, ivCloseAdvert,
                    rlCloseAdvert, rlProfileBlacklist, rlSettingAboutUs, rlSettingCancelAccount,
                    rlSettingCharges, rlSettingClear, rlSettingCommonProblem, rlSettingMessagePush,
                    rlSettingPrivacy, rlSettingUpdatePwd, rlSettingUserAgreement, settingLoginOut,
                    binding_userSettingTop);
        }
        // Turns the failed id into its full resource name, such as
        // com.dorreno.yuemian:id/rl_setting_clear, so the message names the missing row rather
        // than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
