/*
 * Shows a bottom action sheet with block, report and cancel rows. onCreate wires the three rows to
 * onClick. Block and report are forwarded to the listener set through setDialogListener, which
 * must be set before a tap, while cancel closes the dialog itself. show reapplies full-width
 * sizing on every call.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;

public class ReportBlockDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private OnClickListener mClickListener;


    public ReportBlockDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_report_block, null);
        setContentView(view);
        RelativeLayout layoutBlock = view.findViewById(R.id.rl_block);
        RelativeLayout layoutReport = view.findViewById(R.id.rl_report);
        RelativeLayout layoutCancel = view.findViewById(R.id.rl_cancel);

        layoutBlock.setOnClickListener(this);
        layoutReport.setOnClickListener(this);
        layoutCancel.setOnClickListener(this);

    }

    @Override
    public void show() {
        super.show();
        // Tapping outside or pressing back also cancels the sheet.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Zero decor padding lets the sheet span the full screen width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Gravity was set to CENTER earlier, but this last call wins, so the window sits at the
        // bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    public void setDialogListener(OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_block:
                // Block and report only notify the listener; the dialog stays open unless the
                // listener closes it.
                mClickListener.onBlock();
                break;
            case R.id.rl_report:
                mClickListener.onReport();
                break;
            case R.id.rl_cancel:
                cancel();
                break;
        }
    }


    public interface OnClickListener {
        void onBlock();

        void onReport();
    }
}
