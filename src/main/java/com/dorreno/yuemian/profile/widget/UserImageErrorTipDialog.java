/*
 * Review-failure notice: the reason from the constructor, or a fixed fallback message when it is
 * null or empty, is shown in onCreate, and the single button dismisses.
 */
package com.dorreno.yuemian.profile.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.databinding.DialogUserImageErrorTipBinding;

/**
 * Shows why an uploaded photo or video failed review. The button closes it.
 */
public class UserImageErrorTipDialog extends Dialog {
    private final String mReason;

    /**
     * Takes an Activity rather than any Context, since a dialog window needs an activity's token
     * to be shown.
     */
    public UserImageErrorTipDialog(Activity activity, String reason) {
        super(activity, R.style.DefaultDialog);
        mReason = reason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUserImageErrorTipBinding binding = DialogUserImageErrorTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imageErrorTv.setText(TextUtils.isEmpty(mReason) ? "审核未通过，请重新上传" : mReason);
        // There is no listener: the dialog only informs, and closing it is its one action.
        binding.imageErrorBtn.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Centred with 40-pixel side insets, matching the app's other confirmation dialogs.
        window.getDecorView().setPadding(40, 0, 40, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
