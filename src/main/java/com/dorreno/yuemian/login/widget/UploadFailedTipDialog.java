/*
 * Shows the avatar-check notice with an icon and a message chosen by the level given at
 * construction, and closes when its only button is tapped. show then sizes the window.
 */
package com.dorreno.yuemian.login.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.databinding.DialogUploadFailedTipBinding;

/**
 * Explains the avatar check result of the registration screen: level "warn" (yellow, the photo
 * may be replaced) or "error" (red, the photo was refused). The button closes it.
 */
public class UploadFailedTipDialog extends Dialog {
    private final String mLevel;

    public UploadFailedTipDialog(Activity activity, String level) {
        super(activity, R.style.DefaultDialog);
        mLevel = level;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUploadFailedTipBinding binding = DialogUploadFailedTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The comparison starts from the literal, so a null level falls to the else branch. Every
        // level other than "error", null included, gets the yellow warning.
        if ("error".equals(mLevel)) {
            binding.uploadFailedIv.setImageResource(R.mipmap.page_failed_pass_red_big);
            binding.uploadFailedTv.setText("头像未通过审核，请重新上传本人清晰的正脸照片");
        } else {
            binding.uploadFailedIv.setImageResource(R.mipmap.page_failed_pass_yellow_big);
            binding.uploadFailedTv.setText("头像不够清晰或未露出正脸，建议更换后再提交");
        }
        binding.uploadFailedBtn.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Runs after super.show(): the window is full width minus 40 px of padding on each side,
        // its height wraps the content, and it is centred.
        window.getDecorView().setPadding(40, 0, 40, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
