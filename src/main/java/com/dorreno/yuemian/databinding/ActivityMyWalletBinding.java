/*
 * Binds the activity_my_wallet layout to typed fields, one of which wraps an included header
 * layout. Either inflate overload inflates the layout and passes its root to bind. bind checks six
 * required children in a fixed order, turns the view under wallet_top into an
 * IncludeOneTitleHeadBinding, and then calls the private constructor. If any child is missing,
 * bind throws NullPointerException naming its id, so a returned instance holds no null fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorreno.yuemian.R;

/**
 * 钱包
 */
public final class ActivityMyWalletBinding implements ViewBinding {
    /**
     * The layout's root, private and reached through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlBalance;

    @NonNull
    public final TextView tvWalletList;

    @NonNull
    public final TextView tvWalletScore;

    @NonNull
    public final TabLayout walletTab;

    /**
     * A nested binding for the included header rather than a View; its children are reached
     * through this object's fields.
     */
    @NonNull
    public final IncludeOneTitleHeadBinding walletTop;

    /**
     * Filled from the view under wallet_vp2, which must be a ViewPager2 or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ViewPager2 walletVp2;

    /**
     * Only bind creates instances, and only after all six lookups succeed; this constructor just
     * stores references.
     */
    private ActivityMyWalletBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlBalance, @NonNull TextView tvWalletList,
            @NonNull TextView tvWalletScore, @NonNull TabLayout walletTab,
            @NonNull IncludeOneTitleHeadBinding walletTop, @NonNull ViewPager2 walletVp2) {
        this.rootView = rootView;
        this.rlBalance = rlBalance;
        this.tvWalletList = tvWalletList;
        this.tvWalletScore = tvWalletScore;
        this.walletTab = walletTab;
        this.walletTop = walletTop;
        this.walletVp2 = walletVp2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view bind received, cast to RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root's layout_* attributes are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root; parent only shapes the
        // layout params.
        View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyWalletBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The check order sets which id is reported; with both tv_wallet_list and wallet_tab
            // missing, the message names tv_wallet_list.
            id = R.id.rl_balance;
            RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
            if (rlBalance == null) {
                break missingId;
            }

            id = R.id.tv_wallet_list;
            TextView tvWalletList = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletList == null) {
                break missingId;
            }

            id = R.id.tv_wallet_score;
            TextView tvWalletScore = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletScore == null) {
                break missingId;
            }

            id = R.id.wallet_tab;
            TabLayout walletTab = ViewBindings.findChildViewById(rootView, id);
            if (walletTab == null) {
                break missingId;
            }

            id = R.id.wallet_top;
            View walletTop = ViewBindings.findChildViewById(rootView, id);
            if (walletTop == null) {
                break missingId;
            }
            // Runs only once the included root exists; the nested bind resolves the header
            // layout's own children.
            IncludeOneTitleHeadBinding binding_walletTop = IncludeOneTitleHeadBinding.bind(walletTop);

            id = R.id.wallet_vp2;
            ViewPager2 walletVp2 = ViewBindings.findChildViewById(rootView, id);
            if (walletVp2 == null) {
                break missingId;
            }

            // Needs a RelativeLayout as the layout root; any other root type throws
            // ClassCastException at this cast.
            return new ActivityMyWalletBinding((RelativeLayout) rootView, rlBalance,
                    tvWalletList, tvWalletScore, walletTab, binding_walletTop, walletVp2);
        }
        // Reached only by break. The id is turned into a name such as
        // "com.dorreno.yuemian:id/wallet_tab" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
