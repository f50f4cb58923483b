/*
 * Binds an inflated item_select_city_province layout to an image view, a text view and two nested
 * RelativeLayouts. Callers either inflate through the overloads or call bind on a root they
 * already hold, and both paths check the same four children in the same order. A missing child
 * produces a NullPointerException carrying its resource name.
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
 * The four children and the root are fixed at construction and exposed as non-null references.
 */
public final class ItemSelectCityProvinceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemCityCheck;

    @NonNull
    public final TextView itemProcince;

    /**
     * Declared as a RelativeLayout here, while ItemSelectedCityBinding binds the same
     * R.id.rl_click constant as a LinearLayout; each binding's type follows its own layout.
     */
    @NonNull
    public final RelativeLayout rlClick;

    @NonNull
    public final RelativeLayout selectedColor;

    private ItemSelectCityProvinceBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemCityCheck, @NonNull TextView itemProcince,
            @NonNull RelativeLayout rlClick, @NonNull RelativeLayout selectedColor) {
        this.rootView = rootView;
        this.itemCityCheck = itemCityCheck;
        this.itemProcince = itemProcince;
        this.rlClick = rlClick;
        this.selectedColor = selectedColor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectCityProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectCityProvinceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, shapes layout params only; attachment is handled separately.
        View root = inflater.inflate(R.layout.item_select_city_province, parent, false);
        // A true attachToParent with a null parent fails inside addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectCityProvinceBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // item_city_check is tried first, then item_procince, rl_click and selected_color, so
            // when several are absent the earliest in this order is the one reported.
            id = R.id.item_city_check;
            ImageView itemCityCheck = ViewBindings.findChildViewById(rootView, id);
            if (itemCityCheck == null) {
                break missingId;
            }

            id = R.id.item_procince;
            TextView itemProcince = ViewBindings.findChildViewById(rootView, id);
            if (itemProcince == null) {
                break missingId;
            }

            // The RelativeLayout local enforces the type: if rl_click in this layout were some
            // other view class, the result would be a ClassCastException, not a missing-view
            // error.
            id = R.id.rl_click;
            RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
            if (rlClick == null) {
                break missingId;
            }

            id = R.id.selected_color;
            RelativeLayout selectedColor = ViewBindings.findChildViewById(rootView, id);
            if (selectedColor == null) {
                break missingId;
            }

            // The root of the layout must be a RelativeLayout for this cast.
            return new ItemSelectCityProvinceBinding((RelativeLayout) rootView, itemCityCheck,
                    itemProcince, rlClick, selectedColor);
        }
        // id holds the identifier from the step that exited the block, so the message points at
        // the child that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
