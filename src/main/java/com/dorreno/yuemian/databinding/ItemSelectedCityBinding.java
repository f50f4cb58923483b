/*
 * Binds an inflated item_selected_city layout to a text view, a delete image view and a
 * LinearLayout container. The inflate overloads inflate the tree and call bind, which looks up the
 * three children in order and only then builds the object. bind also works on an existing root,
 * such as one being reused.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Root and children are final and non-null once bind returns.
 */
public final class ItemSelectedCityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemSelectedCity;

    @NonNull
    public final ImageView itemSelectedCityDelete;

    /**
     * Unlike in ItemSelectCityProvinceBinding, the view under R.id.rl_click is typed as a
     * LinearLayout here, so this field cannot be treated as the same type across the two bindings.
     */
    @NonNull
    public final LinearLayout rlClick;

    private ItemSelectedCityBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemSelectedCity, @NonNull ImageView itemSelectedCityDelete,
            @NonNull LinearLayout rlClick) {
        this.rootView = rootView;
        this.itemSelectedCity = itemSelectedCity;
        this.itemSelectedCityDelete = itemSelectedCityDelete;
        this.rlClick = rlClick;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is unattached and lacks container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false yields layout params for that parent without adding the view.
        View root = inflater.inflate(R.layout.item_selected_city, parent, false);
        // attachToParent true requires a non-null parent, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedCityBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The city text is checked first; if item_selected_city_delete alone is absent, the
            // block exits at the second step and reports that id.
            id = R.id.item_selected_city;
            TextView itemSelectedCity = ViewBindings.findChildViewById(rootView, id);
            if (itemSelectedCity == null) {
                break missingId;
            }

            id = R.id.item_selected_city_delete;
            ImageView itemSelectedCityDelete = ViewBindings.findChildViewById(rootView, id);
            if (itemSelectedCityDelete == null) {
                break missingId;
            }

            // The LinearLayout local means a different view class found under rl_click throws
            // ClassCastException.
            id = R.id.rl_click;
            LinearLayout rlClick = ViewBindings.findChildViewById(rootView, id);
            if (rlClick == null) {
                break missingId;
            }

            // This cast requires the layout's root element to be a RelativeLayout.
            return new ItemSelectedCityBinding((RelativeLayout) rootView, itemSelectedCity,
                    itemSelectedCityDelete, rlClick);
        }
        // Turns the id left by the failed step into a name such as "package:id/rl_click" for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
