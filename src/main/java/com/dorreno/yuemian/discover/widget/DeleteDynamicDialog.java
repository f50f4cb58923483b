/*
 * Builds a two-button confirmation dialog, forwards each tap to one listener, and stretches its
 * window across the screen each time it is shown. onCreate picks one of two layouts from the
 * stored mode. The listener can be set before or after show, because the click lambdas read the
 * field only when a tap arrives.
 */
package com.dorreno.yuemian.discover.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.databinding.DialogDeleteDynamicBinding;
import com.dorreno.yuemian.databinding.DialogDeleteDynamicNormalBinding;
import com.dorreno.yuemian.utils.SharedUtil;

/**
 * Asks before deleting one of the user's posts, in the layout of the current mode. Confirm and
 * cancel go to the listener, which dismisses the dialog.
 */
public class DeleteDynamicDialog extends Dialog {

    public interface OnStateClickListener {
        void onDeleteDynamicSure();

        void onDeleteDynamicCancel();
    }

    /**
     * Stays null until setDialogListener runs. Taps made while it is null do nothing, and the
     * dialog stays open.
     */
    private OnStateClickListener mClickListener;

    public DeleteDynamicDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root, sure, cancel;
        // Both bindings name their buttons the same, so the steps after this branch work on plain
        // Views and do not depend on the layout. The mode is read once, when the dialog is
        // created, not on each show.
        if (SharedUtil.isNormalMode()) {
            DialogDeleteDynamicNormalBinding binding = DialogDeleteDynamicNormalBinding.inflate(getLayoutInflater());
            root = binding.getRoot();
            sure = binding.deleteDynamicSure;
            cancel = binding.deleteDynamicCancel;
        } else {
            DialogDeleteDynamicBinding binding = DialogDeleteDynamicBinding.inflate(getLayoutInflater());
            root = binding.getRoot();
            sure = binding.deleteDynamicSure;
            cancel = binding.deleteDynamicCancel;
        }
        setContentView(root);
        // Neither button dismisses the dialog itself. Closing it is left to the listener.
        sure.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onDeleteDynamicSure();
        });
        cancel.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onDeleteDynamicCancel();
        });
    }

    public void setDialogListener(OnStateClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Runs after super.show() on every show. The decor view gets 40 pixels of side padding and
        // the window a MATCH_PARENT width, so the dialog spans the screen less 40 px on each side
        // and is as tall as its content.
        window.getDecorView().setPadding(40, 0, 40, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
