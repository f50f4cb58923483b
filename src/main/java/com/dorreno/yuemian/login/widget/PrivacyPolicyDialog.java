/*
 * Shows the first-start consent text with its two document titles turned into links, and hands the
 * agree and disagree taps to a listener the caller sets. onCreate builds the view and its spans,
 * link finds each title and attaches a span that opens that title's screen, and show sizes the
 * window once it is on screen. The dialog never dismisses itself, so closing it is up to the
 * listener.
 */
package com.dorreno.yuemian.login.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.databinding.DialogPrivacyPolicyBinding;
import com.dorreno.yuemian.profile.view.PrivacyPolicyActivity;
import com.dorreno.yuemian.profile.view.UserAgreementActivity;

/**
 * First-start consent. Agree and disagree go to the listener; 《用户协议》 and 《隐私政策》 in the
 * text open the full documents.
 */
public class PrivacyPolicyDialog extends Dialog {

    public interface OnClickListener {
        void onSure();

        void onCancel();
    }

    /**
     * Stays null until setDialogListener is called; until then both buttons do nothing.
     */
    private OnClickListener mClickListener;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPrivacyPolicyBinding binding = DialogPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout's text is copied into a SpannableString so spans can be added to it, and that
        // copy must then be set back on the view.
        SpannableString text = new SpannableString(binding.tvDialogPolicy.getText());
        link(text, "《用户协议》", UserAgreementActivity.class);
        link(text, "《隐私政策》", PrivacyPolicyActivity.class);
        binding.tvDialogPolicy.setText(text);
        // Without LinkMovementMethod the spans would be drawn but would not react to taps.
        binding.tvDialogPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.surePolicyBtn.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onSure();
        });
        binding.cancelPolicyBtn.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onCancel();
        });
    }

    private void link(SpannableString text, String title, Class<?> screen) {
        // Only the first occurrence of the title is linked. If the title is missing from the text,
        // start is -1 and no link is added, so rewording the layout text silently drops that link.
        int start = text.toString().indexOf(title);
        if (start < 0) return;
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), screen));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF7F57FA);
                ds.setUnderlineText(false);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setDialogListener(OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Runs after super.show() so the window is set up. The window is full width with 40 px of
        // padding on each side, its height wraps the content, and it is centred.
        window.getDecorView().setPadding(40, 0, 40, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
