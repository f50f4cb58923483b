/*
 * Confirmation dialog for a block action: a text button confirms and an image button cancels.
 * Views are built in onCreate, which runs on the first show(). show() then sizes the window to
 * full width with wrap-content height and centres it. The confirm tap goes to the OnClickListener
 * set through setDialogListener. The dialog stays open after that tap unless the listener
 * dismisses it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreno.yuemian.R;

public class SureBlockDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private OnClickListener mClickListener;

    public SureBlockDialog(Context context) {
        super(context, R.style.DefaultDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sure_block, null);
        setContentView(view);

        TextView btn = view.findViewById(R.id.sure_block_btn);
        ImageView cancel = view.findViewById(R.id.sure_block_cancel);

        btn.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();

        //设置dialog展示所在位置
        window.setGravity(Gravity.CENTER);

        //设置decorView的内边距
        View decorView = window.getDecorView();
        // These 40 values are raw pixels with no density conversion, so the side inset looks
        // narrower on denser screens.
        decorView.setPadding(40, 0, 40, 0);

        //设置window的基础属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width minus the 40 px decor padding on each side, with height following the layout.
        window.setAttributes(layoutParams);

        //重新设置window位置
        window.setGravity(Gravity.CENTER);
    }

    public void setDialogListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; only the confirm button reaches the listener, and the cancel
        // image cancels the dialog.
        int id = v.getId();

        if (id == R.id.sure_block_btn) {
            mClickListener.onSureBlock();

        } else if (id == R.id.sure_block_cancel) {
            cancel();
        }
    }

    public interface OnClickListener {
        void onSureBlock();
    }
}
