/*
 * Permission-rationale dialog: the tip passed in is written to the text view in onCreate, both
 * buttons call the listener, and show centres the window with 40-pixel side insets.
 */
package com.dorreno.yuemian.profile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.databinding.DialogRequestPermissionBinding;

/**
 * Shown after a permission was refused: says why it is needed and offers to open the app
 * settings. Both buttons go to the listener, which dismisses the dialog.
 */
public class RequestPermissionDialog extends Dialog {

    public interface OnClickListener {
        void onPermissionSure();

        void onPermissionCancel();
    }

    private final String mTips;
    /**
     * Set through setDialogListener; while it is null both buttons do nothing and the dialog stays
     * until it is dismissed elsewhere or cancelled by a back press.
     */
    private OnClickListener mClickListener;

    public RequestPermissionDialog(@NonNull Context context, String tips) {
        super(context, R.style.DefaultDialog);
        mTips = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogRequestPermissionBinding binding = DialogRequestPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Unlike PersonAuthDialog there is no empty check here: a null tip clears the text, so
        // callers must always pass the explanation.
        binding.tvPermissionTips.setText(mTips);
        binding.notifySure.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onPermissionSure();
        });
        binding.notifyCancel.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onPermissionCancel();
        });
    }

    public void setDialogListener(OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // 40 raw pixels of padding on each side of the decor keep the card off the screen edges.
        window.getDecorView().setPadding(40, 0, 40, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
