/*
 * Gives typed access to the activity_user_agreement layout: a WebView under a RelativeLayout root,
 * topped by an included title bar that has its own binding. inflate builds the tree and passes it
 * to bind, which resolves both parts by id and throws, naming the id, if either is absent.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ActivityUserAgreementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Binding of an included layout, not a view; its root is the view with id agreement_top.
     */
    @NonNull
    public final IncludeOneTitleHeadBinding agreementTop;

    @NonNull
    public final WebView agreementWeb;

    private ActivityUserAgreementBinding(@NonNull RelativeLayout rootView,
            @NonNull IncludeOneTitleHeadBinding agreementTop, @NonNull WebView agreementWeb) {
        this.rootView = rootView;
        this.agreementTop = agreementTop;
        this.agreementWeb = agreementWeb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that parent only supplies layout params;
        // attachToParent true then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Unlike plain views, the include is bound as soon as it is found, so a fault inside the
        // included layout throws from IncludeOneTitleHeadBinding.bind before agreement_web is even
        // looked up.
        missingId: {
            id = R.id.agreement_top;
            View agreementTop = ViewBindings.findChildViewById(rootView, id);
            if (agreementTop == null) {
                break missingId;
            }
            IncludeOneTitleHeadBinding binding_agreementTop = IncludeOneTitleHeadBinding.bind(agreementTop);

            id = R.id.agreement_web;
            WebView agreementWeb = ViewBindings.findChildViewById(rootView, id);
            if (agreementWeb == null) {
                break missingId;
            }

            // The cast expects a RelativeLayout at the top of the layout; any other root type
            // throws ClassCastException.
            return new ActivityUserAgreementBinding((RelativeLayout) rootView, binding_agreementTop,
                    agreementWeb);
        }
        // id still holds the lookup that failed, so the message names that one view, for example
        // com.dorreno.yuemian:id/agreement_web.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
