/*
 * Binds an inflated item_score_cash layout to three text views held as public final fields.
 * Inflation and binding are split so that bind can also be applied to an already existing root
 * view. bind checks the children in order and throws a NullPointerException naming the first
 * absent one.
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
 * All three text fields are set together in the private constructor and never reassigned.
 */
public final class ItemScoreCashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCashDescribe;

    @NonNull
    public final TextView tvCashMoney;

    @NonNull
    public final TextView tvCashScore;

    private ItemScoreCashBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvCashDescribe, @NonNull TextView tvCashMoney,
            @NonNull TextView tvCashScore) {
        this.rootView = rootView;
        this.tvCashDescribe = tvCashDescribe;
        this.tvCashMoney = tvCashMoney;
        this.tvCashScore = tvCashScore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreCashBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout params while
        // leaving the choice to add the view with the caller.
        View root = inflater.inflate(R.layout.item_score_cash, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScoreCashBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Order is describe, money, score; a tree holding only tv_cash_describe stops at the
            // second step and reports tv_cash_money.
            id = R.id.tv_cash_describe;
            TextView tvCashDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvCashDescribe == null) {
                break missingId;
            }

            id = R.id.tv_cash_money;
            TextView tvCashMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvCashMoney == null) {
                break missingId;
            }

            // The TextView type is enforced by the local declaration, so a view of a different
            // class under this id raises ClassCastException.
            id = R.id.tv_cash_score;
            TextView tvCashScore = ViewBindings.findChildViewById(rootView, id);
            if (tvCashScore == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a RelativeLayout.
            return new ItemScoreCashBinding((RelativeLayout) rootView, tvCashDescribe, tvCashMoney,
                    tvCashScore);
        }
        // id keeps the value from the step that broke out, so the message names the exact missing
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
