/*
 * A password reset screen: the user enters a phone number, requests a verification code, then
 * submits the code with a new password. The presenter does the network calls and reports back
 * through sendCodeResponse and updatePasswordResponse. These share msg_id, which the send-code
 * response stores and the confirm step requires, so a code must be requested before the reset can
 * be sent. A 60-second countdown runs on the send button after a valid request and is cancelled in
 * destroy. An agreement checkbox must be selected before confirm does anything.
 */
package com.dorreno.yuemian.audit.login.view;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.login.presenter.ForgetPwd2Presenter;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.bean.UpdatePwdBean;
import com.dorreno.yuemian.databinding.ActivityForgetPwdBinding;
import com.dorreno.yuemian.profile.view.PrivacyPolicyActivity;
import com.dorreno.yuemian.profile.view.UserAgreementActivity;
import com.dorreno.yuemian.utils.CountDownTimerUtils2;
import com.dorreno.yuemian.utils.DefaultSelectedUtils;
import com.dorreno.yuemian.utils.KeyboardUtils;
import com.dorreno.yuemian.utils.PhoneFormatCheckUtils;
import com.dorreno.yuemian.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForgetPwd2Activity extends BaseActivity<ForgetPwd2Presenter> {

    private static final Logger log = LoggerFactory.getLogger(ForgetPwd2Activity.class);
    private ActivityForgetPwdBinding binding;
    /**
     * Stays null until sendCodeResponse stores the id the server returns for the sent code.
     * Confirm refuses while it is null, and the id is passed to updatePassword together with the
     * typed code.
     */
    private String msg_id = null;
    /**
     * Replaced by a new timer on each valid send-code tap and cancelled and cleared in destroy.
     */
    private CountDownTimerUtils2 countDownTimerUtils2;

    @Override
    protected View getLayoutID() {
        // The activity itself is the listener for all four views, and onClick dispatches on the
        // view id.
        binding = ActivityForgetPwdBinding.inflate(getLayoutInflater());

        binding.forgetPwdReturn.setOnClickListener(this);
        binding.forgetSendCode.setOnClickListener(this);
        binding.forgetConfirm.setOnClickListener(this);
        binding.forgetPwdCheck.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setRichText();

        // Pre-selects the agreement checkbox when DefaultSelectedUtils allows it. Otherwise the
        // user must tap it, and confirm is blocked until they do.
        if (DefaultSelectedUtils.isDefaultCheck(this)){
            binding.forgetPwdCheck.setSelected(true);
        }
    }

    private void setRichText() {

//        用户协议与隐私政策
        SpannableString span = new SpannableString(getString(R.string.page_numberlogin_privacy_clause));

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(UserAgreementActivity.class);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn white with no underline.
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(PrivacyPolicyActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };

        // The two links cover the fixed character ranges [20,26) and [27,33) of the string
        // resource. If the resource text changes or is translated, these offsets must be changed
        // to match it.
        span.setSpan(clickableSpan1, 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(clickableSpan2, 27, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan onClick
        // handlers.
        binding.forgetPwdPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.forgetPwdPrivacy.setText(span);
    }

    @Override
    public ForgetPwd2Presenter getmPresenterInstance() {
        return new ForgetPwd2Presenter();
    }

    @Override
    public void destroy() {
        // Stops a running countdown so it no longer ticks against the button after the activity is
        // torn down.
        if (countDownTimerUtils2 != null) {
            countDownTimerUtils2.cancel();
            countDownTimerUtils2 = null;
        }
    }

    @Override
    public void reponseError(String msg) {
        ToastUtil.showShort(this, msg);
    }

    private void myToast(String content){
        ToastUtil.showShort(mContext, content);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.forget_pwd_return) {

            finish();

        } else if (id == R.id.forget_send_code) {

            // Checks for an empty number before checking its format. The countdown starts and the
            // code is requested only when both checks pass.
            String etCodePhone = binding.forgetInputNumber.getText().toString().trim();
            if (!TextUtils.isEmpty(etCodePhone)){
                if (PhoneFormatCheckUtils.isPhoneLegal(etCodePhone)){
// 验证码1分钟倒计时
                    countDownTimerUtils2 = new CountDownTimerUtils2(binding.forgetSendCode,mContext,60000,1000);
                    countDownTimerUtils2.start();
                    mPresenter.sendCode(etCodePhone);
                }else {
                    myToast(getString(R.string.please_enter_true_phone_number));
                }
            }else {
                myToast(getString(R.string.enter_not_empty));
            }

        } else if (id == R.id.forget_confirm) {

            // The agreement is checked first, so no field is validated until it is ticked. The
            // tips row shakes for 700 ms, with one repeat.
            if (!binding.forgetPwdCheck.isSelected()){
                myToast(getString(R.string.please_read_and_agree_irst));
                YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(binding.llLoginTips);
                return;
            }

            String etCode = binding.forgetInputCode.getText().toString().trim();
            String etPwd = binding.forgetNewPwd.getText().toString().trim();
            String etPhone = binding.forgetInputNumber.getText().toString().trim();
            if (TextUtils.isEmpty(etPhone)){
                myToast(getString(R.string.enter_not_empty));
                return;
            }
            if (!PhoneFormatCheckUtils.isPhoneLegal(etPhone)){
                myToast(getString(R.string.please_enter_true_phone_number));
                return;
            }
            if (TextUtils.isEmpty(etCode)){
                myToast(getString(R.string.enter_not_empty));
                return;
            }
            if (TextUtils.isEmpty(etPwd)){
                myToast(getString(R.string.enter_not_empty));
                return;
            }
            // Length is measured after trim, so "abc12 " counts as 5 characters and is rejected.
            if (etPwd.length()<6){
                myToast(getString(R.string.pwd_the_least_6));
                return;
            }
            // Checked last, after every field is valid, so this message appears only when no code
            // has been requested in this screen yet.
            if (msg_id == null){
                myToast(getString(R.string.please_send_code_new));
                return;
            }
            // Only the code, msg_id and new password are sent. The phone number is checked above
            // but not passed.
            mPresenter.updatePassword(etCode,msg_id,etPwd);

        } else  if (id == R.id.forget_pwd_check){

            // Toggling the selected state makes this view act as a checkbox, which confirm reads
            // through isSelected.
            binding.forgetPwdCheck.setSelected(!binding.forgetPwdCheck.isSelected());
        }

    }

    public void sendCodeResponse(SendCodeBean bean) {
        // Each successful send overwrites msg_id, so confirm always uses the id of the most recent
        // code.
        msg_id = bean.getData().getMsg_id();

        myToast(getString(R.string.send_code_success));
    }

    public void updatePasswordResponse(UpdatePwdBean bean) {
        log.error("{ 修改密码的返回 }------"+"请求成功");

        myToast(getString(R.string.update_pwd_success_return));

        // Closes this screen once the server reports success.
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on every ACTION_DOWN and still passes the event to super, so the
        // touch is handled as normal.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(ev, this.getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

}
