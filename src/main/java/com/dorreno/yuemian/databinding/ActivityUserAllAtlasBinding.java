/*
 * Gives typed access to the activity_user_all_atlas layout: a ViewPager2, a TabLayout and an
 * included title bar binding, under a RelativeLayout root. inflate creates the tree and calls
 * bind; bind finds the views by id in a fixed order and throws with the name of the first id it
 * cannot find, so a returned object has every view field set.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorreno.yuemian.R;

public final class ActivityUserAllAtlasBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ViewPager2 myAtlasVp2;

    @NonNull
    public final TabLayout userAtlasTab;

    /**
     * A nested binding whose root is the view with id user_atlas_top, not a view itself.
     */
    @NonNull
    public final IncludeOneTitleHeadBinding userAtlasTop;

    private ActivityUserAllAtlasBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewPager2 myAtlasVp2, @NonNull TabLayout userAtlasTab,
            @NonNull IncludeOneTitleHeadBinding userAtlasTop) {
        this.rootView = rootView;
        this.myAtlasVp2 = myAtlasVp2;
        this.userAtlasTab = userAtlasTab;
        this.userAtlasTop = userAtlasTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserAllAtlasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserAllAtlasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the parent's layout params without adding the view;
        // the add is done below only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_user_all_atlas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserAllAtlasBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run as my_atlas_vp2, user_atlas_tab, user_atlas_top; if the tab and title bar
        // are both absent, only user_atlas_tab appears in the error because the break leaves id at
        // that value.
        missingId: {
            id = R.id.my_atlas_vp2;
            ViewPager2 myAtlasVp2 = ViewBindings.findChildViewById(rootView, id);
            if (myAtlasVp2 == null) {
                break missingId;
            }

            id = R.id.user_atlas_tab;
            TabLayout userAtlasTab = ViewBindings.findChildViewById(rootView, id);
            if (userAtlasTab == null) {
                break missingId;
            }

            id = R.id.user_atlas_top;
            View userAtlasTop = ViewBindings.findChildViewById(rootView, id);
            if (userAtlasTop == null) {
                break missingId;
            }
            // The include is bound only after all plain views were found, so its own lookup errors
            // surface last.
            IncludeOneTitleHeadBinding binding_userAtlasTop = IncludeOneTitleHeadBinding.bind(userAtlasTop);

            // The cast assumes the layout's top view is a RelativeLayout, otherwise
            // ClassCastException.
            return new ActivityUserAllAtlasBinding((RelativeLayout) rootView, myAtlasVp2, userAtlasTab,
                    binding_userAtlasTop);
        }
        // The resource name turns the failed integer id into a readable name, such as
        // com.dorreno.yuemian:id/user_atlas_tab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
