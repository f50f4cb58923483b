package com.dorreno.yuemian.profile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;

/**
 * Withdrawal to Alipay: shows the cash chosen, the score it costs and the score owned, and takes
 * the Alipay account and real name (filled in from the last withdrawal when known). Confirm with
 * both filled in and cancel go to the listener, which dismisses the dialog.
 */
public class BindAlipayDialog extends Dialog {

    public interface OnBindPayClickListener {
        void onBindPaySure(String account, String name);

        void onBindPayCancel();
    }

    private final String mName;
    private final String mAccount;
    private final int mScore;
    private final int mCash;
    private final Double mAllScore;
    private OnBindPayClickListener mClickListener;

    /** score: what the option costs; cash: what it pays out; allScore: the user's score. */
    public BindAlipayDialog(@NonNull Context context, String name, String account, int score, int cash, Double allScore) {
        super(context, R.style.DefaultDialog);
        mName = name;
        mAccount = account;
        mScore = score;
        mCash = cash;
        mAllScore = allScore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_alipay);
        EditText nameInput = findViewById(R.id.ed_bindali_name);
        EditText accountInput = findViewById(R.id.ed_bindali_number);
        if (mName != null) nameInput.setText(mName);
        if (mAccount != null) accountInput.setText(mAccount);
        ((TextView) findViewById(R.id.tv_bind_cash)).setText(String.valueOf(mCash));
        ((TextView) findViewById(R.id.tv_bind_score)).setText(String.valueOf(mScore));
        ((TextView) findViewById(R.id.tv_bind_all_score)).setText(mAllScore == null ? "0" : String.valueOf(mAllScore.intValue()));
        findViewById(R.id.bind_alipay_sure).setOnClickListener(v -> {
            String account = accountInput.getText().toString().trim();
            String name = nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name)) {
                Toast.makeText(getContext(), "请填写支付宝账号和真实姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mClickListener != null) mClickListener.onBindPaySure(account, name);
        });
        findViewById(R.id.bind_alipay_cancel).setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onBindPayCancel();
        });
    }

    public void setDialogListener(OnBindPayClickListener listener) {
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
