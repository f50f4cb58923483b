/*
 * Binds an inflated item_task_center_normal layout to the same four children, with the same names
 * and types, as ItemTaskCenterBinding. The inflate overloads load this layout and pass the root to
 * bind, which checks gold_tv, src_iv, state_tv and tips_tv in that order. The first absent child
 * ends binding with a NullPointerException carrying its resource name.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Root and children are final and set once by the private constructor that bind calls.
 */
public final class ItemTaskCenterNormalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView goldTv;

    @NonNull
    public final ImageView srcIv;

    @NonNull
    public final TextView stateTv;

    @NonNull
    public final TextView tipsTv;

    private ItemTaskCenterNormalBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView goldTv, @NonNull ImageView srcIv, @NonNull TextView stateTv,
            @NonNull TextView tipsTv) {
        this.rootView = rootView;
        this.goldTv = goldTv;
        this.srcIv = srcIv;
        this.stateTv = stateTv;
        this.tipsTv = tipsTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskCenterNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached inflate; the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskCenterNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only affects layout params here; the view is attached below, and only if
        // requested.
        View root = inflater.inflate(R.layout.item_task_center_normal, parent, false);
        // attachToParent true with a null parent fails inside addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskCenterNormalBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // With gold_tv present but src_iv absent, the block exits at the second step and the
            // exception names src_iv.
            id = R.id.gold_tv;
            TextView goldTv = ViewBindings.findChildViewById(rootView, id);
            if (goldTv == null) {
                break missingId;
            }

            id = R.id.src_iv;
            ImageView srcIv = ViewBindings.findChildViewById(rootView, id);
            if (srcIv == null) {
                break missingId;
            }

            // The TextView local enforces the type, so a different view class under state_tv
            // throws ClassCastException rather than reporting a missing view.
            id = R.id.state_tv;
            TextView stateTv = ViewBindings.findChildViewById(rootView, id);
            if (stateTv == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a RelativeLayout.
            return new ItemTaskCenterNormalBinding((RelativeLayout) rootView, goldTv, srcIv,
                    stateTv, tipsTv);
        }
        // Because id is reassigned before each lookup, its value here is always the identifier of
        // the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
