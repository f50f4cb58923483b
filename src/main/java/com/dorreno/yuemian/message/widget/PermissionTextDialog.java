/*
 * Shows a centered, full-width dialog that states a permission's name and the reason it is needed,
 * using one of two layouts chosen by SharedUtil.isNormalMode(). The permission string passed to
 * the constructor is never displayed. It is only handed back through onPermissionTextSure, so the
 * caller knows which permission to go on and request. Neither button closes the dialog itself, so
 * the listener registered with setDialogListener must be in place before a tap and must handle
 * dismissal.
 */
package com.dorreno.yuemian.message.widget;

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
import com.dorreno.yuemian.utils.SharedUtil;

/**
 * 权限说明弹窗
 */
public class PermissionTextDialog extends Dialog implements View.OnClickListener {

    public interface OnClickListener {
        void onPermissionTextSure(String permission);
        void onPermissionTextCancel();
    }

    private PermissionTextDialog.OnClickListener mClickListener;
    private final Context mContext;
    private final String mName;
    private final String mReason;
    /**
     * Returned to the listener on confirm, not shown in the view.
     */
    private final String mPermission;

    public PermissionTextDialog(@NonNull Context context, String name, String reason, String permission) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        mName = name;
        mReason = reason;
        mPermission = permission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView;
        // Both layouts must contain permission_cancel, permission_sure, tv_permission_name and
        // tv_permission_reason, because these ids are looked up without null checks.
        if (SharedUtil.isNormalMode()){
            contentView = inflater.inflate(R.layout.dialog_permission_text_normal, null);
        }else {
            contentView = inflater.inflate(R.layout.dialog_permission_text, null);
        }
        setContentView(contentView);

        TextView mCancelView = contentView.findViewById(R.id.permission_cancel);
        TextView mSureView = contentView.findViewById(R.id.permission_sure);
        TextView mNameView = contentView.findViewById(R.id.tv_permission_name);
        TextView mReasonView = contentView.findViewById(R.id.tv_permission_reason);

        mNameView.setText(mName);
        mReasonView.setText(mReason);

        mSureView.setOnClickListener(this);
        mCancelView.setOnClickListener(this);
    }

    public void setDialogListener(PermissionTextDialog.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public void show() {
        // Unlike MaleCallNotGoldsDialog, this dialog can be closed by touching outside it as well
        // as with back.
        super.show();
        setCanceledOnTouchOutside(true);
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

    @Override
    public void onClick(View v) {
        // A null mClickListener makes either tap throw a NullPointerException. A tap on any other
        // view is ignored.
        int id = v.getId();
        if (id == R.id.permission_sure) {
            mClickListener.onPermissionTextSure(mPermission);
        } else if (id == R.id.permission_cancel) {
            mClickListener.onPermissionTextCancel();
        }
    }
}
