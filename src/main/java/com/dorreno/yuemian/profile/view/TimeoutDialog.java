/*
 * Shows a centred dialog in the DefaultDialog style with two buttons, try again and return, each
 * forwarded to a listener registered through setDialogListener. The listener is read when a button
 * is clicked, so it may be set before or after show; with none set, both buttons do nothing.
 */
package com.dorreno.yuemian.profile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.databinding.DialogTimeOutBinding;

/**
 * Shown when the face liveness check times out: try again or leave. Both go to the listener,
 * which dismisses the dialog.
 */
public class TimeoutDialog extends Dialog {

    public interface OnTimeoutDialogClickListener {
        void onRecollect();

        void onReturn();
    }

    private OnTimeoutDialogClickListener mClickListener;

    public TimeoutDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogTimeOutBinding binding = DialogTimeOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnDialogRecollect.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onRecollect();
        });
        binding.btnDialogReturn.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onReturn();
        });
    }

    public void setDialogListener(OnTimeoutDialogClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void show() {
        // The window is resized after super.show(), on every call: 40 px of side padding (raw
        // pixels, not dp), full width and content height, centred on screen.
        super.show();
        Window window = getWindow();
        window.getDecorView().setPadding(40, 0, 40, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
