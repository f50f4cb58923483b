/*
 * Offers video call, voice call and cancel in a dialog pinned to the bottom, using the
 * dialog_select_call_normal layout. Video and voice taps go to the OnClickListener and leave the
 * dialog open, while cancel closes it here. A listener must be set before the user can tap video
 * or voice, since onClick calls it without a check.
 */
package com.dorreno.yuemian.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreno.yuemian.R;

/**
 * 聊天通话选择Dialog
 */
public class ChatCallSelectNormalDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private ChatCallSelectNormalDialog.OnClickListener mClickListener;

    public ChatCallSelectNormalDialog(Context context) {
        super(context, R.style.DefaultDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_call_normal, null);
        setContentView(view);
        RelativeLayout video_call_tv = view.findViewById(R.id.rl_video_call);
        RelativeLayout voice_call_tv = view.findViewById(R.id.rl_voice_call);
        // In this layout the cancel view is a TextView. If the layout's view type differs, this
        // assignment throws a ClassCastException.
        TextView rl_cancel = view.findViewById(R.id.rl_cancel);
        video_call_tv.setOnClickListener(this);
        voice_call_tv.setOnClickListener(this);
        rl_cancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        //设置窗口宽度为充满全屏
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // A 20 padding on each side and 40 at the bottom keeps the full-width sheet off the screen
        // edges.
        window.getDecorView().setPadding(20, 0, 20, 40);
        //获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        window.setAttributes(lp);
        // The last gravity set wins, so the earlier CENTER is replaced and the dialog sits at the
        // bottom.
        window.setGravity(Gravity.BOTTOM);

    }

    public void setDialogListener(ChatCallSelectNormalDialog.OnClickListener callback) {
        this.mClickListener = callback;
    }

    @Override
    public void onClick(View v) {
        // Ids are distinct, so each tap matches one branch at most. Selecting a call type does not
        // dismiss the dialog; the listener must do that.
        if (v.getId() == R.id.rl_video_call) {
            mClickListener.onSelectVideoCall();
        }
        if (v.getId() == R.id.rl_voice_call) {
            mClickListener.onSelectVoiceCall();
        }

        if (v.getId() == R.id.rl_cancel) {
            // cancel() closes the dialog and fires any cancel listener set on it.
            this.cancel();
        }
    }


    public interface OnClickListener {
        void onSelectVideoCall();

        void onSelectVoiceCall();
    }

}
