/*
 * Inflates or binds the dialog_privacy_policy layout and holds its RelativeLayout root along with
 * three TextViews. Both inflate overloads finish in bind. bind looks up the TextViews by id, and
 * it fills privacyPolicyDialogRoot from the root view itself instead of by lookup. Any missing
 * TextView ends bind with an exception naming that view's resource.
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

public final class DialogPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancelPolicyBtn;

    /**
     * Holds the same object that getRoot returns, since bind fills both from rootView.
     */
    @NonNull
    public final RelativeLayout privacyPolicyDialogRoot;

    @NonNull
    public final TextView surePolicyBtn;

    @NonNull
    public final TextView tvDialogPolicy;

    /**
     * Called only from bind, after the three TextViews were found and the root was cast.
     */
    private DialogPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cancelPolicyBtn, @NonNull RelativeLayout privacyPolicyDialogRoot,
            @NonNull TextView surePolicyBtn, @NonNull TextView tvDialogPolicy) {
        this.rootView = rootView;
        this.cancelPolicyBtn = cancelPolicyBtn;
        this.privacyPolicyDialogRoot = privacyPolicyDialogRoot;
        this.surePolicyBtn = surePolicyBtn;
        this.tvDialogPolicy = tvDialogPolicy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the returned root is free-standing and its XML
        // layout attributes become no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the dialog's root rather than parent. Attachment
        // is done separately below.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException in addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The order cancel_policy_btn, sure_policy_btn, tv_dialog_policy fixes which id is named
        // when more than one is absent.
        missingId: {
            id = R.id.cancel_policy_btn;
            TextView cancelPolicyBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelPolicyBtn == null) {
                break missingId;
            }

            // Taken directly from rootView with no lookup and no null check, so this step never
            // breaks out. It throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout privacyPolicyDialogRoot = (RelativeLayout) rootView;

            id = R.id.sure_policy_btn;
            TextView surePolicyBtn = ViewBindings.findChildViewById(rootView, id);
            if (surePolicyBtn == null) {
                break missingId;
            }

            id = R.id.tv_dialog_policy;
            TextView tvDialogPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogPolicy == null) {
                break missingId;
            }

            // This second cast of the same rootView gives the value that getRoot later returns.
            return new DialogPrivacyPolicyBinding((RelativeLayout) rootView, cancelPolicyBtn,
                    privacyPolicyDialogRoot, surePolicyBtn, tvDialogPolicy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
