/*
 * Binds the activity_my_video layout to ten typed view fields for direct use by callers. Either
 * inflate overload creates the view tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order and calls the private constructor only when all of them exist. Any
 * missing view makes bind throw NullPointerException with that id's resource name, so a returned
 * instance holds ten non-null final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的视频
 */
public final class ActivityMyVideoBinding implements ViewBinding {
    /**
     * The layout root, private and reached through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the view under fm_video_rc, which must be a RecyclerView or bind throws
     * ClassCastException.
     */
    @NonNull
    public final RecyclerView fmVideoRc;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ImageView imgSelectAll;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final LinearLayout lineDel;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvOneTitle;

    @NonNull
    public final TextView tvSelectAll;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after all ten
     * lookups succeed; nothing is validated here.
     */
    private ActivityMyVideoBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView fmVideoRc,
            @NonNull ImageView icBack, @NonNull ImageView imgSelectAll,
            @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout lineDel,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvDel,
            @NonNull TextView tvEdit, @NonNull TextView tvOneTitle, @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.fmVideoRc = fmVideoRc;
        this.icBack = icBack;
        this.imgSelectAll = imgSelectAll;
        this.layoutTitle = layoutTitle;
        this.lineDel = lineDel;
        this.refreshLayout = refreshLayout;
        this.tvDel = tvDel;
        this.tvEdit = tvEdit;
        this.tvOneTitle = tvOneTitle;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Gives back the same view that bind received, cast to RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root's layout_* attributes are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root instead of parent; any
        // attaching is done by the addView below.
        View root = inflater.inflate(R.layout.activity_my_video, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The fixed check order decides which id the error names; with both tv_del and tv_edit
            // missing, tv_del is reported.
            id = R.id.fm_video_rc;
            // Returns null when no view below rootView carries the id; the generic result is cast
            // to the declared type on assignment.
            RecyclerView fmVideoRc = ViewBindings.findChildViewById(rootView, id);
            if (fmVideoRc == null) {
                break missingId;
            }

            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.img_select_all;
            ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectAll == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Must be a RelativeLayout in this layout; a different widget under layout_title
            // throws ClassCastException here.
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.line_del;
            LinearLayout lineDel = ViewBindings.findChildViewById(rootView, id);
            if (lineDel == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_del;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_one_title;
            TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOneTitle == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the layout root must be a RelativeLayout
            // for this cast to pass.
            return new ActivityMyVideoBinding((RelativeLayout) rootView, fmVideoRc, icBack,
                    imgSelectAll, layoutTitle, lineDel, refreshLayout, tvDel, tvEdit, tvOneTitle,
                    tvSelectAll);
        }
        // Only a break leads here. getResourceName turns the id into text like
        // "com.dorreno.yuemian:id/fm_video_rc" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
