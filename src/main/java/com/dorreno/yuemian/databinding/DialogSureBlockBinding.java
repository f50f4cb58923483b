/*
 * Binds the dialog_sure_block layout to typed fields: a confirm text, an image used as cancel, and
 * a top container. inflate builds the view tree and passes it to bind. bind resolves the three
 * children by id in order and returns the binding, or throws naming the first absent id. The
 * unlock_wechat_top id is also bound by DialogRequestPermissionBinding, each time as a
 * LinearLayout.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

@SuppressWarnings("ALL")
public final class DialogSureBlockBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView sureBlockBtn;

    @NonNull
    public final ImageView sureBlockCancel;

    @NonNull
    public final LinearLayout unlockWechatTop;

    private DialogSureBlockBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView sureBlockBtn, @NonNull ImageView sureBlockCancel,
            @NonNull LinearLayout unlockWechatTop) {
        this.rootView = rootView;
        this.sureBlockBtn = sureBlockBtn;
        this.sureBlockCancel = sureBlockCancel;
        this.unlockWechatTop = unlockWechatTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSureBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSureBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching afterwards keeps the parent's layout parameters
        // without attaching the view twice. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_sure_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSureBlockBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The order is sure_block_btn, sure_block_cancel, unlock_wechat_top. For example, if the
        // last two are missing, sure_block_cancel is the one named.
        missingId: {
            id = R.id.sure_block_btn;
            TextView sureBlockBtn = ViewBindings.findChildViewById(rootView, id);
            if (sureBlockBtn == null) {
                break missingId;
            }

            id = R.id.sure_block_cancel;
            ImageView sureBlockCancel = ViewBindings.findChildViewById(rootView, id);
            if (sureBlockCancel == null) {
                break missingId;
            }

            id = R.id.unlock_wechat_top;
            LinearLayout unlockWechatTop = ViewBindings.findChildViewById(rootView, id);
            if (unlockWechatTop == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, which throws ClassCastException if the layout
            // uses another root type.
            return new DialogSureBlockBinding((RelativeLayout) rootView, sureBlockBtn,
                    sureBlockCancel, unlockWechatTop);
        }
        // The message carries the full package:id/entry name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
