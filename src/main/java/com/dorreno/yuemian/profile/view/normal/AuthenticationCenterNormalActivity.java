/*
 * Shows the verification center with three rows, for real-person verification, real-name
 * verification and phone binding, each labelled from the logged-in user's data. Every onResume
 * refetches the user, and getLoginUserResponse stores the bean and updates the row labels and
 * backgrounds. onClick reads that stored bean to decide whether a tap opens
 * RealPersonAuthNormalActivity, RealNameAuthNormalActivity or BindPhoneNormalActivity; until it
 * arrives, only the back button responds.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.databinding.ActivityAuthenticationCenterNormalBinding;
import com.dorreno.yuemian.profile.presenter.normal.AuthenticationCenterNormalPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

public class AuthenticationCenterNormalActivity extends BaseNormalActivity<AuthenticationCenterNormalPresenter> {
    private ActivityAuthenticationCenterNormalBinding binding;
    /** user Token */
    private String access_token;
    /** 用户信息 */
    private LoginUserInfoBean mInfoBean;

    /**
     * Launcher helper that passes no extras, because the screen loads its own data.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AuthenticationCenterNormalActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected View getLayoutID() {
        binding = ActivityAuthenticationCenterNormalBinding.inflate(getLayoutInflater());
        binding.authTop.icBack.setOnClickListener(this);
        binding.rlAuthCard.setOnClickListener(this);
        binding.rlAuthPeople.setOnClickListener(this);
        binding.rlPhoneNum.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.authTop.tvOneTitle.setText("认证中心");
        access_token = SharedUtil.getAccessToken();
    }

    @Override
    public AuthenticationCenterNormalPresenter getmPresenterInstance() {
        return new AuthenticationCenterNormalPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume rather than once in initData, so a status changed on a
        // sub-screen shows when the user comes back.
        mPresenter.getLoginUser(access_token);
    }

    @Override
    public void reponseError(String message) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {//返回上一页
            finish();
        } else if (mInfoBean == null || mInfoBean.getData().getUserMessage() == null) {
            // Row taps are dropped until user info that includes a user message has loaded.
            return;
        } else if (id == R.id.rl_auth_card) {//去认证，实名认证
            //判断真人认证是否完成： 0未提交，1审核中，2已通过
            if (mInfoBean.getData().getUserMessage().getAuthenticationType() != 2) {
                // Real-name verification is reachable only after real-person verification has
                // passed (type 2); otherwise a toast explains why.
                ToastUtil.showShort(mContext, "未完成真人认证");
                return;
            }
            //判断真实姓名认证是否完成：true认证、false未认证
            if (mInfoBean.getData().getUserMessage().isAuthentication()) {
                // 已认证
                return;
            }
            //判断真实姓名的状态：审核中-auditing，认证通过-pass，未开始-unknown
            if (mInfoBean.getData().getUserMessage().getRealNameAuthStatus().equals("auditing") ||
                    mInfoBean.getData().getUserMessage().getRealNameAuthStatus().equals("pass")) {
                // A status of auditing or pass leaves nothing to submit; only other statuses, such
                // as unknown, open the real-name screen.
                return;
            }
            startActivity(RealNameAuthNormalActivity.class);
        } else if (id == R.id.rl_auth_people) {//去认证，真人认证
            //判断真人认证是否完成： 0未提交，1审核中，2已通过
            if (mInfoBean.getData().getUserMessage().getAuthenticationType() != 0){
                // Only a type 0 user (not yet submitted) can start real-person verification; taps
                // while under review or after passing do nothing.
                return;
            }
            //在线真人认证
            startActivity(RealPersonAuthNormalActivity.class);
        } else if (id == R.id.rl_phone_num) {
            //判断手机号长度
            if (mInfoBean.getData().getUserMessage().getPhoneNumber().length() <= 11){
                // A phone number of 11 characters or fewer counts as bound, so the tap does
                // nothing; an 11-digit number stays on this screen, while a longer value opens the
                // binding screen.
                return;
            }
            //绑定手机
            startActivity(BindPhoneNormalActivity.class);
        }
    }

    /**
     * 用户信息信息的回调
     *
     * @param bean 用户信息
     */
    public void getLoginUserResponse(LoginUserInfoBean bean) {
        // Stored even when the user message is missing, so that onClick's guard can see that case.
        mInfoBean = bean;
        //判断是否为空
        if (bean.getData().getUserMessage() == null) {
            return;
        }
        //判断真实姓名信息--
        //判断真人认证是否完成： 0未提交，1审核中，2已通过
        int type = bean.getData().getUserMessage().getAuthenticationType();
        // Types other than 0, 1 and 2 leave the label as the layout set it.
        if (type == 0){
            binding.tvAuthPeople.setText("去认证");
        }else if (type == 1){
            binding.tvAuthPeople.setText("审核中");
        }else if (type == 2){
            // Once passed, the label is hidden and the row switches to the selected background.
            binding.tvAuthPeople.setVisibility(View.INVISIBLE);
            binding.rlAuthPeople.setBackgroundResource(R.mipmap.bg_authentication_sel);
        }
        //判断真实姓名认证是否完成：true认证、false未认证
        if (bean.getData().getUserMessage().isAuthentication()) {
            //不显示
            binding.tvAuthCard.setVisibility(View.INVISIBLE);
            binding.rlAuthCard.setBackgroundResource(R.mipmap.bg_authentication_sel);
        } else {
            //判断真实姓名的状态：审核中-auditing，认证通过-pass，未开始-unknown
            switch (bean.getData().getUserMessage().getRealNameAuthStatus()){
                // A pass status falls into default and leaves the label unchanged; the row only
                // gets the selected look when isAuthentication is true.
                case "unknown":
                    binding.tvAuthCard.setText("去认证");
                    break;
                case "auditing":
                    binding.tvAuthCard.setText("审核中");
                    break;
                default:
                    break;
            }
        }
        //判断手机绑定--
        //判断手机号长度
        if (bean.getData().getUserMessage().getPhoneNumber().length() > 11){
            // Uses the same length rule as onClick: longer than 11 characters counts as not bound
            // and shows the prompt, otherwise the label is hidden and the row shows as done.
            binding.tvPhoneNum.setText("去认证");
        }else {
            //不显示
            binding.tvPhoneNum.setVisibility(View.INVISIBLE);
            binding.rlPhoneNum.setBackgroundResource(R.mipmap.bg_authentication_sel);
        }
    }

    @Override
    public void destroy() {

    }
}
