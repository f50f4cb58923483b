/*
 * Inflates or binds the dialog_personal_auth layout and exposes a RelativeLayout root, an
 * ImageView and two container layouts as typed fields. Each inflate overload ends in bind. bind
 * looks up the three children by id and throws on the first missing one. Apart from the views it
 * holds, a successful instance carries no other state.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class DialogPersonalAuthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cancel;

    /**
     * Declared as a RelativeLayout despite its ll prefix. The lookup below assigns to this type,
     * so a view of another type under that id fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout llPersonalToAuth;

    /**
     * A LinearLayout despite its rl prefix; bind must find a LinearLayout under rl_personal_auth.
     */
    @NonNull
    public final LinearLayout rlPersonalAuth;

    private DialogPersonalAuthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
            @NonNull RelativeLayout llPersonalToAuth, @NonNull LinearLayout rlPersonalAuth) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.llPersonalToAuth = llPersonalToAuth;
        this.rlPersonalAuth = rlPersonalAuth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPersonalAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, returning the inflated root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPersonalAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the layout's own top view. parent, when given,
        // only shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.dialog_personal_auth, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPersonalAuthBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break here leaves id at the failed lookup. For example, a missing ll_personal_to_auth
        // is reported even if rl_personal_auth is also absent, because it is checked first.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.ll_personal_to_auth;
            RelativeLayout llPersonalToAuth = ViewBindings.findChildViewById(rootView, id);
            if (llPersonalToAuth == null) {
                break missingId;
            }

            id = R.id.rl_personal_auth;
            LinearLayout rlPersonalAuth = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonalAuth == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
            return new DialogPersonalAuthBinding((RelativeLayout) rootView, cancel,
                    llPersonalToAuth, rlPersonalAuth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
