/*
 * Data-analysis screen showing four summary counts and a list for a date range. initData sets up
 * the one-column list, requests the summary with the access token, loads the last seven days and
 * sets up pull-to-refresh. The startDate and endTime fields hold the current range; the date
 * dialog changes them and refresh reuses them. The presenter sends results back through
 * updateViewDate and getUpdateViewList, which redraw the counts, the list, the empty view and the
 * date labels.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.normal.OverviewList;
import com.dorreno.yuemian.bean.normal.OverviewOrderBean;
import com.dorreno.yuemian.databinding.ActivityMyDataBinding;
import com.dorreno.yuemian.profile.adapter.normal.UserProfitNormalAdapter;
import com.dorreno.yuemian.profile.presenter.MyProfitActPresenter;
import com.dorreno.yuemian.profile.presenter.normal.MyDataAnalysisPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.SpacesItemDecoration;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyDataAnalysisActivity extends BaseActivity<MyDataAnalysisPresenter> {

    private ActivityMyDataBinding binding;
    private UserProfitNormalAdapter adapter;
    /**
     * Current range: yyyy-MM-dd strings from showNewData, or the strings the date dialog returns.
     */
    private String startDate, endTime;

    @Override
    public MyDataAnalysisPresenter getmPresenterInstance() {
        return new MyDataAnalysisPresenter();
    }

    @Override
    protected View getLayoutID() {
        binding = ActivityMyDataBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // The dialog stores the new range and reloads; the date labels change only when
        // getUpdateViewList receives the dates.
        if (id == R.id.ll_time) {
            MyProfitActPresenter.showBottomPopDialog(this, new MyProfitActPresenter.DialogCallBack() {
                @Override
                public void onSuccess(String startTime, String endsTime) {
                    startDate = startTime;
                    endTime = endsTime;
                    mPresenter.getDataAnalysisList(startDate, endTime);
                }

                @Override
                public void onError(String errorMsg) {
                    reponseError(errorMsg);
                }
            });
        }
    }

    @Override
    public void reponseError(String string) {

        // Every error is shown as a toast; only a message containing the network-error text also
        // swaps the list for the empty view.
        ToastUtil.showShort(this, string);
        if (string.contains("网络连接异常")) {
            binding.fmImageRc.setVisibility(View.GONE);
            binding.noEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {

        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        binding.fmImageRc.setLayoutManager(layoutManager);
        adapter = new UserProfitNormalAdapter(R.layout.item_my_analysis_normal, false);
        binding.fmImageRc.addItemDecoration(new SpacesItemDecoration(4, 2));
        binding.fmImageRc.setAdapter(adapter);

        binding.data.head.icBack.setOnClickListener(v -> finish());
        binding.data.head.tvOneTitle.setText("数据分析");
        mPresenter.queryDataAnalysis(SharedUtil.getAccessToken());
        showNewData();
        setSmartRefresh();

        binding.llTime.setOnClickListener(this);
    }

    private void showNewData() {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 7*24*60*60*1000 = 604,800,000 ms fits in an int, so the start date is exactly seven days
        // before now in the default time zone; e.g. run on the 10th, the start is the 3rd.
        startDate = simpleDateFormat.format(new Date(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000));
        // SimpleDateFormat.format accepts the Long millisecond value as a Number.
        endTime = simpleDateFormat.format(System.currentTimeMillis());
        binding.activityStartDate.setText(startDate);
        binding.activityEndDate.setText(endTime);
        // The labels are set immediately here and set again when the list result arrives.
        mPresenter.getDataAnalysisList(startDate, endTime);
    }

    private void setSmartRefresh() {
        // 获取控件
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        //设置一些初始化数据
        // 下拉刷新的 Header
        ClassicsHeader header = new ClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        // 设置自定义风格的 footer
        BallPulseFooter footer = new BallPulseFooter(this);
        footer.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshFooter(footer);
        // Load-more is off, so only pull-down refresh is used and the footer never triggers a
        // load.
        smartRefreshLayout.setEnableLoadMore(false);
        // 添加 刷新回调
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getDataAnalysisList(startDate, endTime);
            // finishRefresh(1000) closes the spinner after one second, whether or not the list
            // request has returned.
            refreshLayout.finishRefresh(1000);
        });
    }

    public void updateViewDate(Object obj) {

        // The presenter must pass an OverviewOrderBean; appending "" turns each number into text.
        OverviewOrderBean orderBean = (OverviewOrderBean) obj;
        binding.data.itemGiftCount.setText(orderBean.getData().getGiftNum()+"");
        binding.data.itemTextChat.setText(orderBean.getData().getChatNum()+"");
        binding.data.itemVoiceChat.setText(orderBean.getData().getVoiceCallMinutes()+"");
        binding.data.itemVideoChat.setText(orderBean.getData().getVideoCallMinutes()+"");


    }

    /**
     * A null result leaves the list as it was, but the date labels are still updated.
     */
    public void getUpdateViewList(Object obj,String startDate,String endTime) {

        if (obj != null) {
            OverviewList list = (OverviewList) obj;
            // Starting from an empty list makes each result replace the old rows instead of being
            // appended to them.
            adapter.setNewInstance(new ArrayList<>());
            if (list.getData().size() > 0) {
                adapter.addData(list.getData());
                binding.fmImageRc.setVisibility(View.VISIBLE);
                binding.noEmpty.setVisibility(View.GONE);
            } else {
                binding.fmImageRc.setVisibility(View.GONE);
                binding.noEmpty.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }

        binding.activityStartDate.setText(startDate);
        binding.activityEndDate.setText(endTime);

    }

    @Override
    public void destroy() {

    }
}
