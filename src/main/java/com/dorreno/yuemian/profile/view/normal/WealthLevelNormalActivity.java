/*
 * Shows the user's wealth level. initData requests the login user with "wealth";
 * getLoginUserResponse stores it, requests the grouped levels, and fills the header with level
 * images, value, level bounds, points still needed and a progress bar. wealthGroupedLevelResponse
 * fills a four-column grid with the levels and labels the header with the title of the user's
 * level group. It reads mInfoBean, which is set before the second request is sent.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.CharmLevelBean;
import com.dorreno.yuemian.bean.CharmLevelEntity;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.databinding.ActivityWealthLevelNormalBinding;
import com.dorreno.yuemian.profile.adapter.normal.WealthLevelNormalAdapter;
import com.dorreno.yuemian.profile.presenter.normal.WealthLevelNormalPresenter;
import com.dorreno.yuemian.utils.SharedUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WealthLevelNormalActivity extends BaseNormalActivity<WealthLevelNormalPresenter> {
    private WealthLevelNormalAdapter adapter;
    private String accessToken;
    private ActivityWealthLevelNormalBinding binding;
    /**
     * Set in getLoginUserResponse and read later by wealthGroupedLevelResponse to find the user's
     * group id.
     */
    private LoginUserInfoBean mInfoBean;
    private static final Logger log = LoggerFactory.getLogger(WealthLevelNormalActivity.class);

    @Override
    protected View getLayoutID() {
        binding = ActivityWealthLevelNormalBinding.inflate(getLayoutInflater());
        // The back listener is attached here, at inflation, rather than in initData.
        binding.wealthTop.icBack.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void reponseError(String responseError) {

    }

    @Override
    public void destroy() {

    }

    @Override
    protected void initData() {
        binding.wealthTop.tvOneTitle.setText("我的财富等级");
        accessToken = SharedUtil.getAccessToken();
        initAdapter();
        mPresenter.getLoginUser(accessToken, "wealth");
    }

    private void initAdapter() {
        binding.wealthCenter.ivLevelGift.setImageDrawable(getDrawable(R.mipmap.task_give_gift));
        binding.wealthCenter.tvLevelGiftTitle.setText("送礼物");
        binding.wealthRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new WealthLevelNormalAdapter(mContext);
        binding.wealthRv.setAdapter(adapter);
    }

    @Override
    public WealthLevelNormalPresenter getmPresenterInstance() {
        return new WealthLevelNormalPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }

    public void getLoginUserResponse(LoginUserInfoBean bean) {
        mInfoBean = bean;
        // Requested before the null check, so the level grid loads even when the user data is
        // missing.
        mPresenter.wealthGroupedLevel(accessToken);
        if (bean.getData() != null) {
            WealthLevelNormalAdapter.setLevelImageHead(this, bean.getData().getWealth().getLevel().getId(), binding.wealthHead.ivWealthHead);
            WealthLevelNormalAdapter.setLevelBackgroundWo(this, bean.getData().getWealth().getLevel().getId(), binding.wealthHead.layoutLevelHeadBg);
            int wealth = bean.getData().getWealth().getValue().intValue();
            binding.wealthHead.tvWealthNumber.setText("财富值   " + wealth);
            binding.wealthHead.tvLevelNumber.setText("等级     " + bean.getData().getWealth().getLevel().getId());
            binding.wealthHead.tvLevelMin.setText("Lv" + bean.getData().getWealth().getLevel().getId());
            binding.wealthHead.tvLevelMax.setText("Lv" + (bean.getData().getWealth().getLevel().getId() + 1));
            // Computed as the level max minus the current value; it goes negative once wealth
            // passes max.
            binding.wealthHead.tvLevelDifference.setText("距离升级还差:" + (bean.getData().getWealth().getLevel().getMax() - wealth));
            //进度条
            if (wealth > bean.getData().getWealth().getLevel().getMax()) {
                binding.wealthHead.progressBar.setProgress(100);
            } else {
                double temp_differ = wealth - bean.getData().getWealth().getLevel().getMin();
                double temp_maxLevel = bean.getData().getWealth().getLevel().getMax() - bean.getData().getWealth().getLevel().getMin();
                Double proportion = (temp_differ / temp_maxLevel) * 100;
                int progress = proportion.intValue();
                binding.wealthHead.progressBar.setProgress(progress);
            }
        }
    }

    public void wealthGroupedLevelResponse(CharmLevelBean bean) {
        // Keys are level ids as strings, matching the gropuId + "" lookup below.
        Map<String, String> titles = new HashMap<>();
        if (bean.getData() != null) {
            for (int x = 0; x < bean.getData().size(); x++) {
                // Every level is added with type 1; the grid is refreshed only once, after the
                // loop.
                adapter.addData(new CharmLevelEntity(bean.getData().get(x), 1));
                titles.put(bean.getData().get(x).getId() + "", bean.getData().get(x).getTitle());
            }
        }
        adapter.notifyDataSetChanged();
        // Without user data the grid still shows, but the group title and background are left
        // unset.
        if (mInfoBean.getData() == null) {
            return;
        }
        int gropuId = mInfoBean.getData().getWealth().getLevel().getGroupId();
        // A group id missing from the map gives a null title.
        binding.wealthHead.tvWealthTitle.setText(titles.get(gropuId + ""));
        WealthLevelNormalAdapter.setLevelBackground(this, gropuId, binding.wealthHead.rlLevelTitle);
    }
}
