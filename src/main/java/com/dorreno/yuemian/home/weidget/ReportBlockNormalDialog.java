/*
 * Shows a bottom-anchored dialog with three text buttons: block, report and cancel. Views are
 * inflated and wired in onCreate, which Dialog runs on the first show(). show() then stretches the
 * window to full width and moves it to the bottom. Block and report taps go to the OnClickListener
 * given through setDialogListener, so the caller sets it before the user can tap; cancel only
 * cancels the dialog.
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

import com.hyphenate.util.DensityUtil;
import com.dorreno.yuemian.R;

public class ReportBlockNormalDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    /**
     * Receives the block and report taps; it stays null until setDialogListener is called.
     */
    private OnClickListener mClickListener;

    public ReportBlockNormalDialog(Context context) {
        super(context, R.style.DefaultDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_report_block_normal, null);
        setContentView(view);

        TextView rlBlock = view.findViewById(R.id.rl_block);
        TextView rlReport = view.findViewById(R.id.rl_report);
        TextView rlCancel = view.findViewById(R.id.rl_cancel);

        rlBlock.setOnClickListener(this);
        rlReport.setOnClickListener(this);
        rlCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Window changes come after super.show(), so the content from onCreate already exists;
        // they are reapplied on every show.
        super.show();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();

        //设置dialog展示所在位置
        window.setGravity(Gravity.CENTER);

        //设置decorView的内边距
        View decorView = window.getDecorView();
        // A 20 dp inset on the sides and bottom of the decor view, passed through
        // DensityUtil.dip2px, keeps the full-width dialog off the screen edges.
        decorView.setPadding(DensityUtil.dip2px(getContext(), 20), 0, DensityUtil.dip2px(getContext(), 20), DensityUtil.dip2px(getContext(), 20));

        //设置window的基础属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width MATCH_PARENT with WRAP_CONTENT height makes the dialog span the screen minus the
        // decor padding, as tall as its layout.
        window.setAttributes(layoutParams);

        //重新设置window位置
        window.setGravity(Gravity.BOTTOM);
    }

    public void setDialogListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // One handler serves all three buttons and tells them apart by view id; a click on any
        // other view does nothing.
        int id = v.getId();

        if (id == R.id.rl_block) {
            mClickListener.onBlock();

        } else if (id == R.id.rl_report) {
            mClickListener.onReport();

        } else if (id == R.id.rl_cancel) {
            cancel();
        }
    }

    /**
     * Callback for the two actions only; cancel has no callback and just calls cancel().
     */
    public interface OnClickListener {
        void onReport();

        void onBlock();
    }
}
