/*
 * Shows a status prompt whose text and main action depend on an int state passed at construction.
 * State 1 offers to revisit uploaded data, and any other value asks for certification. onCreate
 * builds the view, show applies cancel and window settings each time it runs, and onClick routes
 * taps to the listener from setDialogListener. That listener must be set before any tap.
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

import androidx.annotation.NonNull;

import com.dorreno.yuemian.R;

public class FemaleStateDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private OnClickListener mClickListener;
    private TextView mTvtips;
    private TextView mTvBtn;
    private ImageView mCancel;
    private final int mState;

    public FemaleStateDialog(@NonNull Context context, int state) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        this.mState = state;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_female_state, null);
        setContentView(view);
        mTvtips = view.findViewById(R.id.female_state_tips);
        mTvBtn = view.findViewById(R.id.female_state_btn);
        mCancel = view.findViewById(R.id.female_state_cancel);
        // Only the value 1 selects the resubmission text; every other state, including 0 or
        // negatives, gets the certification text.
        if (mState == 1) {
            mTvtips.setText(mContext.getString(R.string.data_you_uploaded_not_pass_please_submit_again));
            mTvBtn.setText(mContext.getString(R.string.go_to_the_personal_data_center));
        } else {
            mTvtips.setText(mContext.getString(R.string.please_complete_authentication_possible_to_unlock_more_functions));
            mTvBtn.setText(mContext.getString(R.string.get_certified_right_now));
        }
        // The tip text is given this listener too, but onClick has no case for its id, so tapping
        // it does nothing.
        mTvtips.setOnClickListener(this);
        mTvBtn.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Tapping outside or pressing back closes the dialog without invoking the listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so the 40 side inset around the full-width window is not scaled
        // by screen density.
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
            case R.id.female_state_cancel:
                mClickListener.onCancel();
                break;

            case R.id.female_state_btn:
                // Checks the same state as initView, so the button's action always matches its
                // label.
                if (mState == 1) {
                    mClickListener.onImproveInfo();
                } else {
                    mClickListener.onToAuthWoman();
                }
                break;

        }
    }

    public interface OnClickListener {
        void onCancel();

        void onImproveInfo();

        void onToAuthWoman();
    }
}
