/*
 * Binds an inflated item_release_location_poi layout to four typed child references: two text
 * views, an image view and a nested RelativeLayout. The inflate overloads create the view tree and
 * hand it to bind, and bind either returns a fully populated instance or throws. Children are
 * checked in a fixed order, so when several are absent only the first in that order is reported.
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
 * Instances exist only through bind, so no field is ever null.
 */
public final class ItemReleaseLocationPoiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView locationPoiAddress;

    @NonNull
    public final ImageView locationPoiCheck;

    @NonNull
    public final TextView locationPoiTitle;

    /**
     * This field is looked up with the same app-wide R.id.rl_hot_tag_bg constant that
     * ItemReleaseHotTagBinding uses, so the two layouts share one identifier for their background
     * container.
     */
    @NonNull
    public final RelativeLayout rlHotTagBg;

    private ItemReleaseLocationPoiBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView locationPoiAddress, @NonNull ImageView locationPoiCheck,
            @NonNull TextView locationPoiTitle, @NonNull RelativeLayout rlHotTagBg) {
        this.rootView = rootView;
        this.locationPoiAddress = locationPoiAddress;
        this.locationPoiCheck = locationPoiCheck;
        this.locationPoiTitle = locationPoiTitle;
        this.rlHotTagBg = rlHotTagBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReleaseLocationPoiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReleaseLocationPoiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout params here; the view is not attached by
        // this call.
        View root = inflater.inflate(R.layout.item_release_location_poi, parent, false);
        // Calling with attachToParent true and a null parent fails inside addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReleaseLocationPoiBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups run address, check, title, then background; if address and check are present
            // but location_poi_title is absent, the block exits with id set to that title's
            // identifier.
            id = R.id.location_poi_address;
            TextView locationPoiAddress = ViewBindings.findChildViewById(rootView, id);
            if (locationPoiAddress == null) {
                break missingId;
            }

            id = R.id.location_poi_check;
            ImageView locationPoiCheck = ViewBindings.findChildViewById(rootView, id);
            if (locationPoiCheck == null) {
                break missingId;
            }

            id = R.id.location_poi_title;
            TextView locationPoiTitle = ViewBindings.findChildViewById(rootView, id);
            if (locationPoiTitle == null) {
                break missingId;
            }

            // Each local is typed by its declaration, so a view of another class under this id
            // throws ClassCastException instead of being reported as missing.
            id = R.id.rl_hot_tag_bg;
            RelativeLayout rlHotTagBg = ViewBindings.findChildViewById(rootView, id);
            if (rlHotTagBg == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new ItemReleaseLocationPoiBinding((RelativeLayout) rootView, locationPoiAddress,
                    locationPoiCheck, locationPoiTitle, rlHotTagBg);
        }
        // Because id was assigned just before the failed lookup, this name always matches the
        // child that stopped the binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
