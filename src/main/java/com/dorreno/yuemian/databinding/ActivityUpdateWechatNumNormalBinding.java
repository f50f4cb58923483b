/*
 * Gives typed access to the views of the activity_update_wechat_num_normal layout: an EditText, a
 * RelativeLayout and the binding of an included title bar, all under a RelativeLayout root.
 * Callers either call inflate, which builds the view tree and then hands it to bind, or call bind
 * on a tree they already have. bind looks up each view by id and throws as soon as one is absent,
 * so a returned object has every view field set.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityUpdateWechatNumNormalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etUpdateNameInput;

    @NonNull
    public final RelativeLayout rlName;

    /**
     * Not a view but the binding of an included layout whose root carries the id
     * update_nickname_top; its inner views are reached through this object.
     */
    @NonNull
    public final IncludeOneTitleRightHeadNormalBinding updateNicknameTop;

    private ActivityUpdateWechatNumNormalBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etUpdateNameInput, @NonNull RelativeLayout rlName,
            @NonNull IncludeOneTitleRightHeadNormalBinding updateNicknameTop) {
        this.rootView = rootView;
        this.etUpdateNameInput = etUpdateNameInput;
        this.rlName = rlName;
        this.updateNicknameTop = updateNicknameTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateWechatNumNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateWechatNumNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from parent
        // without adding the view; adding happens just below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_update_wechat_num_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateWechatNumNormalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // On each failed lookup the break leaves id holding the id that was not found, so the
        // error names the first missing view in lookup order: with rl_name and update_nickname_top
        // both absent, only rl_name is reported.
        missingId: {
            id = R.id.et_update_name_input;
            EditText etUpdateNameInput = ViewBindings.findChildViewById(rootView, id);
            if (etUpdateNameInput == null) {
                break missingId;
            }

            id = R.id.rl_name;
            RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
            if (rlName == null) {
                break missingId;
            }

            id = R.id.update_nickname_top;
            View updateNicknameTop = ViewBindings.findChildViewById(rootView, id);
            if (updateNicknameTop == null) {
                break missingId;
            }
            // The included layout is bound from its own root view, and that bind runs its own
            // lookups and can throw in the same way.
            IncludeOneTitleRightHeadNormalBinding binding_updateNicknameTop = IncludeOneTitleRightHeadNormalBinding.bind(updateNicknameTop);

            // The cast expects the layout's top view to be a RelativeLayout; a root of any other
            // type throws ClassCastException here.
            return new ActivityUpdateWechatNumNormalBinding((RelativeLayout) rootView, etUpdateNameInput,
                    rlName, binding_updateNicknameTop);
        }
        // getResourceName gives the full name, such as com.dorreno.yuemian:id/rl_name, which reads
        // better in the message than the bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
