/*
 * Binds the dialog_select_call layout to typed fields: the pay row, the cancel, video-call and
 * voice-call containers, and the dialog's own root. inflate builds the tree and passes it to bind.
 * bind resolves four children by id, in order, and stops at the first missing one, throwing with
 * its name. rlDialogInvest is never looked up, because it is the root view itself, so rootView and
 * rlDialogInvest hold the same object in every instance.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

@SuppressWarnings("ALL")
public final class DialogSelectCallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llSelectPay;

    @NonNull
    public final RelativeLayout rlCancel;

    /**
     * This is the same object as rootView, exposed as a public field while rootView stays private
     * behind getRoot.
     */
    @NonNull
    public final RelativeLayout rlDialogInvest;

    @NonNull
    public final RelativeLayout rlVideoCall;

    @NonNull
    public final RelativeLayout rlVoiceCall;

    private DialogSelectCallBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llSelectPay, @NonNull RelativeLayout rlCancel,
            @NonNull RelativeLayout rlDialogInvest, @NonNull RelativeLayout rlVideoCall,
            @NonNull RelativeLayout rlVoiceCall) {
        this.rootView = rootView;
        this.llSelectPay = llSelectPay;
        this.rlCancel = rlCancel;
        this.rlDialogInvest = rlDialogInvest;
        this.rlVideoCall = rlVideoCall;
        this.rlVoiceCall = rlVoiceCall;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView gives the root its parent's layout
        // parameters without attaching it twice. An attachToParent of true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_select_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectCallBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookups follow a fixed order, so if both ll_select_pay and rl_video_call are missing, id
        // still holds ll_select_pay when the block exits, and that is the name reported.
        missingId: {
            id = R.id.ll_select_pay;
            LinearLayout llSelectPay = ViewBindings.findChildViewById(rootView, id);
            if (llSelectPay == null) {
                break missingId;
            }

            id = R.id.rl_cancel;
            RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
            if (rlCancel == null) {
                break missingId;
            }

            // This field needs no lookup and no null check because the root serves as it, so id
            // stays at rl_cancel here. The cast throws ClassCastException if the root is not a
            // RelativeLayout.
            RelativeLayout rlDialogInvest = (RelativeLayout) rootView;

            id = R.id.rl_video_call;
            RelativeLayout rlVideoCall = ViewBindings.findChildViewById(rootView, id);
            if (rlVideoCall == null) {
                break missingId;
            }

            id = R.id.rl_voice_call;
            RelativeLayout rlVoiceCall = ViewBindings.findChildViewById(rootView, id);
            if (rlVoiceCall == null) {
                break missingId;
            }

            return new DialogSelectCallBinding((RelativeLayout) rootView, llSelectPay, rlCancel,
                    rlDialogInvest, rlVideoCall, rlVoiceCall);
        }
        // The int id is resolved to its package:id/entry name, so the NullPointerException message
        // shows for example "…:id/rl_voice_call".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
