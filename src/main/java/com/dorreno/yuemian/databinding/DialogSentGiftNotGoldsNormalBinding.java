/*
 * Binds the dialog_sent_gift_not_golds_normal layout to the same four typed fields, with the same
 * ids and types, as DialogSentGiftNotGoldsBinding. The two classes differ only in the layout
 * resource that inflate loads. bind checks only the child ids and the root type, so bind of either
 * class accepts a tree inflated from either layout. inflate passes the tree to bind, which stops
 * at the first missing id and throws with that id's name.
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
public final class DialogSentGiftNotGoldsNormalBinding implements ViewBinding {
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

    private DialogSentGiftNotGoldsNormalBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cancel, @NonNull LinearLayout llNotCall,
            @NonNull TextView tvCoinsCallContent, @NonNull TextView tvCoinsCallRecharge) {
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
    public static DialogSentGiftNotGoldsNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSentGiftNotGoldsNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters while inflating. Attachment is a separate
        // addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_sent_gift_not_golds_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSentGiftNotGoldsNormalBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookup order decides which id the exception names. For example, with
        // tv_coins_call_content and tv_coins_call_recharge both missing, tv_coins_call_content is
        // reported.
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

            // This line is reached only after every lookup succeeded. The cast throws
            // ClassCastException for a root that is not a RelativeLayout.
            return new DialogSentGiftNotGoldsNormalBinding((RelativeLayout) rootView, cancel,
                    llNotCall, tvCoinsCallContent, tvCoinsCallRecharge);
        }
        // The int id is resolved to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
