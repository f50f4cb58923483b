/*
 * Binds the activity_my_profit layout to typed fields so callers can reach its views directly.
 * Either inflate overload inflates the layout and sends its root to bind. bind checks nine
 * required children in a fixed order, turns the view under income into an
 * IncludeIncomeAnalysisBinding, and then calls the private constructor. The first missing id stops
 * bind with a NullPointerException naming it, so a returned instance never holds a null field.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的收益
 */
public final class ActivityMyProfitBinding implements ViewBinding {
    /**
     * Root view of the layout, private and reached only via getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView activityEndDate;

    @NonNull
    public final TextView activityStartDate;

    @NonNull
    public final RecyclerView fmImageRc;

    /**
     * A nested binding rather than a View; the included layout's children are reached through this
     * object's fields.
     */
    @NonNull
    public final IncludeIncomeAnalysisBinding income;

    @NonNull
    public final LinearLayout layoutCenter;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final TextView noEmpty;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Private so that instances come only from bind after every lookup has passed; it only copies
     * references into the final fields.
     */
    private ActivityMyProfitBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView activityEndDate, @NonNull TextView activityStartDate,
            @NonNull RecyclerView fmImageRc, @NonNull IncludeIncomeAnalysisBinding income,
            @NonNull LinearLayout layoutCenter, @NonNull LinearLayout layoutTitle,
            @NonNull LinearLayout llTime, @NonNull TextView noEmpty,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.activityEndDate = activityEndDate;
        this.activityStartDate = activityStartDate;
        this.fmImageRc = fmImageRc;
        this.income = income;
        this.layoutCenter = layoutCenter;
        this.layoutTitle = layoutTitle;
        this.llTime = llTime;
        this.noEmpty = noEmpty;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view passed to bind, typed as RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ActivityMyProfitBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching leaves the root's layout_* attributes unresolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyProfitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses attachToRoot false so that inflate returns the layout root itself; parent, if
        // present, only supplies layout params, and attaching happens on the next lines.
        View root = inflater.inflate(R.layout.activity_my_profit, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyProfitBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order fixes which id the error reports; if fm_image_rc and income are
            // both missing, the message names fm_image_rc because it is checked first.
            id = R.id.activity_endDate;
            // findChildViewById returns null when nothing below rootView has the id; a mismatched
            // view type under it would throw ClassCastException on assignment.
            TextView activityEndDate = ViewBindings.findChildViewById(rootView, id);
            if (activityEndDate == null) {
                break missingId;
            }

            id = R.id.activity_startDate;
            TextView activityStartDate = ViewBindings.findChildViewById(rootView, id);
            if (activityStartDate == null) {
                break missingId;
            }

            id = R.id.fm_image_rc;
            RecyclerView fmImageRc = ViewBindings.findChildViewById(rootView, id);
            if (fmImageRc == null) {
                break missingId;
            }

            id = R.id.income;
            // Looked up as a plain View because only its presence is checked here; the typed
            // access comes from the nested binding built next.
            View income = ViewBindings.findChildViewById(rootView, id);
            if (income == null) {
                break missingId;
            }
            // Runs only after the included root is found; this nested bind resolves the included
            // layout's own children.
            IncludeIncomeAnalysisBinding binding_income = IncludeIncomeAnalysisBinding.bind(income);

            id = R.id.layout_center;
            LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
            if (layoutCenter == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.no_empty;
            TextView noEmpty = ViewBindings.findChildViewById(rootView, id);
            if (noEmpty == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout as the layout root; otherwise ClassCastException
            // is thrown here.
            return new ActivityMyProfitBinding((RelativeLayout) rootView, activityEndDate,
                    activityStartDate, fmImageRc, binding_income, layoutCenter, layoutTitle, llTime,
                    noEmpty, refreshLayout);
        }
        // Reached only by break. The numeric id is resolved to a name like
        // "com.dorreno.yuemian:id/income" so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
