/*
 * Inflates or binds the dialog_permission_text layout and exposes its RelativeLayout root, four
 * TextViews and one LinearLayout as typed fields. Both inflate overloads create the view tree and
 * then call bind. bind finds each child by id in a fixed order and stops at the first one absent,
 * throwing with that view's resource name. An instance exists only when every field has been
 * found, so callers may use the fields without null checks.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Holds references only: it owns no state beyond the views found at bind time and never re-queries
 * the tree.
 */
public final class DialogPermissionTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView permissionCancel;

    @NonNull
    public final TextView permissionSure;

    @NonNull
    public final TextView tvPermissionName;

    @NonNull
    public final TextView tvPermissionReason;

    @NonNull
    public final LinearLayout unlockWechatTop;

    private DialogPermissionTextBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView permissionCancel, @NonNull TextView permissionSure,
            @NonNull TextView tvPermissionName, @NonNull TextView tvPermissionReason,
            @NonNull LinearLayout unlockWechatTop) {
        this.rootView = rootView;
        this.permissionCancel = permissionCancel;
        this.permissionSure = permissionSure;
        this.tvPermissionName = tvPermissionName;
        this.tvPermissionReason = tvPermissionReason;
        this.unlockWechatTop = unlockWechatTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attachment, so the returned root is free to be set as
        // a dialog's content or added elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root, not
        // parent. A non-null parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.dialog_permission_text, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException, so
            // callers wanting attachment must pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The order of lookups decides which name is reported when several views are absent. If
        // both tv_permission_name and tv_permission_reason are missing, only tv_permission_name is
        // named.
        missingId: {
            id = R.id.permission_cancel;
            TextView permissionCancel = ViewBindings.findChildViewById(rootView, id);
            if (permissionCancel == null) {
                break missingId;
            }

            id = R.id.permission_sure;
            TextView permissionSure = ViewBindings.findChildViewById(rootView, id);
            if (permissionSure == null) {
                break missingId;
            }

            id = R.id.tv_permission_name;
            TextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionName == null) {
                break missingId;
            }

            id = R.id.tv_permission_reason;
            TextView tvPermissionReason = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionReason == null) {
                break missingId;
            }

            id = R.id.unlock_wechat_top;
            LinearLayout unlockWechatTop = ViewBindings.findChildViewById(rootView, id);
            if (unlockWechatTop == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the inflated root is not a RelativeLayout,
            // even when every child was found.
            return new DialogPermissionTextBinding((RelativeLayout) rootView, permissionCancel,
                    permissionSure, tvPermissionName, tvPermissionReason, unlockWechatTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
