/*
 * Shows a centered, full-width dialog saying that an item of the given type costs more coins than
 * the user holds, with both amounts highlighted inside one sentence. The constructor only stores
 * the values. The layout, text and spans are built in onCreate, which runs when the dialog is
 * first shown, and show then sizes the window. The recharge button is forwarded to the listener
 * given through setDialogListener, while cancel just cancels the dialog.
 */
package com.dorreno.yuemian.message.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.utils.SharedUtil;

public class SentGiftNotGoldsDialog extends Dialog implements View.OnClickListener {

    private final String mCoins, mGold, mType;
    private SentGiftNotGoldsDialog.OnClickListener mClickListener;
    private final Context mContext;

    public SentGiftNotGoldsDialog(Context context, String coins, String gold, String type) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        mCoins = coins;
        mGold = gold;
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The layout is chosen by SharedUtil.isNormalMode each time the dialog is created, so both
     * layouts must define tv_coins_call_content, tv_coins_call_recharge and cancel.
     */
    private void initView() {
        View v;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if(SharedUtil.isNormalMode()){
            v = inflater.inflate(R.layout.dialog_sent_gift_not_golds_normal, null);
        }else{
            v = inflater.inflate(R.layout.dialog_sent_gift_not_golds, null);

        }
        setContentView(v);

        TextView coinsContent = (TextView) v.findViewById(R.id.tv_coins_call_content);
        TextView recharge = (TextView) v.findViewById(R.id.tv_coins_call_recharge);
        TextView cancel = (TextView) v.findViewById(R.id.cancel);
        // The span offsets below depend on this exact wording. "该" plus mType plus "需要" must take
        // five characters, so the spans line up only when mType is two characters long, and mCoins
        // and mGold must be non-null because their lengths are read.
        String string = "该" + mType + "需要" + mCoins + "金币，你当前剩余" + mGold + "金币，余额不足，请充值。";
        SpannableString sp = new SpannableString(string);
        // The two spans differ only in name: each recolors its range by mode, removes the
        // underline, and does nothing when clicked.
        ClickableSpan oneClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                if(SharedUtil.isNormalMode()){

                    ds.setColor(Color.parseColor("#8262FF"));     //设置字体颜色
                }else{

                    ds.setColor(Color.parseColor("#FF001D"));     //设置字体颜色
                }
                ds.setUnderlineText(false);   //去除下划线
            }

            @Override
            public void onClick(View widget) {
            }
        };

        ClickableSpan towClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                if(SharedUtil.isNormalMode()){

                    ds.setColor(Color.parseColor("#8262FF"));     //设置字体颜色
                }else{

                    ds.setColor(Color.parseColor("#FF001D"));     //设置字体颜色
                }
                ds.setUnderlineText(false);     //去除下划线
            }

            @Override
            public void onClick(View widget) {
            }
        };

        // With a two-character mType and mCoins "100", the first span covers 5 to 10, which is
        // "100金币". The second span starts eight characters after the coin digits, since "金币，你当前剩余"
        // is eight characters. So with mGold "20" it covers 16 to 20, which is "20金币".
        sp.setSpan(oneClickSpan, 5, 5 + mCoins.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(towClickSpan, 5 + mCoins.length() + 8, 5 + mCoins.length() + 8 + mGold.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        /**
         * 使用该方法，如果不设置，点击事件无效
         */
        coinsContent.setMovementMethod(LinkMovementMethod.getInstance());
        coinsContent.setText(sp);
        recharge.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Tapping outside does not dismiss the dialog, but the back key still cancels it.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);

        // 设置宽度为屏宽, 居中显示
        final Window window = this.getWindow(); // 得到对话框窗口
        window.setGravity(Gravity.CENTER); // 设置居中显示
        window.getDecorView().setPadding(0, 0, 0, 0); // 去除边距
        // Zeroed decor padding plus MATCH_PARENT width stretches the dialog across the full screen
        // width, while its height follows the content.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
    }

    public void setDialogListener(SentGiftNotGoldsDialog.OnClickListener listener) {
        mClickListener = listener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_coins_call_recharge:
                // Requires setDialogListener to have been called before the user taps recharge.
                // The dialog is not dismissed here, so closing it is left to the listener.
                mClickListener.onSendGiftToRecharge();
                break;
            case R.id.cancel:
                cancel();
                break;
        }

    }

    public interface OnClickListener {
        void onSendGiftToRecharge();
    }
}
