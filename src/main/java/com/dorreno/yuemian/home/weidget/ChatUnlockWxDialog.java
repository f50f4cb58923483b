/*
 * Shows a centred dialog for unlocking a private chat. It picks one of three layouts from the VIP
 * flag and free-unlock count given at construction, and forwards button taps to a caller-supplied
 * listener. The constructor only stores values. onCreate inflates the layout, sizes the window and
 * writes the gold price into both pay buttons. The caller must call setDialogListener before the
 * user can tap, because onClick invokes the listener without a null check. The dialog never
 * dismisses itself, leaving that to the listener.
 */
package com.dorreno.yuemian.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.dorreno.yuemian.R;

import java.util.Locale;

public class ChatUnlockWxDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "ChatUnlockWxDialog";
    private final Context mContext;
    private OnClickListener mClickListener;
    private final boolean mVip;
    /**
     * Remaining free unlocks; any value above zero selects the free-unlock layout.
     */
    private final int mFreeCount;
    private final int goldCost;

    public ChatUnlockWxDialog(@NonNull Context context, boolean vip, int free_count, int gold_cost) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        mFreeCount = free_count;
        goldCost = gold_cost;
        mVip = vip;
        Log.d(TAG, "ChatUnlockWxDialog: Am I an vip ? " + vip);
        Log.d(TAG, "ChatUnlockWxDialog: How many free connection count do I have ? " + free_count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_chat_unlock_wx, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Screen width minus a 40dp margin
        int screen_width_px = DensityUtils.getDisplayWidth(getContext());
        // Converting to dp first keeps the margin density-independent; e.g. a 1080px screen at
        // density 3 is about 360dp, minus 40 gives 320dp, which is about 960px.
        int screen_width_dp = DensityUtils.px2dip(getContext(), screen_width_px);
        int dp = screen_width_dp - 40;
        int px = DensityUtils.dip2px(getContext(), dp);
        lp.width = px;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        LinearLayout llNotVip = view.findViewById(R.id.ll_not_vip);
        LinearLayout llVipRunOut = view.findViewById(R.id.ll_vip_run_out);
        LinearLayout llVipHave = view.findViewById(R.id.ll_vip_have);

        TextView notVipGold = view.findViewById(R.id.not_vip_gold);
        // The same formatted string is set on the not-VIP price text and the run-out button, so
        // both show the cost passed in; e.g. a cost of 30 gives "发起私聊 (30金币)".
        String pay = String.format(Locale.getDefault(), "发起私聊 (%d金币)", goldCost);
        notVipGold.setText(pay);
        TextView notVipBtn = view.findViewById(R.id.not_vip_btn);

        TextView runOutBtn = view.findViewById(R.id.run_out_btn);
        runOutBtn.setText(pay);

        TextView vipHaveBtn = view.findViewById(R.id.vip_have_btn);

        ImageView ivUnlockWechatCancel = view.findViewById(R.id.iv_unlock_wechat_cancel);
        // Exactly one of the three layouts stays visible. A positive free count shows the
        // free-unlock layout for VIP and non-VIP users alike. With none left, VIP users see the
        // run-out layout and others see the not-VIP layout.
        if (mVip) {
            if (mFreeCount > 0) {
                llVipHave.setVisibility(View.VISIBLE);
                llNotVip.setVisibility(View.GONE);
                llVipRunOut.setVisibility(View.GONE);
            } else {
                llVipHave.setVisibility(View.GONE);
                llNotVip.setVisibility(View.GONE);
                llVipRunOut.setVisibility(View.VISIBLE);
            }

        } else {
            if (mFreeCount > 0) {
                llVipHave.setVisibility(View.VISIBLE);
                llNotVip.setVisibility(View.GONE);
                llVipRunOut.setVisibility(View.GONE);
            } else {
                llVipHave.setVisibility(View.GONE);
                llNotVip.setVisibility(View.VISIBLE);
                llVipRunOut.setVisibility(View.GONE);
            }
        }
        notVipGold.setOnClickListener(this);
        notVipBtn.setOnClickListener(this);
        runOutBtn.setOnClickListener(this);
        vipHaveBtn.setOnClickListener(this);
        ivUnlockWechatCancel.setOnClickListener(this);

    }

    public void setDialogListener(OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // No break here: a tap on the not-VIP price text falls through to the same payment
            // callback as the run-out button.
            case R.id.not_vip_gold:

            case R.id.run_out_btn:
                mClickListener.onPayment();
                break;
            case R.id.not_vip_btn:
                mClickListener.onBecomeVip();
                break;
            case R.id.vip_have_btn:
                mClickListener.onUnlocking();
                break;
            // The close icon only notifies the listener; it does not call dismiss or cancel
            // itself.
            case R.id.iv_unlock_wechat_cancel:
                this.mClickListener.onCancel();
                break;

        }
    }

    public interface OnClickListener {
        void onCancel();

        void onBecomeVip();

        void onPayment();

        void onUnlocking();
    }


}
