/*
 * Share-target sheet: onCreate inflates the view binding and forwards each of the four rows to one
 * method of the listener, and show pins the window full-width to the bottom. The dialog never
 * dismisses itself on a tap, so closing it after a choice is up to the listener.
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
import com.dorreno.yuemian.databinding.DialogChooseShareBinding;

/**
 * Bottom sheet for sharing the app: WeChat friends, WeChat moments, Weibo or QQ. The chosen
 * target goes to the listener.
 */
public class ChooseShareDialog2 extends Dialog {

    public interface OnClickListener {
        void shareWechat();

        void shareWechatMoments();

        void shareSinaWeibo();

        void shareQQ();
    }

    /**
     * Read on each tap, so with no listener set the rows do nothing; a later call replaces the
     * earlier listener.
     */
    private OnClickListener mClickListener;

    public ChooseShareDialog2(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with the dialog's own inflater, so the layout takes the DefaultDialog theme
        // passed to the constructor.
        DialogChooseShareBinding binding = DialogChooseShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.inviteWechat.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.shareWechat();
        });
        binding.inviteMoments.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.shareWechatMoments();
        });
        binding.inviteSina.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.shareSinaWeibo();
        });
        binding.inviteQq.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.shareQQ();
        });
    }

    public void setDialogListener(OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Same sizing as the other bottom sheets: no decor padding, full width, and the height of
        // the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
