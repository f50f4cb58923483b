/*
 * Shows a dialog whose two buttons only report to a listener set through setDialogListener; the
 * dialog never dismisses itself, so the listener must. On show, its window is widened to full
 * screen width and centered.
 */
package com.dorreno.yuemian.login.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.databinding.DialogCloseAccountBinding;

/**
 * Tells a user trying to log in that the account is closed. "Understood" and "contact customer
 * service" go to the listener, which also dismisses the dialog.
 */
public class AccountCloseDialog extends Dialog {

    public interface OnClickListener {
        void onCloseKnow();

        void onCloseChat();
    }

    /**
     * If this is null, both buttons do nothing; the click lambdas read the field at click time, so
     * it can be set before or after show.
     */
    private OnClickListener mClickListener;

    public AccountCloseDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCloseAccountBinding binding = DialogCloseAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeAccountKnow.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onCloseKnow();
        });
        binding.closeAccountMessage.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onCloseChat();
        });
    }

    public void setDialogListener(OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Padding is in pixels and is applied after super.show(), so it overrides the
        // DefaultDialog theme's window size.
        window.getDecorView().setPadding(40, 0, 40, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
