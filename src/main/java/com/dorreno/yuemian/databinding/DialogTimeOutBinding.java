/*
 * Binds the dialog_time_out layout to typed fields: two buttons, an icon, a title and two line
 * views. inflate creates the view tree and passes it to bind. bind resolves the six children by id
 * in order, and the first missing one ends the search with a NullPointerException naming it. Only
 * a view that is present but of the wrong class fails in another way.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

@SuppressWarnings("ALL")
public final class DialogTimeOutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDialogRecollect;

    @NonNull
    public final Button btnDialogReturn;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textTitle;

    /**
     * This field is typed as plain View, so any view class under view_line1 is accepted, and
     * likewise for viewLine2.
     */
    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    private DialogTimeOutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDialogRecollect,
            @NonNull Button btnDialogReturn, @NonNull ImageView imageIcon,
            @NonNull TextView textTitle, @NonNull View viewLine1, @NonNull View viewLine2) {
        this.rootView = rootView;
        this.btnDialogRecollect = btnDialogRecollect;
        this.btnDialogReturn = btnDialogReturn;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimeOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters while inflating. addView attaches the root
        // afterwards, so attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.dialog_time_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimeOutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // There are six lookups in field order. If, for example, image_icon and view_line2 are
        // both missing, id stops at image_icon and that id is reported.
        missingId: {
            id = R.id.btn_dialog_recollect;
            // The lookup result is cast to the declared type, so a view found under this id that
            // is not a Button throws ClassCastException rather than the missing-id message.
            Button btnDialogRecollect = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogRecollect == null) {
                break missingId;
            }

            id = R.id.btn_dialog_return;
            Button btnDialogReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogReturn == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.view_line1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            // Every one of the six views was found. The root cast throws ClassCastException unless
            // the layout root is a RelativeLayout.
            return new DialogTimeOutBinding((RelativeLayout) rootView, btnDialogRecollect,
                    btnDialogReturn, imageIcon, textTitle, viewLine1, viewLine2);
        }
        // getResourceName yields package:id/entry, for example "…:id/btn_dialog_return", for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
