/*
 * Shows a centred prompt with a confirm button and a cancel button, and passes each tap to an
 * OnStateClickListener set through setDialogListener. The dialog never dismisses itself, so the
 * listener decides what happens after each tap. The layout is inflated in onCreate, and show
 * resizes the window to full width with wrapped height.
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

import com.dorreno.yuemian.R;

/**
 * 绑定手机号提示
 */
public class BindPhoneTipDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private OnStateClickListener mOnStateClickListener;

    public BindPhoneTipDialog(Context context) {
        super(context, R.style.DefaultDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bind_phone_normal, null);
        setContentView(view);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_cancle).setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show() runs first so the window exists before its width and gravity are changed.
        // The width then fills the screen and the height wraps the content.
        super.show();
        //设置窗口宽度为充满全屏
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置窗口高度为包裹内容
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    public void setDialogListener(OnStateClickListener callback) {
        this.mOnStateClickListener = callback;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancle) {
            // The listener is optional. With none set, taps on either button do nothing and the
            // dialog stays open.
            if (this.mOnStateClickListener != null) {
                this.mOnStateClickListener.onBindPhoneCancel();
            }
        } else if (id == R.id.tv_sure) {
            if (this.mOnStateClickListener != null) {
                this.mOnStateClickListener.onBindPhoneSure();
            }
        }
    }

    public interface OnStateClickListener {
        void onBindPhoneCancel();
        void onBindPhoneSure();
    }
}
