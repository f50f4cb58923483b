/*
 * Gives typed access to the activity_user_info_auditing layout: two buttons and an included title
 * bar binding under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * finds each part by id and throws, naming the id, at the first one it cannot find. getRoot is
 * typed as LinearLayout to match that root.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityUserInfoAuditingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button backBtn;

    @NonNull
    public final Button contactCustomerServiceBtn;

    /**
     * Looked up by user_dynamic_top, an id also used in the activity_user_dynamic layout; bind
     * searches only below this root, so the two layouts do not clash.
     */
    @NonNull
    public final IncludeOneTitleHeadBinding userDynamicTop;

    private ActivityUserInfoAuditingBinding(@NonNull LinearLayout rootView,
            @NonNull Button backBtn, @NonNull Button contactCustomerServiceBtn,
            @NonNull IncludeOneTitleHeadBinding userDynamicTop) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.contactCustomerServiceBtn = contactCustomerServiceBtn;
        this.userDynamicTop = userDynamicTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received and cast.
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoAuditingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoAuditingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent gives only layout params; when attachToParent is
        // true the view is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_info_auditing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoAuditingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run as backBtn, contactCustomerServiceBtn, user_dynamic_top; a break leaves id
        // on the one that failed, so the message names the first missing view.
        missingId: {
            id = R.id.backBtn;
            Button backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.contactCustomerServiceBtn;
            Button contactCustomerServiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (contactCustomerServiceBtn == null) {
                break missingId;
            }

            id = R.id.user_dynamic_top;
            View userDynamicTop = ViewBindings.findChildViewById(rootView, id);
            if (userDynamicTop == null) {
                break missingId;
            }
            // The included title bar is bound from its root view, and that bind can throw for a
            // view missing inside it.
            IncludeOneTitleHeadBinding binding_userDynamicTop = IncludeOneTitleHeadBinding.bind(userDynamicTop);

            // The cast expects the layout's top view to be a LinearLayout; any other root type
            // throws ClassCastException.
            return new ActivityUserInfoAuditingBinding((LinearLayout) rootView, backBtn,
                    contactCustomerServiceBtn, binding_userDynamicTop);
        }
        // The full resource name, such as com.dorreno.yuemian:id/backBtn, makes the message
        // readable instead of showing an integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
