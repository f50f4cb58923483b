/*
 * Holds direct references to the two required children of an inflated item_release_hot_tag layout,
 * so callers can reach them without repeated lookups. Both inflate overloads end in bind, which
 * checks the view tree and builds the instance through the private constructor. A caller that
 * already holds a root view, such as a recycled list item, can call bind directly and skip
 * inflation.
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
 * Every field is final and non-null once bind returns, so a holder of this object never needs to
 * null-check its views.
 */
public final class ItemReleaseHotTagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlHotTagBg;

    @NonNull
    public final TextView tvHotTag;

    private ItemReleaseHotTagBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlHotTagBg, @NonNull TextView tvHotTag) {
        this.rootView = rootView;
        this.rlHotTagBg = rlHotTagBg;
        this.tvHotTag = tvHotTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReleaseHotTagBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReleaseHotTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to that parent
        // without attaching the view; attaching is decided separately below.
        View root = inflater.inflate(R.layout.item_release_hot_tag, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReleaseHotTagBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.rl_hot_tag_bg;
            RelativeLayout rlHotTagBg = ViewBindings.findChildViewById(rootView, id);
            if (rlHotTagBg == null) {
                break missingId;
            }

            id = R.id.tv_hot_tag;
            TextView tvHotTag = ViewBindings.findChildViewById(rootView, id);
            if (tvHotTag == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, or this cast throws ClassCastException
            // even though every child was found.
            return new ItemReleaseHotTagBinding((RelativeLayout) rootView, rlHotTagBg, tvHotTag);
        }
        // id still holds the last identifier tried, so the message names the child that was
        // missing: a tree with rl_hot_tag_bg but no tv_hot_tag reports tv_hot_tag, in the
        // "package:id/tv_hot_tag" form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
