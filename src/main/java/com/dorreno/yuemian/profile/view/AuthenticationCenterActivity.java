/*
 * Shows the real-person and real-name verification rows and decides which verification screen each
 * row may open. onResume refetches the user record, so returning from a verification screen
 * refreshes the rows. getLoginUserResponse stores the result in mInfoBean and sets the row labels,
 * and onClick reads the same mInfoBean to gate navigation. Until a response with a user message
 * arrives, both rows ignore clicks.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.databinding.ActivityAuthenticationCenterBinding;
import com.dorreno.yuemian.profile.presenter.AuthenticationCenterPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

/**
 * 认证中心页面
 */
public class AuthenticationCenterActivity extends BaseActivity<AuthenticationCenterPresenter> {

    private ActivityAuthenticationCenterBinding binding;
    private String access_token;
    private LoginUserInfoBean mInfoBean;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, AuthenticationCenterActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected View getLayoutID() {
        binding = ActivityAuthenticationCenterBinding.inflate(getLayoutInflater());
        binding.authTop.oneTitleReturn.setOnClickListener(this);
        binding.rlAuthCard.setOnClickListener(this);
        binding.rlAuthPeople.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.authTop.tvOneTitle.setText("认证中心");
        access_token = SharedUtil.getAccessToken();
    }

    @Override
    public AuthenticationCenterPresenter getmPresenterInstance() {
        return new AuthenticationCenterPresenter();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void reponseError(String errorMsg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, not only the first, so statuses changed on the
        // verification screens show up here.
        mPresenter.getLoginUser(access_token);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            this.finish();
        } else if (id == R.id.rl_auth_card) {//实名认证
            // The real-name screen needs authenticationType 2, meaning real-person verification is
            // complete, and opens only while real-name verification is not yet done.
            if (mInfoBean == null || mInfoBean.getData().getUserMessage() == null) {
                return;
            }
            if (mInfoBean.getData().getUserMessage().getAuthenticationType() != 2) {
                ToastUtil.showShort(mContext, "未完成真人认证");
                return;
            }
            if (mInfoBean.getData().getUserMessage().isAuthentication()) {
                return;
            }
            startActivity(RealNameAuthActivity.class);
        } else if (id == R.id.rl_auth_people) {//真人认证
            if (mInfoBean == null || mInfoBean.getData().getUserMessage() == null) {
                return;
            }
            // The real-person screen opens only from type 0; while the type is 1 (in review) or 2
            // (done), the click does nothing.
            if (mInfoBean.getData().getUserMessage().getAuthenticationType() != 0) {
                return;
            }
            startActivity(RealPersonAuthActivity.class);
        }
    }

    public void getLoginUserResponse(LoginUserInfoBean mInfoBean) {
        // Stored before the null check, so onClick still sees the bean and returns early when the
        // user message is missing.
        this.mInfoBean = mInfoBean;
        if (mInfoBean.getData().getUserMessage() == null) {
            return;
        }
        // Any value other than 0, 1 or 2 leaves the real-person label as laid out.
        int authenticationType = mInfoBean.getData().getUserMessage().getAuthenticationType();
        if (authenticationType == 0) {//0 = 未认证, 1 = 认证中, 2 = 已认证
            binding.tvAuthPeople.setText("去认证");
        } else if (authenticationType == 1) {
            binding.tvAuthPeople.setText("审核中");

        } else if (authenticationType == 2) {
            binding.tvAuthPeople.setVisibility(View.INVISIBLE);
            binding.ivAuthPeople.setVisibility(View.VISIBLE);
        }

        // isAuthentication is the separate real-name flag; it is read independently of
        // authenticationType.
        if (mInfoBean.getData().getUserMessage().isAuthentication()) {
            binding.tvAuthCard.setVisibility(View.INVISIBLE);
            binding.ivAuthCard.setVisibility(View.VISIBLE);

        } else {
            binding.tvAuthCard.setText("去认证");
        }
    }

}
