/*
 * Inflates or binds the dialog_permission_text_normal layout into a holder of typed views: a
 * RelativeLayout root, four TextViews and a LinearLayout. The same ids as the text dialog binding
 * are looked up, but against this layout's resource. inflate produces the root and hands it to
 * bind. bind either returns a fully populated instance or throws a NullPointerException carrying
 * the first missing view's resource name.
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

public final class DialogPermissionTextNormalBinding implements ViewBinding {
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

    /**
     * Private constructor; bind is the only caller and passes views it has already null-checked.
     */
    private DialogPermissionTextNormalBinding(@NonNull RelativeLayout rootView,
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
    public static DialogPermissionTextNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, returning a detached root whose XML
        // layout attributes are not converted to LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionTextNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so root is the layout's own top view. Attachment,
        // when asked for, happens in the next step.
        View root = inflater.inflate(R.layout.dialog_permission_text_normal, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise addView is called on
            // null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionTextNormalBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Breaking out of this block skips the constructor and goes to the throw, with id left at
        // the failed lookup. For example, a layout lacking only permission_sure reports
        // permission_sure, because permission_cancel was found first.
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

            // The last required child. Passing this check means all five lookups succeeded.
            id = R.id.unlock_wechat_top;
            LinearLayout unlockWechatTop = ViewBindings.findChildViewById(rootView, id);
            if (unlockWechatTop == null) {
                break missingId;
            }

            // A root of any other type than RelativeLayout makes this cast throw
            // ClassCastException.
            return new DialogPermissionTextNormalBinding((RelativeLayout) rootView, permissionCancel,
                    permissionSure, tvPermissionName, tvPermissionReason, unlockWechatTop);
        }
        // Converts the numeric id into its package:type/name resource string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
