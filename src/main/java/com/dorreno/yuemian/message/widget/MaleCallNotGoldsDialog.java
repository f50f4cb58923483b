/*
 * Builds a centered, full-width dialog from one of two layouts, chosen by
 * SharedUtil.isNormalMode(). It fills one sentence with the coin balance and the available
 * minutes, colours the balance digits, and routes taps on the recharge and cancel buttons to a
 * listener. setDialogListener must be called before any button is tapped. The dialog never
 * dismisses itself, so the listener is responsible for closing it.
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

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.utils.SharedUtil;

/**
 *  提示男生当前金币余额及可聊天时长的弹窗
 *
 */
public class MaleCallNotGoldsDialog extends Dialog implements View.OnClickListener {

    /**
     * onMaleCallCancel is passed the same duration string the dialog was built with.
     */
    public interface OnClickListener {
        void onMaleCallCancel(String duration);

        void onMaleCallToRecharge();
    }

    private MaleCallNotGoldsDialog.OnClickListener mClickListener;
    private final Context mContext;
    private final String mCoins;
    private final String mDuration;

    /**
     * coins must be non-null, because its length sets the end of the highlighted span.
     */
    public MaleCallNotGoldsDialog(@NonNull Context context, String coins, String duration) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        mCoins = coins;
        mDuration = duration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView;
        // Both layouts must contain tv_coins_call_content, tv_coins_call_recharge and cancel,
        // since initView looks these up by id.
        if (SharedUtil.isNormalMode()){
            contentView = inflater.inflate(R.layout.dialog_man_call_not_golds_normal, null);
        }else {
            contentView = inflater.inflate(R.layout.dialog_man_call_not_golds, null);
        }
        setContentView(contentView);

        TextView mTvContent = contentView.findViewById(R.id.tv_coins_call_content);
        TextView mTvRecharge = contentView.findViewById(R.id.tv_coins_call_recharge);
        TextView mTvCancel = contentView.findViewById(R.id.cancel);

        // The fixed prefix before mCoins is 8 characters long, so the balance starts at index 8.
        // Example: for coins "120" the span covers indices 8 to 11, which is exactly "120".
        String content = "您当前金币余额为" + mCoins + "，可支持聊天" + mDuration + "分钟，请及时充值。";
        SpannableString spannableString = new SpannableString(content);
        //We need a “ClickableSpan” to add attributes to the text

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The span colour follows the same mode flag that chose the layout, and the
                // underline that ClickableSpan draws by default is switched off.
                if (SharedUtil.isNormalMode()){
                    ds.setColor(Color.parseColor("#8262FF"));
                }else{
                    ds.setColor(Color.parseColor("#FF001D"));
                }
                ds.setUnderlineText(false);
            }

            // Tapping the balance does nothing, so the span serves only to style the digits.
            @Override
            public void onClick(@NonNull View widget) {

            }
        };

        //Attach it to the string
        spannableString.setSpan(clickableSpan,8 , 8 + mCoins.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //Now enable movement to handle the clicking
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setText(spannableString);

        mTvRecharge.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    /**
     * Window attributes are set after super.show(). Touching outside the dialog does not close it,
     * but the back key does.
     */
    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

    }


    public void setDialogListener(MaleCallNotGoldsDialog.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Both branches call mClickListener directly, so a listener must be set or the tap throws a
     * NullPointerException.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_coins_call_recharge) {
            mClickListener.onMaleCallToRecharge();
        } else if (id == R.id.cancel) {
            mClickListener.onMaleCallCancel(mDuration);
        }
    }
}
