/*
 * Binds an inflated item_task_center layout to three text views and one image view. Creation runs
 * inflate, then bind, which requires every child and throws a NullPointerException naming the
 * first absent one. ItemTaskCenterNormalBinding uses the same four identifiers, so the two
 * bindings differ only in which layout their inflate methods load.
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
 * The four children are exposed as public final references and are never null on a constructed
 * instance.
 */
public final class ItemTaskCenterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * gold_tv, src_iv, state_tv and tips_tv are the same app-wide constants that
     * ItemTaskCenterNormalBinding looks up.
     */
    @NonNull
    public final TextView goldTv;

    @NonNull
    public final ImageView srcIv;

    @NonNull
    public final TextView stateTv;

    @NonNull
    public final TextView tipsTv;

    private ItemTaskCenterBinding(@NonNull RelativeLayout rootView, @NonNull TextView goldTv,
            @NonNull ImageView srcIv, @NonNull TextView stateTv, @NonNull TextView tipsTv) {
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
    public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only this resource choice distinguishes this inflate from the one in
        // ItemTaskCenterNormalBinding.
        View root = inflater.inflate(R.layout.item_task_center, parent, false);
        // If attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskCenterBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // bind checks only ids and view types, so it also accepts a root inflated from
            // item_task_center_normal if that tree has these four children with matching types.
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

            id = R.id.state_tv;
            TextView stateTv = ViewBindings.findChildViewById(rootView, id);
            if (stateTv == null) {
                break missingId;
            }

            // tips_tv is searched last, so it is reported only when the other three were all
            // found.
            id = R.id.tips_tv;
            TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            // The root element must be a RelativeLayout for this cast to succeed.
            return new ItemTaskCenterBinding((RelativeLayout) rootView, goldTv, srcIv, stateTv,
                    tipsTv);
        }
        // id holds the identifier of the step that failed, so the message names that child, for
        // example "package:id/src_iv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
