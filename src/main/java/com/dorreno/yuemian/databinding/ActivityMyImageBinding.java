/*
 * Binds the activity_my_image layout to ten typed view fields so callers can use them directly.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up each
 * required child by id in a fixed order and only then calls the private constructor. If any lookup
 * fails, bind throws NullPointerException carrying the id's resource name. Every field is final,
 * so a returned instance always refers to the same, non-null views.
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
 * 我的图片
 */
public final class ActivityMyImageBinding implements ViewBinding {
    /**
     * The inflated layout's root, exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView fmImageRc;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ImageView imgSelectAll;

    /**
     * Typed as RelativeLayout here, so the view under layout_title in this layout must be a
     * RelativeLayout or bind fails with ClassCastException.
     */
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
     * Only bind calls this private constructor, and only after all ten views were found; it stores
     * references and validates nothing.
     */
    private ActivityMyImageBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView fmImageRc,
            @NonNull ImageView icBack, @NonNull ImageView imgSelectAll,
            @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout lineDel,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvDel,
            @NonNull TextView tvEdit, @NonNull TextView tvOneTitle, @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.fmImageRc = fmImageRc;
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
        // Hands back the exact view bind was given, cast to RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ActivityMyImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the root's layout_* attributes then have no
        // container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root rather than parent;
        // parent, when given, only shapes the layout params.
        View root = inflater.inflate(R.layout.activity_my_image, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise a
            // NullPointerException is thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // R.id values are shared by every layout in the app, but each lookup searches only
            // below rootView, so the same id in another screen does not interfere.
            id = R.id.fm_image_rc;
            // Returns null when no view below rootView has the id; a view of another class under
            // it would throw ClassCastException on assignment.
            RecyclerView fmImageRc = ViewBindings.findChildViewById(rootView, id);
            if (fmImageRc == null) {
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

            // Reached only when all ten lookups succeeded; the cast needs the layout root to be a
            // RelativeLayout, else ClassCastException.
            return new ActivityMyImageBinding((RelativeLayout) rootView, fmImageRc, icBack,
                    imgSelectAll, layoutTitle, lineDel, refreshLayout, tvDel, tvEdit, tvOneTitle,
                    tvSelectAll);
        }
        // Only a break reaches this line. The int id becomes its resource name, e.g.
        // "com.dorreno.yuemian:id/tv_edit", for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
