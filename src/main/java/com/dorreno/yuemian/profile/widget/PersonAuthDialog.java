/*
 * Verification prompt: the optional tip text is set in onCreate, the two buttons are forwarded to
 * the listener, and show centres the window with 40-pixel side insets. The dialog code itself
 * calls dismiss nowhere.
 */
package com.dorreno.yuemian.profile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.databinding.DialogPersonAuthBinding;

/**
 * Asks an unverified user to get verified first (e.g. before a withdrawal). "Verify now" and
 * "cancel" go to the listener, which dismisses the dialog.
 */
public class PersonAuthDialog extends Dialog {

    public interface OnClickListener {
        void onNotifySure();

        void onNotifyCancel();
    }

    /**
     * Read only in onCreate, which runs on the first show, so changing the tip afterwards is not
     * possible.
     */
    private final String mTips;
    private OnClickListener mClickListener;

    public PersonAuthDialog(@NonNull Context context, String tips) {
        super(context, R.style.DefaultDialog);
        mTips = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPersonAuthBinding binding = DialogPersonAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A null or empty tip keeps whatever text the layout declares, so callers can pass null to
        // get the layout's default.
        if (!TextUtils.isEmpty(mTips)) binding.tvAuthTips.setText(mTips);
        binding.personAuthSure.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onNotifySure();
        });
        binding.personAuthCancel.setOnClickListener(v -> {
            // As with confirm, a missing listener makes this a no-op, and a back press bypasses it
            // entirely.
            if (mClickListener != null) mClickListener.onNotifyCancel();
        });
    }

    public void setDialogListener(OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.getDecorView().setPadding(40, 0, 40, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
