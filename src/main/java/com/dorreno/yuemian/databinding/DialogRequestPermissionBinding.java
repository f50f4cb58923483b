/*
 * Binds the views of the dialog_request_permission layout to typed fields, so callers reach the
 * two action texts, the tip text and the top container without repeated lookups. The inflate
 * overloads build the view tree from the layout and pass it to bind. bind resolves each required
 * child by id in a fixed order. It then either returns a binding holding them or throws an
 * exception naming the first id it could not find. Every field is final and is set only by the
 * private constructor, which only bind calls.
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

@SuppressWarnings("ALL")
public final class DialogRequestPermissionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView notifyCancel;

    @NonNull
    public final TextView notifySure;

    @NonNull
    public final TextView tvPermissionTips;

    @NonNull
    public final LinearLayout unlockWechatTop;

    private DialogRequestPermissionBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView notifyCancel, @NonNull TextView notifySure,
            @NonNull TextView tvPermissionTips, @NonNull LinearLayout unlockWechatTop) {
        this.rootView = rootView;
        this.notifyCancel = notifyCancel;
        this.notifySure = notifySure;
        this.tvPermissionTips = tvPermissionTips;
        this.unlockWechatTop = unlockWechatTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false even when a parent is given, so the
        // parent only supplies layout parameters. Attaching happens in the next step, so passing
        // true with a null parent fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookups run in field order, so when several views are missing the exception names the
        // earliest one. For example, with notify_sure and tv_permission_tips both absent, id still
        // holds notify_sure when the block is left.
        missingId: {
            id = R.id.notify_cancel;
            TextView notifyCancel = ViewBindings.findChildViewById(rootView, id);
            if (notifyCancel == null) {
                break missingId;
            }

            id = R.id.notify_sure;
            TextView notifySure = ViewBindings.findChildViewById(rootView, id);
            if (notifySure == null) {
                break missingId;
            }

            id = R.id.tv_permission_tips;
            TextView tvPermissionTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTips == null) {
                break missingId;
            }

            id = R.id.unlock_wechat_top;
            LinearLayout unlockWechatTop = ViewBindings.findChildViewById(rootView, id);
            if (unlockWechatTop == null) {
                break missingId;
            }

            // This line is reached only when all four lookups found a view. The cast assumes the
            // layout root is a RelativeLayout and throws ClassCastException otherwise.
            return new DialogRequestPermissionBinding((RelativeLayout) rootView, notifyCancel,
                    notifySure, tvPermissionTips, unlockWechatTop);
        }
        // getResourceName turns the int id back into its full name, of the form package:id/entry.
        // The message then reads "Missing required view with ID: …:id/notify_cancel" rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
