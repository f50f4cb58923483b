/*
 * Binds the activity_my_data layout to typed fields so callers can reach its views without their
 * own lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up nine required children by id, wraps the one under data in its own
 * IncludeDataAnalysisBinding, and only then calls the private constructor. If any child is
 * missing, bind throws NullPointerException naming that id, so every field of a returned instance
 * is non-null.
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
 * 数据
 */
public final class ActivityMyDataBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reached only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView activityEndDate;

    @NonNull
    public final TextView activityStartDate;

    /**
     * Holds a binding object for the included layout rather than a plain View, so that layout's
     * children are reached through this object's own fields.
     */
    @NonNull
    public final IncludeDataAnalysisBinding data;

    @NonNull
    public final RecyclerView fmImageRc;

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
     * Private, so an instance can only come from bind after every lookup has succeeded; it stores
     * references and checks nothing itself.
     */
    private ActivityMyDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView activityEndDate,
            @NonNull TextView activityStartDate, @NonNull IncludeDataAnalysisBinding data,
            @NonNull RecyclerView fmImageRc, @NonNull LinearLayout layoutCenter,
            @NonNull LinearLayout layoutTitle, @NonNull LinearLayout llTime, @NonNull TextView noEmpty,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.activityEndDate = activityEndDate;
        this.activityStartDate = activityStartDate;
        this.data = data;
        this.fmImageRc = fmImageRc;
        this.layoutCenter = layoutCenter;
        this.layoutTitle = layoutTitle;
        this.llTime = llTime;
        this.noEmpty = noEmpty;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, nothing is attached and the root's layout_* attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because inflating with true would return parent
        // instead of the layout root; parent still supplies layout params, and the addView below
        // does the attaching.
        View root = inflater.inflate(R.layout.activity_my_data, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyDataBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Ids are checked in this fixed order, so when several views are missing the message
            // names the first one; with both ll_time and no_empty absent it reports ll_time.
            id = R.id.activity_endDate;
            // findChildViewById searches the views below rootView and returns null when none has
            // this id; a view of another type under the id would fail the implicit cast with
            // ClassCastException.
            TextView activityEndDate = ViewBindings.findChildViewById(rootView, id);
            if (activityEndDate == null) {
                break missingId;
            }

            id = R.id.activity_startDate;
            TextView activityStartDate = ViewBindings.findChildViewById(rootView, id);
            if (activityStartDate == null) {
                break missingId;
            }

            id = R.id.data;
            View data = ViewBindings.findChildViewById(rootView, id);
            if (data == null) {
                break missingId;
            }
            // Runs only once the included root is known to exist; the nested bind resolves that
            // layout's own children from it.
            IncludeDataAnalysisBinding binding_data = IncludeDataAnalysisBinding.bind(data);

            id = R.id.fm_image_rc;
            RecyclerView fmImageRc = ViewBindings.findChildViewById(rootView, id);
            if (fmImageRc == null) {
                break missingId;
            }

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

            // The layout root must be a RelativeLayout; any other root type throws
            // ClassCastException at this cast.
            return new ActivityMyDataBinding((RelativeLayout) rootView, activityEndDate,
                    activityStartDate, binding_data, fmImageRc, layoutCenter, layoutTitle, llTime,
                    noEmpty, refreshLayout);
        }
        // Reached only through a break. The numeric id becomes a readable name such as
        // "com.dorreno.yuemian:id/no_empty" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
