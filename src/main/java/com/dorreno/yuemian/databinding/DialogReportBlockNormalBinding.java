/*
 * Inflates or binds the dialog_report_block_normal layout and holds a LinearLayout root and three
 * TextViews. The root also fills rlDialogInvest. inflate creates the tree and always calls bind.
 * bind looks up the TextViews by id in a fixed order and throws on the first missing one.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class DialogReportBlockNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A TextView despite its rl prefix, as are rlCancel and rlReport. A view of another type under
     * that id fails with ClassCastException in bind.
     */
    @NonNull
    public final TextView rlBlock;

    @NonNull
    public final TextView rlCancel;

    /**
     * Refers to the same LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout rlDialogInvest;

    @NonNull
    public final TextView rlReport;

    private DialogReportBlockNormalBinding(@NonNull LinearLayout rootView,
            @NonNull TextView rlBlock, @NonNull TextView rlCancel,
            @NonNull LinearLayout rlDialogInvest, @NonNull TextView rlReport) {
        this.rootView = rootView;
        this.rlBlock = rlBlock;
        this.rlCancel = rlCancel;
        this.rlDialogInvest = rlDialogInvest;
        this.rlReport = rlReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportBlockNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached, and its XML layout attributes produce no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportBlockNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the LinearLayout root, not parent, is passed to
        // bind.
        View root = inflater.inflate(R.layout.dialog_report_block_normal, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReportBlockNormalBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run as rl_block, rl_cancel, rl_report. If only rl_report is missing, the break
        // leaves id at rl_report and the message names it.
        missingId: {
            id = R.id.rl_block;
            TextView rlBlock = ViewBindings.findChildViewById(rootView, id);
            if (rlBlock == null) {
                break missingId;
            }

            id = R.id.rl_cancel;
            TextView rlCancel = ViewBindings.findChildViewById(rootView, id);
            if (rlCancel == null) {
                break missingId;
            }

            // Taken from rootView with no lookup, so this step cannot trigger the missing-view
            // path. It throws ClassCastException if the root is not a LinearLayout.
            LinearLayout rlDialogInvest = (LinearLayout) rootView;

            id = R.id.rl_report;
            TextView rlReport = ViewBindings.findChildViewById(rootView, id);
            if (rlReport == null) {
                break missingId;
            }

            return new DialogReportBlockNormalBinding((LinearLayout) rootView, rlBlock, rlCancel,
                    rlDialogInvest, rlReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
