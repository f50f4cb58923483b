/*
 * Edits the wxNum profile field: startForResult opens the page, complete sends the trimmed input
 * to the presenter under "wxNum", and a successful reply returns it to the caller under
 * KEY_WECHAT_NUM with RESULT_OK. The title back button and the back key both finish with
 * RESULT_CANCELED and no data.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.databinding.ActivityUpdateWechatNumNormalBinding;
import com.dorreno.yuemian.profile.presenter.UpdateUserInfoPresenter;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateWechatNumNormalActivity extends BaseNormalActivity<UpdateUserInfoPresenter> implements UpdateUserInfoPresenter.View {

    private final static Logger log = LoggerFactory.getLogger(UpdateWechatNumNormalActivity.class);
    /**
     * Extra key under which the caller reads the saved value from the result Intent.
     */
    public final static String KEY_WECHAT_NUM = "wechat";

    private ActivityUpdateWechatNumNormalBinding binding;
    private String access_token;
    private String nameStr;

    /**
     * A null activity throws NullPointerException with a message before any Intent is built,
     * instead of failing later in startActivityForResult.
     */
    public static void startForResult(Activity context, int requestCode) {
        if (context == null) {
            throw new NullPointerException("activity is marked non-null but is null");
        }
        context.startActivityForResult(new Intent(context, UpdateWechatNumNormalActivity.class), requestCode);
    }

    @Override
    protected View getLayoutID() {
        binding = ActivityUpdateWechatNumNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.updateNicknameTop.titleBtnTitle.setText("修改微信号");
        binding.updateNicknameTop.titleBtnComplete.setOnClickListener(this);
        binding.updateNicknameTop.titleBtnReturn.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();
    }

    @Override
    public UpdateUserInfoPresenter getmPresenterInstance() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    public void destroy() {

    }

    /**
     * Errors are dropped: no message appears, and the page stays open for another try.
     */
    @Override
    public void reponseError(String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_return://返回
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.title_btn_complete:
                // Kept in a field so updateUserInfoResponse can return the exact value that was
                // sent.
                nameStr = binding.etUpdateNameInput.getText().toString().trim();
                mPresenter.updateUserInfo(access_token, "wxNum", nameStr);
                break;
        }
    }

    @Override
    public void updateUserInfoResponse(BaseResponseBean bean) {
        // Reached only after the presenter reports success, so RESULT_OK always carries the saved
        // value.
        Intent intent = new Intent();
        intent.putExtra(KEY_WECHAT_NUM, nameStr);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 对物理按键进行监听
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Cancels the same way the title back button does, then still passes the key to
        // super.onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
