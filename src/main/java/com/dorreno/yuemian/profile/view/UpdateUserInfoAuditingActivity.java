package com.dorreno.yuemian.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.base.EmptyPresenter;
import com.dorreno.yuemian.databinding.ActivityUserInfoAuditingBinding;

/**
 * Shown after a profile change was submitted for review (e.g. a new WeChat number). It only tells
 * the user the data is under review and offers to go back or to contact customer service.
 */
public class UpdateUserInfoAuditingActivity extends BaseActivity<EmptyPresenter> {

    private ActivityUserInfoAuditingBinding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UpdateUserInfoAuditingActivity.class));
    }

    @Override
    protected View getLayoutID() {
        binding = ActivityUserInfoAuditingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.userDynamicTop.tvOneTitle.setText("资料审核中");
        binding.userDynamicTop.oneTitleReturn.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
        binding.contactCustomerServiceBtn.setOnClickListener(this);
    }

    @Override
    public EmptyPresenter getmPresenterInstance() {
        return new EmptyPresenter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return || id == R.id.backBtn) {
            finish();
        } else if (id == R.id.contactCustomerServiceBtn) {
            ClientServiceActivity.startWithUserInfo(this);
        }
    }

    @Override
    public void reponseError(String msg) {

    }

    @Override
    public void destroy() {

    }
}
