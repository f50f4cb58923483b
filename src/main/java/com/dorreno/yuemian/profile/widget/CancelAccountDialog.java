/*
 * Account-closing confirmation whose two buttons only forward taps to the listener. With no
 * listener set, taps do nothing and the dialog stays open. show() makes the window full width with
 * 40 px side padding, centred.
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

/**
 * Warns before closing the account for good. dialog_sure keeps the account (onAccountSure) and
 * dialog_cancel goes on with the closing (onAccountCancel); the listener dismisses the dialog.
 */
public class CancelAccountDialog extends Dialog {

    public interface OnStateClickListener {
        void onAccountSure();

        void onAccountCancel();
    }

    /**
     * The listener is read at tap time, so it may be set before or after show.
     */
    private OnStateClickListener mClickListener;

    public CancelAccountDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_account);
        findViewById(R.id.dialog_sure).setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onAccountSure();
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onAccountCancel();
        });
    }

    public void setDialogListener(OnStateClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void show() {
        // The window settings follow super.show(), once the content view from onCreate is in
        // place.
        super.show();
        Window window = getWindow();
        window.getDecorView().setPadding(40, 0, 40, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
