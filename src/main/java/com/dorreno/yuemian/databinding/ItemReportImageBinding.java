/*
 * Binds an inflated item_report_image layout to its two image views, keeping them as public final
 * references. Inflation goes through the inflate overloads into bind, which confirms both children
 * exist before constructing the object. Callers holding an existing root can use bind alone.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Two image children are exposed; the root stays private and is reached through getRoot.
 */
public final class ItemReportImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemReportDelte;

    @NonNull
    public final ImageView itemReportSrc;

    private ItemReportImageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemReportDelte, @NonNull ImageView itemReportSrc) {
        this.rootView = rootView;
        this.itemReportDelte = itemReportDelte;
        this.itemReportSrc = itemReportSrc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the parent only informs layout params,
        // and attaching happens after inflation if requested.
        View root = inflater.inflate(R.layout.item_report_image, parent, false);
        // This branch needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportImageBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // item_report_delte is checked before item_report_src, so if both are absent only
            // item_report_delte appears in the exception.
            id = R.id.item_report_delte;
            ImageView itemReportDelte = ViewBindings.findChildViewById(rootView, id);
            if (itemReportDelte == null) {
                break missingId;
            }

            id = R.id.item_report_src;
            ImageView itemReportSrc = ViewBindings.findChildViewById(rootView, id);
            if (itemReportSrc == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException after both
            // lookups succeed.
            return new ItemReportImageBinding((RelativeLayout) rootView, itemReportDelte,
                    itemReportSrc);
        }
        // The name comes from the id left by the failed step, turning a bare integer into a
        // readable "package:id/name" in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
