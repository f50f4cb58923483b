/*
 * Binds the dialog_upload_failed_tip layout to typed fields: a RelativeLayout button area, an
 * image and a text. inflate builds the tree and hands it to bind. bind resolves the three children
 * by id in order and returns the binding, or throws a NullPointerException naming the first id
 * that was not found.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

@SuppressWarnings("ALL")
public final class DialogUploadFailedTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout uploadFailedBtn;

    @NonNull
    public final ImageView uploadFailedIv;

    @NonNull
    public final TextView uploadFailedTv;

    private DialogUploadFailedTipBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout uploadFailedBtn, @NonNull ImageView uploadFailedIv,
            @NonNull TextView uploadFailedTv) {
        this.rootView = rootView;
        this.uploadFailedBtn = uploadFailedBtn;
        this.uploadFailedIv = uploadFailedIv;
        this.uploadFailedTv = uploadFailedTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadFailedTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadFailedTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent only supplies layout parameters. addView
        // attaches it afterwards, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_upload_failed_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadFailedTipBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The checks run in order, so with upload_failed_iv and upload_failed_tv both missing,
        // upload_failed_iv is the id reported.
        missingId: {
            id = R.id.upload_failed_btn;
            RelativeLayout uploadFailedBtn = ViewBindings.findChildViewById(rootView, id);
            if (uploadFailedBtn == null) {
                break missingId;
            }

            id = R.id.upload_failed_iv;
            ImageView uploadFailedIv = ViewBindings.findChildViewById(rootView, id);
            if (uploadFailedIv == null) {
                break missingId;
            }

            id = R.id.upload_failed_tv;
            TextView uploadFailedTv = ViewBindings.findChildViewById(rootView, id);
            if (uploadFailedTv == null) {
                break missingId;
            }

            // This line is reached only when all three views exist. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new DialogUploadFailedTipBinding((RelativeLayout) rootView, uploadFailedBtn,
                    uploadFailedIv, uploadFailedTv);
        }
        // The exception message uses the id's full package:id/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
