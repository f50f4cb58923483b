/*
 * The password change runs in two steps that share msg_id. Tapping send starts a 60-second
 * countdown on the send button and asks the presenter for a code, and sendCodeResponse stores the
 * returned id. Tapping submit then checks the fields in a fixed order and passes the code, that id
 * and the new password to the presenter. A successful update shows a toast and closes the page.
 * The countdown timer is the only thing destroy releases.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.text.TextUtils;
import android.view.View;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.bean.UpdatePwdBean;
import com.dorreno.yuemian.databinding.ActivityUpdatePwdNormalBinding;
import com.dorreno.yuemian.profile.presenter.normal.UpdatePwdNormalPresenter;
import com.dorreno.yuemian.utils.CountDownTimerUtils2;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 修改密码页面. Changes the password using an SMS code; the phone field is prefilled from the
 * stored number.
 */
public class UpdatePwdNormalActivity extends BaseNormalActivity<UpdatePwdNormalPresenter> {
    /**
     * A new timer is created on every send tap, and this field holds the latest one so destroy can
     * cancel it.
     */
    private CountDownTimerUtils2 countDownTimerUtils;
    private static final Logger log = LoggerFactory.getLogger(UpdatePwdNormalActivity.class);
    private ActivityUpdatePwdNormalBinding binding;
    private String accessToken;
    /**
     * This stays null until the first code reply arrives.
     */
    private String msg_id;

    @Override
    protected View getLayoutID() {
        binding = ActivityUpdatePwdNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.updatePwdTop.tvOneTitle.setText(R.string.update_password);
        binding.updatePwdTop.icBack.setOnClickListener(this);
        binding.tvUpdatePwdSendCode.setOnClickListener(this);
        binding.rlUpdatePwdBtn.setOnClickListener(this);
        //一进来获取token和手机号,并设置给编辑框
        accessToken = SharedUtil.getAccessToken();
        // The number is display only; onClick never reads this field back.
        binding.edUpdatePwdMumber.setText(SharedUtil.getPhoneNumber());
    }

    @Override
    public UpdatePwdNormalPresenter getmPresenterInstance() {
        return new UpdatePwdNormalPresenter();
    }

    @Override
    public void reponseError(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ic_back) {
            finish();
        } else if (i == R.id.tv_update_pwd_send_code) {
            //发送验证码会第一时间启动倒计时
            countDownTimerUtils = new CountDownTimerUtils2(binding.tvUpdatePwdSendCode, mContext, 60 * 1000, 1000);
            countDownTimerUtils.start();
            // The after-login code request is keyed by the token, not by the phone number.
            mPresenter.sendCode(accessToken);
        } else if (i == R.id.rl_update_pwd_btn) {
            // All three inputs are trimmed, so whitespace-only input counts as empty and spaces at
            // the ends of a password are not sent.
            String code = binding.edUpdatePwdCode.getText().toString().trim();
            String s1 = binding.edUpdatePwdNewPwd.getText().toString().trim();
            String s2 = binding.edUpdatePwdSurePwd.getText().toString().trim();
            // msg_id is set only in sendCodeResponse, so a code must have been sent first.
            if (msg_id == null) {
                ToastUtil.showShort(this, R.string.please_send_code_new);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort(this, R.string.code_not_empty);
                return;
            }
            // The checks run in order: code sent, code filled, both passwords filled, length,
            // match. The first one that fails shows its toast and stops. For example, "abc12"
            // typed twice fails on length, not on match.
            if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
                ToastUtil.showShort(this, R.string.password_not_empty);
                return;
            }
            // Only the first entry's length is checked; the match test that follows holds the
            // second to the same value.
            if (s1.length() < 6) {
                ToastUtil.showShort(this, R.string.pwd_the_least_6);
                return;
            }
            if (!s2.equals(s1)) {
                ToastUtil.showShort(this, R.string.two_password_not_like);
                return;
            }
            // LoginApi.updatePassword takes code, msg_id and password in this order.
            mPresenter.updatePassword(code, msg_id, s1);
        }
    }

    /**
     * This handles the reply to sendCode. The stored id ties the next submit to this code.
     */
    public void sendCodeResponse(SendCodeBean bean) {
        // A later send replaces msg_id, so only the most recent code's id is submitted.
        msg_id = bean.getData().getMsg_id();
        ToastUtil.showShort(this, R.string.send_code_success);
    }

    public void updatePasswordResponse(UpdatePwdBean bean) {
        log.error("{ 修改密码的返回 }------请求成功");
        ToastUtil.showShort(this, R.string.update_pwd_success_return);
        // The page closes without setting any result for its caller.
        finish();
    }

    @Override
    public void destroy() {
        // The null check covers a page closed without any send tap. Clearing the field means a
        // second destroy call does nothing.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }

    }
}
