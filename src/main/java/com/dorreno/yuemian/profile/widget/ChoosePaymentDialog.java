/*
 * Bottom-anchored payment picker: onCreate fills in the price and wires three rows, select keeps
 * the chosen type in mPaymentType and mirrors it in the two check icons, and the pay button
 * dismisses and reports that type. The listener may be set before or after showing, since it is
 * read only at tap time.
 */
package com.dorreno.yuemian.profile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;

/**
 * Bottom sheet to pay for a VIP product: shows the amount, lets the user pick WeChat Pay (type 1,
 * the default) or Alipay (type 2), and on "pay" closes and hands the type to the listener.
 */
public class ChoosePaymentDialog extends Dialog {
    private static final int PAY_WECHAT = 1;
    private static final int PAY_ALIPAY = 2;

    public interface OnPaymentClickListener {
        void onPaymentClick(View v, int paymentType);
    }

    /**
     * Printed through Number's toString, so an Integer 30 shows as ¥30 while a Double 30.0 shows
     * as ¥30.0.
     */
    private final Number mPrice;
    private int mPaymentType = PAY_WECHAT;
    private OnPaymentClickListener mListener;

    public ChoosePaymentDialog(@NonNull Context context, Number price) {
        super(context, R.style.DefaultDialog);
        mPrice = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_payment);
        ((TextView) findViewById(R.id.tv_pay_num)).setText("¥" + mPrice);
        findViewById(R.id.rl_pay_wechat).setOnClickListener(v -> select(PAY_WECHAT));
        findViewById(R.id.rl_pay_alipay).setOnClickListener(v -> select(PAY_ALIPAY));
        findViewById(R.id.tv_payment).setOnClickListener(v -> {
            // Dismisses before calling the listener, so the listener runs with the sheet already
            // closing and can go on to the payment step.
            dismiss();
            if (mListener != null) mListener.onPaymentClick(v, mPaymentType);
        });
        // Syncs the two icons with the default type; select has to run after setContentView
        // because it looks the icons up by id.
        select(PAY_WECHAT);
    }

    private void select(int type) {
        mPaymentType = type;
        findViewById(R.id.iv_pay_wechat).setSelected(type == PAY_WECHAT);
        findViewById(R.id.iv_pay_alipay).setSelected(type == PAY_ALIPAY);
    }

    public void setPaymentClickListener(OnPaymentClickListener listener) {
        mListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Zero decor padding plus MATCH_PARENT width lets the sheet span the full screen width,
        // pinned to the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
