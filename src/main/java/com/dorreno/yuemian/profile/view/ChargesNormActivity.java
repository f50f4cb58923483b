/*
 * Shows the price list. initData requests the charge standard with the stored access token, and
 * chargeStandardResponse writes the per-message, per-minute voice and per-minute video prices into
 * three text views, each with its gold-coin unit appended. If data is null, the views keep their
 * layout text.
 */
package com.dorreno.yuemian.profile.view;

import android.annotation.SuppressLint;
import android.view.View;

import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.ChargeStandardBean;
import com.dorreno.yuemian.databinding.ActivityChargesNormBinding;
import com.dorreno.yuemian.profile.presenter.ChargesNormPresenter;
import com.dorreno.yuemian.utils.SharedUtil;

public class ChargesNormActivity extends BaseActivity<ChargesNormPresenter> {


    private ActivityChargesNormBinding binding;

    @Override
    protected View getLayoutID() {
        binding = ActivityChargesNormBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {


        binding.chargerNormTop.tvOneTitle.setText("收费标准");
        binding.chargerNormTop.oneTitleReturn.setOnClickListener(view -> finish());

        String access_token = SharedUtil.getAccessToken();


        mPresenter.chargeStandard(access_token);
    }

    @Override
    public void destroy() {

    }

    @Override
    public ChargesNormPresenter getmPresenterInstance() {
        return new ChargesNormPresenter();
    }

    @Override
    public void onClick(View v) {
    }



    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    public void chargeStandardResponse(ChargeStandardBean bean) {

        if (bean.getData() != null) {
            // Values are concatenated as they are, so a price of 10 is shown as "10金币/条".
            binding.tvPriceMsg.setText(bean.getData().getPerMessage()+"金币/条");
            binding.tvPriceVoice.setText(bean.getData().getPerVoiceCallMinute()+"金币/分钟");
            binding.tvPriceVideo.setText(bean.getData().getPerVideoCallMinute()+"金币/分钟");
        }
    }

    /**
     * 网络错误回调
     */
    @Override
    public void reponseError(String msg) {
    }
}
