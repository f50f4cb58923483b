/*
 * Inflates or binds the dialog_person_auth layout and holds its RelativeLayout root and three
 * TextViews. inflate creates the tree and always finishes in bind. bind resolves each TextView by
 * id in declaration order and either returns the holder or throws on the first missing one. The
 * fields are final and set once, so a held instance keeps pointing at the same views.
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

public final class DialogPersonAuthBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView personAuthCancel;

    @NonNull
    public final TextView personAuthSure;

    @NonNull
    public final TextView tvAuthTips;

    /**
     * Only bind calls this, after each TextView has been found, so no field is ever null.
     */
    private DialogPersonAuthBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView personAuthCancel, @NonNull TextView personAuthSure,
            @NonNull TextView tvAuthTips) {
        this.rootView = rootView;
        this.personAuthCancel = personAuthCancel;
        this.personAuthSure = personAuthSure;
        this.tvAuthTips = tvAuthTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPersonAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and its XML layout attributes are
        // not made into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflated root, not parent, is what bind receives.
        // parent is passed only to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.dialog_person_auth, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent causes a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPersonAuthBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The id variable tracks the current lookup. If person_auth_cancel and person_auth_sure
        // exist but tv_auth_tips does not, the break leaves id at tv_auth_tips, and that name goes
        // into the message.
        missingId: {
            id = R.id.person_auth_cancel;
            TextView personAuthCancel = ViewBindings.findChildViewById(rootView, id);
            if (personAuthCancel == null) {
                break missingId;
            }

            id = R.id.person_auth_sure;
            TextView personAuthSure = ViewBindings.findChildViewById(rootView, id);
            if (personAuthSure == null) {
                break missingId;
            }

            id = R.id.tv_auth_tips;
            TextView tvAuthTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthTips == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of dialog_person_auth is not a RelativeLayout.
            return new DialogPersonAuthBinding((RelativeLayout) rootView, personAuthCancel,
                    personAuthSure, tvAuthTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
