/*
 * Edits the user's WeChat number and hands it back to the caller. startForResult opens the screen
 * for a result. Complete trims the input and sends it through the presenter under key "wxNum",
 * keeping it in nameStr so that updateUserInfoResponse can return that same text with RESULT_OK
 * under KEY_WECHAT_NUM. The return button and back key finish with RESULT_CANCELED and no data.
 */
package com.dorreno.yuemian.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.databinding.ActivityUpdateWechatNumBinding;
import com.dorreno.yuemian.profile.presenter.UpdateUserInfoPresenter;
import com.dorreno.yuemian.utils.SharedUtil;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 描述：修改微信
 */
public class UpdateWechatNumActivity extends
        BaseActivity<UpdateUserInfoPresenter> implements UpdateUserInfoPresenter.View {

    /**
     * Extra key under which the caller reads the saved number from the RESULT_OK intent.
     */
    public static final String KEY_WECHAT_NUM = "wechat";
    private static final Logger log = LoggerFactory.getLogger(UpdateWechatNumActivity.class);
    private ActivityUpdateWechatNumBinding binding;
    private String nameStr, access_token;


    public static void startForResult(@NonNull Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UpdateWechatNumActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected View getLayoutID() {
        binding = ActivityUpdateWechatNumBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.titleBtnComplete.setOnClickListener(this);
        binding.titleBtnReturn.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();

    }

    @Override
    public UpdateUserInfoPresenter getmPresenterInstance() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_complete:
                // The input is trimmed, so "  abc " is sent and returned as "abc"; an empty field
                // is still sent.
                nameStr = binding.etUpdateNameInput.getText().toString().trim();
                mPresenter.updateUserInfo(access_token, "wxNum", nameStr);
                break;
            case R.id.title_btn_return:
                setResult(RESULT_CANCELED);
                this.finish();
                break;
        }
    }

    @Override
    public void updateUserInfoResponse(BaseResponseBean bean) {
        Intent intent = new Intent();
        // Returns the value captured at click time, not the field's current text.
        intent.putExtra(KEY_WECHAT_NUM, nameStr);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void reponseError(String message) {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is acted on at key release and cancels in the same way as the return button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            this.finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
