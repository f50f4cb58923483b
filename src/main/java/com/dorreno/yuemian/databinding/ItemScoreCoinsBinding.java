/*
 * Binds an inflated item_score_coins layout to one image view and two text views. The inflate
 * overloads build the view tree and delegate to bind, which looks up each required child and
 * constructs the binding only when all of them are present. A failed lookup ends in a
 * NullPointerException naming that child.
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
 * The object is immutable: the root and three children are fixed at construction.
 */
public final class ItemScoreCoinsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivScoreCoins;

    @NonNull
    public final TextView tvCoinDescribe;

    @NonNull
    public final TextView tvCoinScore;

    private ItemScoreCoinsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivScoreCoins, @NonNull TextView tvCoinDescribe,
            @NonNull TextView tvCoinScore) {
        this.rootView = rootView;
        this.ivScoreCoins = ivScoreCoins;
        this.tvCoinDescribe = tvCoinDescribe;
        this.tvCoinScore = tvCoinScore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new root unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreCoinsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent while passing false gives correct layout params for that parent without
        // the inflater adding the view.
        View root = inflater.inflate(R.layout.item_score_coins, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, in which case a null parent fails with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScoreCoinsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The image child is checked first; if iv_score_coins is absent, neither text view is
            // looked up and iv_score_coins is reported.
            id = R.id.iv_score_coins;
            ImageView ivScoreCoins = ViewBindings.findChildViewById(rootView, id);
            if (ivScoreCoins == null) {
                break missingId;
            }

            id = R.id.tv_coin_describe;
            TextView tvCoinDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinDescribe == null) {
                break missingId;
            }

            // The typed local enforces TextView here, so a different view class under
            // tv_coin_score throws ClassCastException instead of a missing-view error.
            id = R.id.tv_coin_score;
            TextView tvCoinScore = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinScore == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ItemScoreCoinsBinding((RelativeLayout) rootView, ivScoreCoins,
                    tvCoinDescribe, tvCoinScore);
        }
        // Converts the integer left in id into its resource name, for example
        // "package:id/tv_coin_describe" when that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
