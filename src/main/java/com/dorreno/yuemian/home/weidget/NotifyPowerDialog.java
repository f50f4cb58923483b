/*
 * Shows a prompt from the notify layout with confirm and cancel buttons, each forwarded to the
 * listener from setDialogListener. onCreate wires both buttons, and show applies size and cancel
 * rules every time it is called. Neither button dismisses the dialog, so the listener decides when
 * it closes, and it must be set before a tap.
 */
package com.dorreno.yuemian.home.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;

public class NotifyPowerDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private OnClickListener mClickListener;
    private TextView mSure;
    private TextView mCancel;


    public NotifyPowerDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_notify_power, null);
        setContentView(view);
        mSure = view.findViewById(R.id.notify_sure);
        mCancel = view.findViewById(R.id.notify_cancel);
        mSure.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // An outside tap or the back key closes the dialog without calling onNotifyCancel.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so the 40 side inset around the full-width window does not
        // scale with density.
        dialogWindow.getDecorView().setPadding(40, 0, 40, 0);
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
            case R.id.notify_sure:
                mClickListener.onNotifySure();
                break;
            case R.id.notify_cancel:
                // The cancel button only notifies; dismissing is left to the listener.
                mClickListener.onNotifyCancel();
                break;
        }
    }


    public interface OnClickListener {
        void onNotifySure();

        void onNotifyCancel();
    }
}
