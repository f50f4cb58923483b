/*
 * Tells the user a greeting costs more gold than they hold, building the message from the two
 * amount strings given at construction and colouring each amount with its unit. onCreate inflates
 * the layout and builds the styled text, and show reapplies window size and cancel rules on each
 * call. The recharge button goes to the listener from setDialogListener, which must be set first,
 * while the cancel text closes the dialog directly.
 */
package com.dorreno.yuemian.home.weidget;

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

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;

public class GreetingNotGoldsDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private OnClickListener mClickListener;
    /**
     * Amounts are kept as strings and must be non-null, since their lengths place the highlight
     * spans.
     */
    private final String mCoins;
    private final String mGold;

    public GreetingNotGoldsDialog(@NonNull Context context, String coins, String gold) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        this.mCoins = coins;
        this.mGold = gold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sent_gift_not_golds, null);
        setContentView(view);
        TextView tvCallContent = view.findViewById(R.id.tv_coins_call_content);
        TextView tvCallRecharge = view.findViewById(R.id.tv_coins_call_recharge);
        TextView tvCancel = view.findViewById(R.id.cancel);

        String callCoins = "打招呼需要" + mCoins + "金币，你当前剩余" + mGold + "金币，余额不足，请充值。";

        SpannableString spannableString = new SpannableString(callCoins);

        // The empty onClick means this span only recolours text; taps on it do nothing.
        ClickableSpan clickCoin = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The colour is applied on every draw, replacing the default link colour, and
                // underlining is turned off.
                ds.setColor(Color.parseColor("#FF001D"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickMore = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF001D"));
                ds.setUnderlineText(false);
            }
        };
        // Highlight each amount together with the following "金币"
        spannableString.setSpan(clickCoin, 5, 5 + mCoins.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span skips "打招呼需要", the coin amount and the 8 characters "金币，你当前剩余", hence 13
        // plus the coin length; e.g. coins "10" and gold "3" give spans 5 to 9 and 15 to 18.
        spannableString.setSpan(clickMore, 13 + mCoins.length(), 13 + mCoins.length() + mGold.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the TextView deliver touches to the ClickableSpans.
        tvCallContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvCallContent.setText(spannableString);
        tvCallRecharge.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Outside taps are ignored, but the back key still cancels the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void setDialogListener(OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_coins_call_recharge:
                mClickListener.onSendGiftToRecharge();
                break;
            case R.id.cancel:
                // Cancel is handled here, so the listener interface has only the recharge
                // callback.
                cancel();
                break;
        }
    }


    public interface OnClickListener {
        void onSendGiftToRecharge();


    }
}
