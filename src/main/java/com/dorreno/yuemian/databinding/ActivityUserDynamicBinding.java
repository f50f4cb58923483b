/*
 * Gives typed access to the activity_user_dynamic layout: a SmartRefreshLayout from the scwang
 * refresh library, a RecyclerView and an included title bar binding, all under a RelativeLayout
 * root. inflate makes the tree and hands it to bind, which resolves each part by id in order and
 * throws at the first one missing, naming it.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUserDynamicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the library's SmartRefreshLayout, so its refresh and load-more API is used directly
     * without a cast.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView userDynamicRv;

    /**
     * The binding of an included layout rooted at the view with id user_dynamic_top, not a view.
     */
    @NonNull
    public final IncludeOneTitleHeadBinding userDynamicTop;

    private ActivityUserDynamicBinding(@NonNull RelativeLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView userDynamicRv,
            @NonNull IncludeOneTitleHeadBinding userDynamicTop) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.userDynamicRv = userDynamicRv;
        this.userDynamicTop = userDynamicTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent only supplies layout params; an attachToParent of
        // true then adds the view by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserDynamicBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each break leaves id at the lookup that failed, so the error reports that view: with
        // refreshLayout absent, the message names it even if the RecyclerView is also missing.
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.user_dynamic_rv;
            RecyclerView userDynamicRv = ViewBindings.findChildViewById(rootView, id);
            if (userDynamicRv == null) {
                break missingId;
            }

            id = R.id.user_dynamic_top;
            View userDynamicTop = ViewBindings.findChildViewById(rootView, id);
            if (userDynamicTop == null) {
                break missingId;
            }
            // Binding the include runs that layout's own lookups, which can throw for a view
            // inside the title bar.
            IncludeOneTitleHeadBinding binding_userDynamicTop = IncludeOneTitleHeadBinding.bind(userDynamicTop);

            // The cast requires the layout's top view to be a RelativeLayout; another type throws
            // ClassCastException.
            return new ActivityUserDynamicBinding((RelativeLayout) rootView, refreshLayout, userDynamicRv,
                    binding_userDynamicTop);
        }
        // Builds the message from the full resource name, such as
        // com.dorreno.yuemian:id/user_dynamic_rv, instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
