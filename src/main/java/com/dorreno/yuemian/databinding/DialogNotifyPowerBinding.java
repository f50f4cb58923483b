/*
 * Inflates or binds the dialog_notify_power layout and keeps typed references to its
 * RelativeLayout root, two TextViews and one LinearLayout. Both inflate overloads end in bind.
 * bind looks up each required child by id and either builds the holder or throws, naming the first
 * view it could not find. Callers read the public final fields once an instance exists; nothing
 * here changes them afterwards.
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

public final class DialogNotifyPowerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView notifyCancel;

    @NonNull
    public final TextView notifySure;

    @NonNull
    public final LinearLayout unlockWechatTop;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private DialogNotifyPowerBinding(@NonNull RelativeLayout rootView, @NonNull TextView notifyCancel,
            @NonNull TextView notifySure, @NonNull LinearLayout unlockWechatTop) {
        this.rootView = rootView;
        this.notifyCancel = notifyCancel;
        this.notifySure = notifySure;
        this.unlockWechatTop = unlockWechatTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotifyPowerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached, and its layout attributes from the XML are
        // not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotifyPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the return value is the inflated root rather than
        // parent, which is what bind needs. Passing parent still lets the root's LayoutParams be
        // built for that parent's type.
        View root = inflater.inflate(R.layout.dialog_notify_power, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotifyPowerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id still holding the absent view's id. For example,
        // if notify_cancel is found but notify_sure is not, the throw below names notify_sure.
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

            id = R.id.unlock_wechat_top;
            LinearLayout unlockWechatTop = ViewBindings.findChildViewById(rootView, id);
            if (unlockWechatTop == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new DialogNotifyPowerBinding((RelativeLayout) rootView, notifyCancel, notifySure,
                    unlockWechatTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
