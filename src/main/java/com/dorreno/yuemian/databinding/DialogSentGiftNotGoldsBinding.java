/*
 * Binds the dialog_sent_gift_not_golds layout to typed fields: a cancel text, a container, and two
 * texts for coin-call content and recharge. inflate creates the view tree and hands it to bind.
 * bind looks up the four children by id and returns a binding whose fields are all final.
 * Otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

@SuppressWarnings("ALL")
public final class DialogSentGiftNotGoldsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final LinearLayout llNotCall;

    @NonNull
    public final TextView tvCoinsCallContent;

    @NonNull
    public final TextView tvCoinsCallRecharge;

    private DialogSentGiftNotGoldsBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
            @NonNull LinearLayout llNotCall, @NonNull TextView tvCoinsCallContent,
            @NonNull TextView tvCoinsCallRecharge) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.llNotCall = llNotCall;
        this.tvCoinsCallContent = tvCoinsCallContent;
        this.tvCoinsCallRecharge = tvCoinsCallRecharge;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSentGiftNotGoldsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSentGiftNotGoldsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent only provides layout parameters. addView
        // then attaches it, so attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.dialog_sent_gift_not_golds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSentGiftNotGoldsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Children are checked in field order. If ll_not_call and tv_coins_call_recharge are both
        // missing, id stops at ll_not_call and only that one is reported.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.ll_not_call;
            LinearLayout llNotCall = ViewBindings.findChildViewById(rootView, id);
            if (llNotCall == null) {
                break missingId;
            }

            id = R.id.tv_coins_call_content;
            TextView tvCoinsCallContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinsCallContent == null) {
                break missingId;
            }

            id = R.id.tv_coins_call_recharge;
            TextView tvCoinsCallRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinsCallRecharge == null) {
                break missingId;
            }

            // All four views were found. The root cast throws ClassCastException if the layout's
            // root is not a RelativeLayout.
            return new DialogSentGiftNotGoldsBinding((RelativeLayout) rootView, cancel, llNotCall,
                    tvCoinsCallContent, tvCoinsCallRecharge);
        }
        // getResourceName gives the package:id/entry form, for example "…:id/cancel", so the
        // exception names the view rather than its int value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
