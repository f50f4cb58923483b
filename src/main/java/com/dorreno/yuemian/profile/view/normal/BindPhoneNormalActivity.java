/*
 * Binds a phone number in two requests: the first sends a verification code to the number, and the
 * second submits the code and a password. The send-code reply stores msg_id and starts a 60-second
 * countdown on the send button. The confirm button is refused until msg_id exists, so the code
 * must be requested first. When binding succeeds, the logged-in user is fetched again, the stored
 * guest flag is updated from that reply and the screen closes. Presenter errors are shown as a
 * short toast.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.text.TextUtils;
import android.view.View;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.BindPhoneBean;
import com.dorreno.yuemian.bean.BindPhoneBodyBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.databinding.ActivityBindPhoneNormalBinding;
import com.dorreno.yuemian.profile.presenter.normal.BindPhoneNormalPresenter;
import com.dorreno.yuemian.utils.CountDownTimerUtils2;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BindPhoneNormalActivity extends BaseNormalActivity<BindPhoneNormalPresenter> {
    /**
     * Created anew on each successful send-code reply and cancelled in destroy.
     */
    private CountDownTimerUtils2 countDownTimerUtils2;
    private static final Logger log = LoggerFactory.getLogger(BindPhoneNormalActivity.class);

    private ActivityBindPhoneNormalBinding binding;
    private String accessToken ;
    /**
     * Stays null until a send-code reply arrives; the confirm handler reads null as "no code
     * requested yet".
     */
    private String msg_id ;


    @Override
    protected View getLayoutID() {
        binding = ActivityBindPhoneNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.updatePwdTop.tvOneTitle.setText(R.string.bind_phone);
        binding.updatePwdTop.icBack.setOnClickListener(this);
        binding.tvUpdatePwdSendCode.setOnClickListener(this);
        binding.rlUpdatePwdBtn.setOnClickListener(this);

        accessToken = SharedUtil.getAccessToken();

    }

    @Override
    public BindPhoneNormalPresenter getmPresenterInstance() {
        return new BindPhoneNormalPresenter();
    }

    @Override
    public void reponseError(String errorMsg) {
        ToastUtil.showShort(mContext ,errorMsg);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ic_back : // 返回键
                finish();
                break;
            case R.id.tv_update_pwd_send_code : // 发送验证码
                // Input is trimmed, so a number made only of spaces counts as empty and no request
                // is sent.
                String Number = binding.edUpdatePwdMumber.getText().toString().trim();
                if (TextUtils.isEmpty(Number)){
                    ToastUtil.showShort(this,R.string.number_not_empty);
                    return;
                }
                mPresenter.sendCode(Number);
                break;
            case R.id.rl_update_pwd_btn : // 确认
                String Number1 = binding.edUpdatePwdMumber.getText().toString().trim();
                String Code = binding.edUpdatePwdCode.getText().toString().trim();
                String Pwd = binding.edUpdatePwdPwd.getText().toString().trim();
                if (TextUtils.isEmpty(Number1)){
                    ToastUtil.showShort(this,R.string.number_not_empty);
                    return;
                }
                // Checked before the code field so the user is first told to request a code, even
                // if they have typed one.
                if ( msg_id == null){
                    ToastUtil.showShort(this,R.string.please_send_code_new);
                    return;
                }
                if (TextUtils.isEmpty(Code)){
                    ToastUtil.showShort(this,R.string.code_not_empty);
                    return;
                }

                if (TextUtils.isEmpty(Pwd)){
                    ToastUtil.showShort(this,R.string.password_not_empty);
                    return;
                }
                // The typed number is not part of the body; the server links the code to the
                // number through msg_id.
                BindPhoneBodyBean bean = new BindPhoneBodyBean(msg_id,Code,Pwd);
                mPresenter.bindPhone(SharedUtil.getAccessToken(),bean);
                break;
        }
    }

    // 获取验证码
    public void sendCodeResponse(SendCodeBean bean) {
        // Counts down for 60 seconds in 1-second ticks on the send-code view itself.
        countDownTimerUtils2 = new CountDownTimerUtils2(binding.tvUpdatePwdSendCode, mContext, 60000, 1000);
        countDownTimerUtils2.start();
        // A second send overwrites msg_id, so only the latest code's id is submitted.
        msg_id = bean.getData().getMsg_id();
        ToastUtil.showShort(this,R.string.send_code_success);
    }

    // 绑定手机的 成功
    public void bindPhoneSuccess(BindPhoneBean bean) {
        log.error("{ 修改密码的返回 }------请求成功");
        // Binding changes the account, so the user is reloaded before the screen closes rather
        // than finishing right away.
        mPresenter.getLoginUser(SharedUtil.getAccessToken());
    }

    public void getLoginUserResponse(LoginUserInfoBean mInfoBean) {
        ToastUtil.showShort(this,R.string.update_pwd_success_return);

        // After the bind the stored guest flag follows the server's isGuest value.
        SharedUtil.setGust(mInfoBean.getData().getUserMessage().isGuest());
        finish();
    }


    @Override
    public void destroy() {
        // Cancelling and clearing the timer stops any further ticks on the view once the screen is
        // being destroyed.
        if (countDownTimerUtils2 != null) {
            countDownTimerUtils2.cancel();
            countDownTimerUtils2 = null;
        }

    }




}
