/*
 * Shows the personal authentication prompt, with a tappable row that calls the listener and a
 * close icon that cancels the dialog itself. onCreate inflates and wires the views, and show
 * reapplies full-width, edge-to-edge window settings and cancel rules on every call.
 * setDialogListener must be called before the row is tapped, because onClick uses the listener
 * without a null check.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;

public class PersonalNotAuthDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private OnClickListener mClickListener;


    public PersonalNotAuthDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_personal_auth, null);
        setContentView(view);
        RelativeLayout llPersonalToAuth = view.findViewById(R.id.ll_personal_to_auth);
        ImageView cancel = view.findViewById(R.id.cancel);

        llPersonalToAuth.setOnClickListener(this);
        cancel.setOnClickListener(this);

    }

    @Override
    public void show() {
        super.show();
        // Outside taps and the back key both cancel the dialog, the same as the close icon.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Zero decor padding lets the MATCH_PARENT width reach both screen edges.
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
            case R.id.ll_personal_to_auth:
                mClickListener.onPersonalToAuth();
                break;
            case R.id.cancel:
                // The close icon calls cancel directly, so the interface needs only the
                // authentication callback.
                cancel();
                break;
        }
    }


    public interface OnClickListener {
        void onPersonalToAuth();


    }
}
