/*
 * Inflates or binds the dialog_profit_time layout and gives typed access to its LinearLayout root:
 * a back ImageView, start and end date EditTexts and an enter Button. inflate builds the tree and
 * passes it to bind. bind resolves the four children in a fixed order and throws on the first one
 * absent. Text typed into the EditTexts stays in those views; this holder reads and stores none of
 * it.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class DialogProfitTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dialogBack;

    /**
     * The end-date field, found under dialog_endDate; it is looked up before dialog_startDate in
     * bind.
     */
    @NonNull
    public final EditText dialogEndDate;

    @NonNull
    public final Button dialogEnter;

    @NonNull
    public final EditText dialogStartDate;

    /**
     * Private; only bind constructs instances, and it does so after all four children were found.
     */
    private DialogProfitTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogBack,
            @NonNull EditText dialogEndDate, @NonNull Button dialogEnter,
            @NonNull EditText dialogStartDate) {
        this.rootView = rootView;
        this.dialogBack = dialogBack;
        this.dialogEndDate = dialogEndDate;
        this.dialogEnter = dialogEnter;
        this.dialogStartDate = dialogStartDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProfitTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent and no attachment, so layout attributes on the XML root
        // are not converted to LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProfitTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the LinearLayout root that bind
        // expects. parent only helps build its LayoutParams.
        View root = inflater.inflate(R.layout.dialog_profit_time, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes this call throw a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProfitTimeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run as back, endDate, enter, startDate. If both date fields are missing,
        // dialog_endDate is the one named because it comes first.
        missingId: {
            id = R.id.dialog_back;
            ImageView dialogBack = ViewBindings.findChildViewById(rootView, id);
            if (dialogBack == null) {
                break missingId;
            }

            id = R.id.dialog_endDate;
            EditText dialogEndDate = ViewBindings.findChildViewById(rootView, id);
            if (dialogEndDate == null) {
                break missingId;
            }

            id = R.id.dialog_enter;
            // The view under dialog_enter must be a Button, or the assignment throws
            // ClassCastException.
            Button dialogEnter = ViewBindings.findChildViewById(rootView, id);
            if (dialogEnter == null) {
                break missingId;
            }

            id = R.id.dialog_startDate;
            EditText dialogStartDate = ViewBindings.findChildViewById(rootView, id);
            if (dialogStartDate == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogProfitTimeBinding((LinearLayout) rootView, dialogBack, dialogEndDate,
                    dialogEnter, dialogStartDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
