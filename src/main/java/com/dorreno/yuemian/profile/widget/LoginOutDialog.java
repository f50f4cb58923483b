/*
 * Log-out confirmation centred on screen: onCreate binds the two buttons straight to the listener,
 * and show sizes the window with 40-pixel side insets.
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
 * Asks before logging out. dialog_sure (log out) and dialog_cancel (stay) go to the listener,
 * which dismisses the dialog.
 */
public class LoginOutDialog extends Dialog {

    public interface OnStateClickListener {
        void onSure();

        void onCancel();
    }

    /**
     * Without a listener neither button has any effect, and the dialog stays open.
     */
    private OnStateClickListener mClickListener;

    public LoginOutDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_out);
        findViewById(R.id.dialog_sure).setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onSure();
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            // This is the listener's own onCancel, not Dialog's cancel: a back press cancels the
            // dialog without reaching it.
            if (mClickListener != null) mClickListener.onCancel();
        });
    }

    public void setDialogListener(OnStateClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // The width is the screen minus this padding, since MATCH_PARENT applies to the decor view
        // that carries it.
        window.getDecorView().setPadding(40, 0, 40, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
