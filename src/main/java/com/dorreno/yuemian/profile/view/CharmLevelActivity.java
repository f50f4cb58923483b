/*
 * Shows the user's charm level. initData sets up the list and then fetches the logged-in user.
 * getLoginUserResponse stores that user in mInfoBean, requests the grouped level table, and fills
 * the avatar, charm value, level numbers and progress bar. charmGroupedLevelResponse then appends
 * a type-0 entry and one type-1 entry per level, and looks up the title for the user's group id.
 * The order matters: charmGroupedLevelResponse reads mInfoBean, which is set only by the response
 * that triggers it.
 */
package com.dorreno.yuemian.profile.view;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.CharmLevelBean;
import com.dorreno.yuemian.bean.CharmLevelEntity;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.databinding.ActivityCharmLevelBinding;
import com.dorreno.yuemian.profile.adapter.CharmLevelAdapter;
import com.dorreno.yuemian.profile.presenter.CharmLevelPresenter;
import com.dorreno.yuemian.utils.SharedUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 魅力
 */
public class CharmLevelActivity extends BaseActivity<CharmLevelPresenter> {

    private static final Logger log = LoggerFactory.getLogger(CharmLevelActivity.class);
    private ActivityCharmLevelBinding binding;


    private String accessToken;
    private CharmLevelAdapter adapter;
    /**
     * Set in getLoginUserResponse before the level request goes out; charmGroupedLevelResponse
     * depends on it.
     */
    private LoginUserInfoBean mInfoBean;

    @Override
    protected View getLayoutID() {
        binding = ActivityCharmLevelBinding.inflate(getLayoutInflater());
        binding.charmTop.oneTitleReturn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {

        binding.charmTop.tvOneTitle.setText("我的魅力等级");


        accessToken = SharedUtil.getAccessToken();


        initAdapter();

        mPresenter.getLoginUser(accessToken,"charm");

    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.charmRv.setLayoutManager(layoutManager);

        adapter = new CharmLevelAdapter(mContext);

        binding.charmRv.setAdapter(adapter);
    }

    @Override
    public void destroy() {

    }

    @Override
    public CharmLevelPresenter getmPresenterInstance() {
        return new CharmLevelPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.one_title_return){
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    public void getLoginUserResponse(LoginUserInfoBean mInfoBean) {
        this.mInfoBean = mInfoBean;

        // Requested before the null check, so the level list still loads when the user data is
        // missing.
        mPresenter.charmGroupedLevel(accessToken);

        if (mInfoBean.getData() !=null){
            Glide.with(this).load(mInfoBean.getData().getUserMessage().getAvatar())
                    .placeholder(R.mipmap.page_iv_head_placeholder)
                    .error(R.mipmap.page_iv_head_placeholder)
                    .into(binding.ivCharmHead);

            // The charm value is truncated to an int, and the same number is used for the display,
            // the remaining gap and the progress.
            int charmValue = mInfoBean.getData().getCharm().getValue().intValue();
            binding.tvCharmNumber.setText(charmValue+"");
            binding.tvLevelNumber.setText(mInfoBean.getData().getCharm().getLevel().getId()+"");
            binding.tvLevelMin.setText("Lv"+mInfoBean.getData().getCharm().getLevel().getId());
            // The next level is shown as current id + 1, for example Lv3 → Lv4.
            binding.tvLevelMax.setText("Lv"+ (mInfoBean.getData().getCharm().getLevel().getId()+1));

            // Remaining points = level max − charm. For example, max 500 and charm 320 gives 180.
            binding.tvLevelDifference.setText("距离升级还差："+(mInfoBean.getData().getCharm().getLevel().getMax()- charmValue));


            // Above the level max, the bar is pinned at 100. Otherwise it shows the position
            // within [min, max]: min 200, max 500, charm 320 gives 120 / 300 = 0.4, which becomes
            // 40.
            if (charmValue>mInfoBean.getData().getCharm().getLevel().getMax()){
                binding.progressBar.setProgress(100);
            }else {
                // Computed in doubles so the division does not truncate to 0 before scaling.
                double number1 = charmValue - mInfoBean.getData().getCharm().getLevel().getMin();
                double total = mInfoBean.getData().getCharm().getLevel().getMax()-mInfoBean.getData().getCharm().getLevel().getMin();

                log.error("---------number1----------"+number1);
                log.error("---------total----------"+total);
                log.error("--------- (number1 / total)----------"+ (number1 / total));

                Double a = (number1 / total)*100;
                // intValue truncates, so 39.9 gives 39.
                int b = a.intValue();
                binding.progressBar.setProgress(b);

            }
        }
    }

    public void charmGroupedLevelResponse(CharmLevelBean bean) {

        // A type-0 entry with null data goes first, ahead of the type-1 level rows.
        adapter.addData(new CharmLevelEntity(null,0));

        Map<String, String> map = new HashMap<>();

        if (bean.getData() !=null){
            for (int i = 0; i < bean.getData().size(); i++) {
                adapter.addData(new CharmLevelEntity(bean.getData().get(i),1));
                // Keys are level ids as strings, so the group id below must be turned into a
                // string the same way to match.
                map.put((bean.getData().get(i).getId())+"",bean.getData().get(i).getTitle());

            }
        }

        adapter.notifyDataSetChanged();

        // Without user data, only the list is filled and the title stays as it was.
        if (mInfoBean.getData() == null) {
            return;
        }
        int charmId = mInfoBean.getData().getCharm().getLevel().getGroupId();

        // Picks the level whose id equals the user's group id; if no level has that id, map.get
        // returns null.
        binding.tvCharmTitle.setText(map.get(charmId+""));


    }

    /**
     * 网络错误回调
     */
    @Override
    public void reponseError(String msg) {
    }
}
