/*
 * Shows the current user's wealth level screen. On start it fetches the logged-in user, and that
 * response fills the header with the avatar, wealth value, level numbers and progress toward the
 * next level, and then sends the grouped-level request. The grouped-level response fills the list
 * and then looks up the title of the user's level group, which means it reads the user bean saved
 * by the first response. The user response must therefore arrive before the grouped-level one.
 */
package com.dorreno.yuemian.profile.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.CharmLevelBean;
import com.dorreno.yuemian.bean.CharmLevelEntity;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.databinding.ActivityWealthLevelBinding;
import com.dorreno.yuemian.profile.adapter.WealthLevelAdapter;
import com.dorreno.yuemian.profile.presenter.WealthLevelPresenter;
import com.dorreno.yuemian.utils.SharedUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WealthLevelActivity extends BaseActivity<WealthLevelPresenter> {
    private static final Logger log = LoggerFactory.getLogger(WealthLevelActivity.class);
    private ActivityWealthLevelBinding binding;
    private String accessToken;
    private WealthLevelAdapter adapter;
    /**
     * Saved by getLoginUserResponse so that wealthGroupedLevelResponse can later read the user's
     * level group id.
     */
    private  LoginUserInfoBean mInfoBean;

    @Override
    protected View getLayoutID() {
        binding = ActivityWealthLevelBinding.inflate(getLayoutInflater());
        binding.wealthTop.oneTitleReturn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.wealthTop.tvOneTitle.setText("我的财富等级");
        accessToken = SharedUtil.getAccessToken();
        initAdapter();
        // The token is sent with the "wealth" argument; the reply arrives in getLoginUserResponse,
        // which sends the next request.
        mPresenter.getLoginUser(accessToken,"wealth");
    }
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        binding.wealthRv.setLayoutManager(layoutManager);
        adapter = new WealthLevelAdapter(mContext);
        binding.wealthRv.setAdapter(adapter);
    }
    @Override
    public WealthLevelPresenter getmPresenterInstance() {
        return new WealthLevelPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.one_title_return){//返回上一页
            finish();
        }
    }

    @Override
    public void reponseError(String message) {

    }

    /**
     * 获取用户信息的响应
     * @param bean
     */
    public void getLoginUserResponse(LoginUserInfoBean bean){
        // Stored before the grouped-level request is sent, because the response to that request
        // reads it.
        mInfoBean = bean;
        //获取财富等级分组
        mPresenter.wealthGroupedLevel(accessToken);
        //财富等级相关
        //判断是否为空
        if (bean.getData() != null) {
            // The placeholder image is shown both while the avatar loads and if loading fails.
            Glide.with(this)
                    .load(bean.getData().getUserMessage().getAvatar())
                    .placeholder(R.mipmap.page_iv_head_placeholder)
                    .error(R.mipmap.page_iv_head_placeholder)
                    .into(binding.ivWealthHead);
            //Wealth
            int numberWealth = bean.getData().getWealth().getValue().intValue();
            // The wealth value is truncated to an int, and that int is used both for display and
            // for the level arithmetic below.
            binding.tvWealthNumber.setText(numberWealth+"");
            // Levels
            binding.tvLevelNumber.setText(bean.getData().getWealth().getLevel().getId()+"");
            binding.tvLevelMin.setText("Lv"+bean.getData().getWealth().getLevel().getId());
            // The upper label is the current level id plus one, so level 3 shows Lv3 on the left
            // and Lv4 on the right.
            binding.tvLevelMax.setText("Lv"+(bean.getData().getWealth().getLevel().getId()+1));
            // The remaining amount is the level maximum minus current wealth; with a maximum of
            // 200 and wealth of 150 this shows 50.
            binding.tvLevelDifference.setText("距离升级还差："+(bean.getData().getWealth().getLevel().getMax()-numberWealth));
            // Only a value strictly above the maximum goes straight to a full bar; a value equal
            // to the maximum takes the else branch, where it also works out to 100.
            if (numberWealth > bean.getData().getWealth().getLevel().getMax()){
                //进度条
                binding.progressBar.setProgress(100);
            }else {
                // Progress is the share of the current level's span already covered, computed in
                // doubles so the division is not truncated: min 100, max 200 and wealth 150 give
                // 50 / 100 = 0.5, so the bar is set to 50.
                double number1 = numberWealth - bean.getData().getWealth().getLevel().getMin();
                double total = bean.getData().getWealth().getLevel().getMax() - bean.getData().getWealth().getLevel().getMin();

                //输出数据
                log.error("---------number1----------"+number1);
                log.error("---------total----------"+total);
                log.error("--------- (number1 / total)----------"+(number1 / total));

                //进度条
                int number = new Double((number1 / total) * (double) 100).intValue();
                binding.progressBar.setProgress(number);
            }
        }

    }

    /**
     * 财富等级组的响应
     * @param bean
     */
    public void wealthGroupedLevelResponse(CharmLevelBean bean){
        // A header row with no level data and type 0 goes first; each level then follows as a type
        // 1 row.
        adapter.addData(new CharmLevelEntity(null,0));
        // Maps each level's id, as a string, to its title so the user's group title can be found
        // after the loop.
        Map<String,String> para = new HashMap<>();
        //判断是否为空
        if (bean.getData() != null) {
            //显示数据
            for (int i = 0; i < bean.getData().size(); i++) {
                adapter.addData(new CharmLevelEntity(bean.getData().get(i),1));
                //集合赋值
                para.put(""+bean.getData().get(i).getId(),bean.getData().get(i).getTitle());
            }
        }
        adapter.notifyDataSetChanged();
        if (mInfoBean.getData() != null) {
            int id = mInfoBean.getData().getWealth().getLevel().getGroupId();
            // The group id is looked up as a string key; if no level has that id, the map returns
            // null and the title text ends up empty.
            binding.tvWealthTitle.setText(para.get(""+id));
        }
    }
    @Override
    public void destroy() {

    }

}
