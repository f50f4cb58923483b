/*
 * Binds the dialog_select_call_normal layout, whose root is a LinearLayout, to typed fields: a
 * cancel text plus the video-call and voice-call containers. inflate creates the tree from the
 * layout and passes it to bind. bind resolves three children by id in order and throws a
 * NullPointerException naming the first absent one. As in DialogSelectCallBinding, rlDialogInvest
 * is the root itself rather than a child, typed here as LinearLayout.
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
public final class DialogSelectCallNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is a TextView, while DialogSelectCallBinding binds a RelativeLayout under the
     * same rl_cancel id, so the two layouts' views under that id are of different classes.
     */
    @NonNull
    public final TextView rlCancel;

    @NonNull
    public final LinearLayout rlDialogInvest;

    @NonNull
    public final RelativeLayout rlVideoCall;

    @NonNull
    public final RelativeLayout rlVoiceCall;

    private DialogSelectCallNormalBinding(@NonNull LinearLayout rootView,
            @NonNull TextView rlCancel, @NonNull LinearLayout rlDialogInvest,
            @NonNull RelativeLayout rlVideoCall, @NonNull RelativeLayout rlVoiceCall) {
        this.rootView = rootView;
        this.rlCancel = rlCancel;
        this.rlDialogInvest = rlDialogInvest;
        this.rlVideoCall = rlVideoCall;
        this.rlVoiceCall = rlVoiceCall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectCallNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectCallNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters during inflation. Attaching is done
        // separately, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_select_call_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectCallNormalBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The order is rl_cancel, rl_video_call, rl_voice_call. When more than one is missing, the
        // earliest in this order is the one reported.
        missingId: {
            id = R.id.rl_cancel;
            TextView rlCancel = ViewBindings.findChildViewById(rootView, id);
            if (rlCancel == null) {
                break missingId;
            }

            // The root is reused for this field without a lookup, so no missing-id failure can
            // arise for it. A root that is not a LinearLayout throws ClassCastException instead.
            LinearLayout rlDialogInvest = (LinearLayout) rootView;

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

            return new DialogSelectCallNormalBinding((LinearLayout) rootView, rlCancel,
                    rlDialogInvest, rlVideoCall, rlVoiceCall);
        }
        // The id is turned into its package:id/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
