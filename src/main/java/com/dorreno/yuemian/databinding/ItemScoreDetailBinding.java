/*
 * Binds an inflated item_score_detail layout to three text views. Inflation always passes false to
 * the inflater and attaches afterwards only on request, then validates the tree through bind. bind
 * returns a complete binding or throws, so a partially filled instance is never produced.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

/**
 * Every child field is non-null for the lifetime of the object because construction happens only
 * after all lookups succeed.
 */
public final class ItemScoreDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvScorePoints;

    @NonNull
    public final TextView tvScoreTime;

    @NonNull
    public final TextView tvScoreTip;

    private ItemScoreDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvScorePoints, @NonNull TextView tvScoreTime,
            @NonNull TextView tvScoreTip) {
        this.rootView = rootView;
        this.tvScorePoints = tvScorePoints;
        this.tvScoreTime = tvScoreTime;
        this.tvScoreTip = tvScoreTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the separate addView below controls
        // attachment.
        View root = inflater.inflate(R.layout.item_score_detail, parent, false);
        // If attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScoreDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookup order is points, time, tip; with points present and tv_score_time absent, the
            // exception names tv_score_time and tv_score_tip is never searched.
            id = R.id.tv_score_points;
            TextView tvScorePoints = ViewBindings.findChildViewById(rootView, id);
            if (tvScorePoints == null) {
                break missingId;
            }

            id = R.id.tv_score_time;
            TextView tvScoreTime = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTime == null) {
                break missingId;
            }

            // Assigning to a TextView local means a mismatched view class under this id raises
            // ClassCastException.
            id = R.id.tv_score_tip;
            TextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTip == null) {
                break missingId;
            }

            // The root element must be a RelativeLayout, otherwise this cast fails.
            return new ItemScoreDetailBinding((RelativeLayout) rootView, tvScorePoints, tvScoreTime,
                    tvScoreTip);
        }
        // The failing step left its identifier in id, so this lookup names exactly that child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
