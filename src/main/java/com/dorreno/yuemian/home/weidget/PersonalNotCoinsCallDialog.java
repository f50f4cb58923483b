/*
 * Warns that the gold balance is low for a video or voice call, showing the balance and the
 * minutes it covers. The layout and the highlight colour both follow SharedUtil.isNormalMode,
 * which is checked in initView and again on each draw of the span. Recharge and call-type taps go
 * to the listener, which must be set before any tap, while the close icon cancels the dialog
 * directly. All three constructor strings must be non-null, because equals and length are called
 * on them.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.utils.SharedUtil;

public class PersonalNotCoinsCallDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private OnClickListener mClickListener;
    private final String mCoins;
    private final String mDuration;
    private final String mCallType;

    public PersonalNotCoinsCallDialog(@NonNull Context context, String coins, String duration, String callType) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        this.mCoins = coins;
        this.mDuration = duration;
        this.mCallType = callType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        if (SharedUtil.isNormalMode()) {
            view = inflater.inflate(R.layout.dialog_coins_not_call_normal, null);
        } else {
            view = inflater.inflate(R.layout.dialog_coins_not_call, null);
        }
        setContentView(view);
        TextView tvCallContent = view.findViewById(R.id.tv_coins_call_content);
        TextView tvCallType = view.findViewById(R.id.tv_coins_call_type);
        TextView tvCallRecharge = view.findViewById(R.id.tv_coins_call_recharge);
        ImageView ivCancel = view.findViewById(R.id.cancel);
        // A call type matching neither constant leaves the label as the layout defines it.
        if (mCallType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            tvCallType.setText("视频通话");
        } else if (mCallType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
            tvCallType.setText("语音通话");
        }

        // Any type other than the video constant is worded as voice chat; e.g. coins "20", video
        // and duration "5" give "您当前金币余额为20，可支持视频聊天5分钟，请及时充值。".
        String callCoins = "您当前金币余额为" + mCoins + "，可支持"
                + (mCallType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) ? "视频聊天" : "语音聊天")
                + mDuration + "分钟，请及时充值。";

        SpannableString spannableString = new SpannableString(callCoins);

        // onClick is empty, so the span only colours the balance; the colour is chosen at draw
        // time from the current mode.
        ClickableSpan clickMore = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (SharedUtil.isNormalMode()){
                    ds.setColor(Color.parseColor("#8262FF"));
                }else {
                    ds.setColor(Color.parseColor("#FF001D"));
                }
                ds.setUnderlineText(false);
            }
        };
        // Highlight the coin balance
        spannableString.setSpan(clickMore, 8, 8 + mCoins.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvCallContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvCallContent.setText(spannableString);
        tvCallRecharge.setOnClickListener(this);
        // The message text also gets this listener, but onClick has no case for its id, so tapping
        // it does nothing.
        tvCallContent.setOnClickListener(this);
        tvCallType.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Outside taps and the back key cancel the dialog without a listener callback.
        setCanceledOnTouchOutside(true);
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
                mClickListener.onCallToRecharge();
                break;
            case R.id.cancel:
                cancel();
                break;
            // Tapping the call-type label passes the stored type and duration unchanged to
            // onCallToInvite.
            case R.id.tv_coins_call_type:
                mClickListener.onCallToInvite(mCallType, mDuration);
                break;
        }
    }


    public interface OnClickListener {
        void onCallToRecharge();

        void onCallToInvite(String callType, String duration);
    }
}
