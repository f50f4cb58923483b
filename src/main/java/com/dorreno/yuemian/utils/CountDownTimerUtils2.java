package com.dorreno.yuemian.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "send code" button: while it runs the button shows the seconds left and cannot be
 * tapped; at the end it offers to send again.
 */
public class CountDownTimerUtils2 extends CountDownTimer {
    private final TextView mTextView;
    private final Context mContext;

    public CountDownTimerUtils2(TextView textView, Context context, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
