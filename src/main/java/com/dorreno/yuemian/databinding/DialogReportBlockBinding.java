/*
 * Inflates or binds the dialog_report_block layout and holds a RelativeLayout root, a LinearLayout
 * and four RelativeLayouts. One of those four, rlDialogInvest, is the root itself rather than a
 * child. inflate creates the tree and hands it to bind. bind looks up the remaining children by id
 * and throws with the resource name of the first one it cannot find.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class DialogReportBlockBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llSelectPay;

    @NonNull
    public final RelativeLayout rlBlock;

    @NonNull
    public final RelativeLayout rlCancel;

    /**
     * The same object as getRoot's return value, since bind fills it from rootView.
     */
    @NonNull
    public final RelativeLayout rlDialogInvest;

    @NonNull
    public final RelativeLayout rlReport;

    /**
     * Called only from bind, once every looked-up child is non-null and the root has been cast.
     */
    private DialogReportBlockBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llSelectPay, @NonNull RelativeLayout rlBlock,
            @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlDialogInvest,
            @NonNull RelativeLayout rlReport) {
        this.rootView = rootView;
        this.llSelectPay = llSelectPay;
        this.rlBlock = rlBlock;
        this.rlCancel = rlCancel;
        this.rlDialogInvest = rlDialogInvest;
        this.rlReport = rlReport;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, returning a detached root whose XML
        // layout attributes are not made into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root, not parent, so bind sees
        // the views it searches. Any attachment happens just below.
        View root = inflater.inflate(R.layout.dialog_report_block, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReportBlockBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // id keeps the last lookup attempted. For example, when ll_select_pay and rl_block exist
        // but rl_cancel does not, the break leaves id at rl_cancel and the message names it.
        missingId: {
            id = R.id.ll_select_pay;
            LinearLayout llSelectPay = ViewBindings.findChildViewById(rootView, id);
            if (llSelectPay == null) {
                break missingId;
            }

            id = R.id.rl_block;
            RelativeLayout rlBlock = ViewBindings.findChildViewById(rootView, id);
            if (rlBlock == null) {
                break missingId;
            }

            id = R.id.rl_cancel;
            RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
            if (rlCancel == null) {
                break missingId;
            }

            // No lookup and no null check: the root is used directly, so this step cannot break
            // out. It throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlDialogInvest = (RelativeLayout) rootView;

            id = R.id.rl_report;
            RelativeLayout rlReport = ViewBindings.findChildViewById(rootView, id);
            if (rlReport == null) {
                break missingId;
            }

            // Casts rootView again for the field that getRoot returns; this cast and the one above
            // yield the same object.
            return new DialogReportBlockBinding((RelativeLayout) rootView, llSelectPay, rlBlock,
                    rlCancel, rlDialogInvest, rlReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
