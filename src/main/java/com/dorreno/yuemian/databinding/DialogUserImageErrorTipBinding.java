/*
 * Binds the dialog_user_image_error_tip layout to typed fields: a RelativeLayout button area, a
 * text and an image. inflate builds the tree and passes it to bind. bind resolves the three
 * children by id in order and throws a NullPointerException naming the first missing id. The image
 * id upload_failed_iv is also bound by DialogUploadFailedTipBinding, as an ImageView in both.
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
public final class DialogUserImageErrorTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout imageErrorBtn;

    @NonNull
    public final TextView imageErrorTv;

    @NonNull
    public final ImageView uploadFailedIv;

    private DialogUserImageErrorTipBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout imageErrorBtn, @NonNull TextView imageErrorTv,
            @NonNull ImageView uploadFailedIv) {
        this.rootView = rootView;
        this.imageErrorBtn = imageErrorBtn;
        this.imageErrorTv = imageErrorTv;
        this.uploadFailedIv = uploadFailedIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserImageErrorTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserImageErrorTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView applies the parent's layout parameters
        // without double attachment. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_user_image_error_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserImageErrorTipBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookups run in the order image_error_btn, image_error_tv, upload_failed_iv. The first
        // one absent is the one the exception names.
        missingId: {
            id = R.id.image_error_btn;
            RelativeLayout imageErrorBtn = ViewBindings.findChildViewById(rootView, id);
            if (imageErrorBtn == null) {
                break missingId;
            }

            id = R.id.image_error_tv;
            TextView imageErrorTv = ViewBindings.findChildViewById(rootView, id);
            if (imageErrorTv == null) {
                break missingId;
            }

            id = R.id.upload_failed_iv;
            ImageView uploadFailedIv = ViewBindings.findChildViewById(rootView, id);
            if (uploadFailedIv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new DialogUserImageErrorTipBinding((RelativeLayout) rootView, imageErrorBtn,
                    imageErrorTv, uploadFailedIv);
        }
        // The id is resolved to its package:id/entry name, for example "…:id/image_error_tv", for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
