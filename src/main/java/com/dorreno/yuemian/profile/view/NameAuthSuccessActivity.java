/*
 * Shows the result of real-name authentication from two intent extras: the boolean "resultFlag"
 * picks the success or failure icon, color, texts and button label, and on failure "reasonStr" is
 * shown as the reason. The back icon and the result button both just close the screen.
 */
package com.dorreno.yuemian.profile.view;

import android.view.View;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.base.EmptyPresenter;
import com.dorreno.yuemian.databinding.ActivityNameAuthSuccessBinding;

public class NameAuthSuccessActivity extends BaseNormalActivity<EmptyPresenter> {
    private ActivityNameAuthSuccessBinding binding;

    @Override
    protected View getLayoutID() {
        binding = ActivityNameAuthSuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.nameAuthTop.tvOneTitle.setText("实名认证");
        binding.nameAuthTop.icBack.setOnClickListener(this);
        binding.rlResultBtn.setOnClickListener(this);

        // A missing "resultFlag" counts as false, so the failure layout shows, and reasonStr may
        // then be null when set as the reason text.
        boolean resultFlag = getIntent().getBooleanExtra("resultFlag", false);
        String reasonStr = getIntent().getStringExtra("reasonStr");
        if (resultFlag) {
            binding.ivResultState.setImageResource(R.mipmap.ic_renzhengchenggong);
            binding.tvResultState.setTextColor(getColor(R.color.color_00D7B1));
            binding.tvResultState.setText("认证成功");
            binding.tvResultReason.setText("您已认证通过,感谢你的信任与支持");
            binding.tvResultTip.setText("返回");
        } else {
            binding.ivResultState.setImageResource(R.mipmap.ic_renzhengshibai);
            binding.tvResultState.setTextColor(getColor(R.color.color_F5333C));
            binding.tvResultState.setText("认证失败");
            binding.tvResultReason.setText(reasonStr);
            binding.tvResultTip.setText("重新认证");
        }
    }

    @Override
    public EmptyPresenter getmPresenterInstance() {
        return new EmptyPresenter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.rl_result_btn) {
            // The result button finishes here even when it is labelled "重新认证", so it returns to
            // the previous screen in both cases.
            finish();
        }
    }

    @Override
    public void reponseError(String str) {

    }

    @Override
    public void destroy() {

    }
}
