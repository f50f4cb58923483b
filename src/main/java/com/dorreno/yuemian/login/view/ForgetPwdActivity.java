/*
 * Resets a forgotten password in two server steps through ForgetPwdPresenter. The first sends a
 * verification code to the entered phone number; the second submits that code with its msg_id and
 * the new password. sendCodeResponse stores the msg_id, and confirm will not submit until that id
 * exists. The agreement box must be selected before confirming; its text holds two clickable spans
 * that open the user agreement and the privacy policy.
 */
package com.dorreno.yuemian.login.view;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.bean.UpdatePwdBean;
import com.dorreno.yuemian.databinding.ActivityForgetPwdNormalBinding;
import com.dorreno.yuemian.login.presenter.ForgetPwdPresenter;
import com.dorreno.yuemian.profile.view.PrivacyPolicyActivity;
import com.dorreno.yuemian.profile.view.UserAgreementActivity;
import com.dorreno.yuemian.utils.CountDownTimerUtils2;
import com.dorreno.yuemian.utils.DefaultSelectedUtils;
import com.dorreno.yuemian.utils.KeyboardUtils;
import com.dorreno.yuemian.utils.PhoneFormatCheckUtils;
import com.dorreno.yuemian.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 忘记密码   更新密码
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> {

    private static final Logger log = LoggerFactory.getLogger(ForgetPwdActivity.class);

    private ActivityForgetPwdNormalBinding binding;

    /**
     * Null until a send-code response arrives. Each later response replaces it, so confirm uses
     * the id of the most recent code.
     */
    private String msg_id = null;   // 验证码ID
    /**
     * Counts down on the send-code button; destroy cancels it.
     */
    private CountDownTimerUtils2 countDownTimerUtils;

    @Override
    protected View getLayoutID() {
        // Clicks on all four views go to this activity's onClick, which tells them apart by view
        // id.
        binding = ActivityForgetPwdNormalBinding.inflate(getLayoutInflater());
        //忘记密码返回
        binding.forgetPwdReturn.setOnClickListener(this);
        //忘记密码发送验证码
        binding.forgetSendCode.setOnClickListener(this);
        //忘记密码确认
        binding.forgetConfirm.setOnClickListener(this);
        //协议选择框
        binding.forgetPwdCheck.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {

        //隐私协议
        setRichText();
        // With default-check on, the agreement box starts selected, so confirm skips the agreement
        // prompt.
        boolean defaultCheck = DefaultSelectedUtils.isDefaultCheck(ForgetPwdActivity.this);
        if (defaultCheck){
            binding.forgetPwdCheck.setSelected(true);
        }
    }


    //  隐私协议
    private void setRichText() {
        SpannableString spanText = new SpannableString(getString(R.string.page_numberlogin_privacy_clause));
        ClickableSpan clickableProtocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                //用户协议
                startActivity(UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8262FF"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableReturn = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私政策
                startActivity(PrivacyPolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8262FF"));
                ds.setUnderlineText(false);
            }
        };
        // Offsets index into page_numberlogin_privacy_clause, end exclusive: characters 20 to 26
        // open the user agreement and 27 to 33 the privacy policy. If the string's wording
        // changes, these ranges must move with it, and an end past the string's length throws.
        spanText.setSpan(clickableProtocol, 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(clickableReturn, 27, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the ClickableSpans respond to taps.
        binding.forgetPwdPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.forgetPwdPrivacy.setText(spanText);
    }

    @Override
    public ForgetPwdPresenter getmPresenterInstance() {
        return new ForgetPwdPresenter();
    }

    @Override
    public void destroy() {
        // Cancelling stops the timer from updating the button after the screen is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    @Override
    public void reponseError(String error) {
        ToastUtil.showShort(ForgetPwdActivity.this, error);
    }

    private void myToast(String info) {
        ToastUtil.showShort(mContext, info);
    }

    @Override
    public void onClick(View v) {
        //隐私协议选择框
        if (v.getId() == R.id.forget_pwd_check){
            // Each tap flips the selection. The chain below does not match this id, so nothing
            // else runs.
            binding.forgetPwdCheck.setSelected(!binding.forgetPwdCheck.isSelected());
        }

        if (v.getId() == R.id.forget_pwd_return) {
            //忘记密码返回
            finish();
        } else if (v.getId() == R.id.forget_send_code) {
            //忘记密码发送验证码
            String inputPhone = binding.forgetInputNumber.getText().toString().trim();
            if (!TextUtils.isEmpty(inputPhone)) {
                if (PhoneFormatCheckUtils.isPhoneLegal(inputPhone)) {
                    //60s 验证码获取
                    countDownTimerUtils = new CountDownTimerUtils2(binding.forgetSendCode, mContext, 60000, 1000);
                    countDownTimerUtils.start();
                    //请求验证码
                    mPresenter.sendCode(inputPhone);
                } else {
                    myToast(getString(R.string.please_enter_true_phone_number));
                }
            } else {
                myToast(getString(R.string.enter_not_empty));
            }
        } else if (v.getId() == R.id.forget_confirm) {
            //忘记密码确认
            if (!binding.forgetPwdCheck.isSelected()){
                myToast(getString(R.string.please_read_and_agree_irst));
                YoYo.with(Techniques.Shake)
                        .duration(700)
                        .repeat(1)
                        .playOn(binding.llLoginTips);
                return;
            }
            // Fields are checked in this order: phone empty, phone format, code, password,
            // password length, msg_id. The first failure shows its toast and returns.
            String inputVerificationCode = binding.forgetInputCode.getText().toString().trim();
            String inputNewPwd = binding.forgetNewPwd.getText().toString().trim();
            String inputPhone = binding.forgetInputNumber.getText().toString().trim();
            if (TextUtils.isEmpty(inputPhone)) {
                myToast(getString(R.string.enter_not_empty));
                return;
            }
            if (!PhoneFormatCheckUtils.isPhoneLegal(inputPhone)) {
                myToast(getString(R.string.please_enter_true_phone_number));
                return;
            }
            if (TextUtils.isEmpty(inputVerificationCode)) {
                myToast(getString(R.string.enter_not_empty));
                return;
            }
            if (TextUtils.isEmpty(inputNewPwd)) {
                myToast(getString(R.string.enter_not_empty));
                return;
            }
            // The trimmed password needs at least 6 characters; for example, "12345" is refused
            // and "123456" passes.
            if (inputNewPwd.length() < 6) {
                myToast(getString(R.string.pwd_the_least_6));
                return;
            }
            // Only sendCodeResponse sets msg_id, so a code must have been sent successfully from
            // this screen.
            if (msg_id == null) {
                myToast(getString(R.string.please_send_code_new));
                return;
            }
            mPresenter.updatePassword(inputVerificationCode, msg_id, inputNewPwd);
        }
    }

    /**
     * Stores the msg_id that the confirm step needs before it will submit.
     */
    public void sendCodeResponse(SendCodeBean sendCodeBean) {
        //验证吗发送成功
        msg_id = sendCodeBean.getData().getMsg_id();
        myToast(getString(R.string.send_code_success));
    }

    public void updatePasswordResponse(UpdatePwdBean updatePwdBean) {
        //修改密码返回
        log.error("{ 修改密码的返回 }------请求成功");
        myToast(getString(R.string.update_pwd_success_return));
        // A successful update shows the toast and closes the screen, going back to wherever the
        // user came from.
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN hides the keyboard, once per touch. The event is still passed on, so
        // the tapped view handles it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
