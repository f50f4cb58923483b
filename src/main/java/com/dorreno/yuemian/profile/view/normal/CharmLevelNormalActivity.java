/*
 * Shows the user's charm level: the level icon, its background, the charm value, the progress
 * toward the next level, and a grid of all level groups. User info is fetched first. Its reply is
 * stored in mInfoBean, fills the header and then asks for the grouped levels. The grouped reply
 * fills the grid and uses the stored user info to pick the group title and background. Presenter
 * errors are ignored.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.CharmLevelBean;
import com.dorreno.yuemian.bean.CharmLevelEntity;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.databinding.ActivityCharmLevelNormalBinding;
import com.dorreno.yuemian.profile.adapter.normal.CharmLevelNormalAdapter;
import com.dorreno.yuemian.profile.presenter.normal.CharmLevelNormalPresenter;
import com.dorreno.yuemian.utils.SharedUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 我的魅力等级
 */
public class CharmLevelNormalActivity extends BaseNormalActivity<CharmLevelNormalPresenter>{
    private static final Logger log = LoggerFactory.getLogger(CharmLevelNormalActivity.class);

    private ActivityCharmLevelNormalBinding binding;
    private CharmLevelNormalAdapter adapter ;
    private String accessToken ;
    /**
     * Kept so charmGroupedLevelResponse can look up the user's group id when that later reply
     * comes in.
     */
    private LoginUserInfoBean mInfoBean ;

    @Override
    protected View getLayoutID() {
        binding = ActivityCharmLevelNormalBinding.inflate(getLayoutInflater());
        binding.charmTop.icBack.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.charmTop.tvOneTitle.setText("我的魅力等级");

        accessToken  = SharedUtil.getAccessToken();
        initAdapter();
        mPresenter.getLoginUser(accessToken,"charm");
    }

    private void initAdapter() {
        binding.charmHead.layoutLevelHeadBg.setBackground(getDrawable(R.drawable.giadual_faab82_fffee5d8_ra30));
        // The level groups are laid out four per row.
        binding.charmRv.setLayoutManager(new GridLayoutManager(mContext,4));
        adapter = new CharmLevelNormalAdapter(mContext);
        binding.charmRv.setAdapter(adapter);
    }


    @Override
    public void destroy() {

    }

    @Override
    public CharmLevelNormalPresenter getmPresenterInstance() {
        return new CharmLevelNormalPresenter();
    }

    @Override
    public void reponseError(String errorMsg) {

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ic_back:
                finish();
                break;
        }
    }



    public void getLoginUserResponse(LoginUserInfoBean mInfoBean) {
        this.mInfoBean = mInfoBean;

        // This request is sent only after mInfoBean has been assigned, so the grouped reply can
        // read it.
        mPresenter.charmGroupedLevel(accessToken);

        if (mInfoBean.getData() != null) {
            //  等级图标
            CharmLevelNormalAdapter.setLevelImageHead(this,mInfoBean.getData().getCharm().getLevel().getId(),binding.charmHead.ivWealthHead);
            //  头像的背景
            CharmLevelNormalAdapter.setLevelBackgroundWo(this,mInfoBean.getData().getCharm().getLevel().getId(),binding.charmHead.layoutLevelHeadBg);
            // 魅力值
            int num  = mInfoBean.getData().getCharm().getValue().intValue();
            // The charm value is cut to an int, and every later calculation uses that int.
            binding.charmHead.tvWealthNumber.setText("魅力值   " + num );
            // 等级数值
            binding.charmHead.tvLevelNumber.setText("等级     "  +mInfoBean.getData().getCharm().getLevel().getId());
            // 等级最小值
            binding.charmHead.tvLevelMin.setText("Lv"+mInfoBean.getData().getCharm().getLevel().getId());
            // 等级最大值
            binding.charmHead.tvLevelMax.setText("Lv"+(mInfoBean.getData().getCharm().getLevel().getId()+1));

            // 设置距离  差值
            binding.charmHead.tvLevelDifference.setText("距离升级还差："+(mInfoBean.getData().getCharm().getLevel().getMax()-num));
            // 设置进度条
            // 如果魅力值  > 当前等级的最大值   进度设为满
            if (num > mInfoBean.getData().getCharm().getLevel().getMax()){
                binding.charmHead.progressBar.setProgress(100);
            }else {
                // m = 魅力值 - 当前等级的最小值
                double m = num - mInfoBean.getData().getCharm().getLevel().getMin();
                // n = 当前等级的最大值  - 当前等级的最小值
                double n = mInfoBean.getData().getCharm().getLevel().getMax() - mInfoBean.getData().getCharm().getLevel().getMin();
                // x =   百分比的分子
                Double  x = ( m / n) * (double) 100;
                // 百分比的分子
                int numBei = x.intValue();
                binding.charmHead.progressBar.setProgress(numBei);
            }
        }
    }



    //  分组等级的返回
    public void charmGroupedLevelResponse(CharmLevelBean mModel) {
        // Maps each group id, as a string, to its title so the user's group title can be found
        // below.
        Map<String,String> map = new HashMap<>();
        if (mModel.getData() != null){
            for (int i = 0; i < mModel.getData().size(); i++) {
                // Every group is added as an entity of item type 1, and it is appended to whatever
                // the adapter already holds.
                adapter.addData(new CharmLevelEntity(mModel.getData().get(i),1));
                map.put(mModel.getData().get(i).getId()+"",mModel.getData().get(i).getTitle());
            }
        }
        adapter.notifyDataSetChanged();

        // The grid is filled even when user info is missing; only the header title and background
        // are skipped.
        if (mInfoBean == null || mInfoBean.getData() == null) {
            return;
        }
        // The user's group id is turned into a string to match the map keys; an id with no entry
        // makes map.get return null.
        int id = mInfoBean.getData().getCharm().getLevel().getGroupId();
        // 设置分组称号
        binding.charmHead.tvWealthTitle.setText(map.get(id+""));
        // 设置背景
        CharmLevelNormalAdapter.setCharmLevelBackground(this,id,binding.charmHead.rlLevelTitle);
    }
}
