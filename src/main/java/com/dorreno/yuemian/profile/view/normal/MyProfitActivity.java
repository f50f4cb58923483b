/*
 * Shows the user's earnings: three summary figures at the top and a one-column list of earnings
 * for a date range that defaults to the last seven days. initData wires the list and back button,
 * requests the summary with the stored access token, then loads the default range and sets up
 * pull-to-refresh. The shared fields startDate and endTime hold the current range, which the date
 * picker, pull-to-refresh and the initial load all pass to getProfitViewList. updateViewDate and
 * getUpdateViewList are public entry points that receive the loaded results and render them into
 * the summary and the list.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.normal.OverviewList;
import com.dorreno.yuemian.bean.normal.OverviewOrderBean;
import com.dorreno.yuemian.databinding.ActivityMyProfitBinding;
import com.dorreno.yuemian.profile.adapter.normal.UserProfitNormalAdapter;
import com.dorreno.yuemian.profile.presenter.MyProfitActPresenter;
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

/**
 * 我的收益
 */
public class MyProfitActivity extends BaseActivity<MyProfitActPresenter> {
    private ActivityMyProfitBinding binding;
    private UserProfitNormalAdapter adapter;
    /**
     * Current query range as yyyy-MM-dd strings; showNewData sets them first, so refresh always
     * has a range to send.
     */
    private String startDate, endTime;

    @Override
    public MyProfitActPresenter getmPresenterInstance() {
        return new MyProfitActPresenter();
    }

    @Override
    protected View getLayoutID() {
        binding = ActivityMyProfitBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Only the time row is routed here; a date picked in the dialog replaces the stored range
        // before reloading, so later pull-to-refresh reuses the chosen dates.
        if (v.getId()==R.id.ll_time){
            MyProfitActPresenter.showBottomPopDialog(MyProfitActivity.this, new MyProfitActPresenter.DialogCallBack() {
                @Override
                public void onSuccess(String start, String end) {
                    startDate = start;
                    endTime = end;
                    mPresenter.getProfitViewList(startDate,endTime);
                }

                @Override
                public void onError(String msg) {
                    reponseError(msg);
                }
            });
        }
    }


    @Override
    public void destroy() {
    }

    @Override
    public void reponseError(String msg) {
        ToastUtil.showShort(MyProfitActivity.this,msg);
        // A network failure swaps the list for the empty view; other errors only show the toast
        // and leave the current list visible.
        if (msg.contains("网络连接异常")){
            binding.fmImageRc.setVisibility(View.GONE);
            binding.noEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        binding.fmImageRc.setLayoutManager(gridLayoutManager);
        adapter = new UserProfitNormalAdapter(R.layout.item_my_profit_normal,true);
        binding.fmImageRc.addItemDecoration(new SpacesItemDecoration(4, 2));
        binding.fmImageRc.setAdapter(adapter);
        binding.income.head.icBack.setOnClickListener(v-> finish());
        // Summary figures are requested once here and are not reloaded by pull-to-refresh or a
        // date change.
        mPresenter.queryOverview(SharedUtil.getAccessToken());
        showNewData();
        setSmartRefresh();
        binding.llTime.setOnClickListener(this);
    }

    private void showNewData(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // 7 * 24 * 3600 * 1000 = 604,800,000 ms, which still fits in an int, so the start date is
        // exactly seven days before now.
        Date startOf = new Date(System.currentTimeMillis() - 7 * 24 * 3600 * 1000 );
        startDate = formatter.format(startOf);
        endTime =  formatter.format(System.currentTimeMillis());
        binding.activityStartDate.setText(startDate);
        binding.activityEndDate.setText(endTime);
        mPresenter.getProfitViewList(startDate,endTime);
    }

    private void setSmartRefresh() {
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        ClassicsHeader header = new ClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setEnableLoadMore(false);
        // Refresh reloads the same range; finishRefresh(1000) ends the spinner after a fixed
        // second rather than waiting for the response.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getProfitViewList(startDate,endTime);
            refreshLayout.finishRefresh(1000);
        });

    }

    public void updateViewDate(Object o) {
        OverviewOrderBean orderBean = (OverviewOrderBean) o;
        // Each figure is formatted to two decimals, e.g. 12.5 becomes "12.50"; the cast expects an
        // OverviewOrderBean and fails on any other type.
        binding.income.activityAllProfit.setText(String.format("%.2f",orderBean.getData().getGold()) + "");
        binding.income.activityDayProfit.setText(String.format("%.2f",orderBean.getData().getDailyIncome())+ "");
        binding.income.activityAllAddProfit.setText(String.format("%.2f",orderBean.getData().getTotalIncome()) + "");
    }

    public void getUpdateViewList(Object o,String start, String end) {
        if (o!=null) {
            OverviewList overviewList = (OverviewList) o;
            // The adapter is cleared before adding, so each result replaces the list instead of
            // appending to it.
            adapter.setNewInstance(new ArrayList<>());
            if (overviewList.getData().size() > 0) {
                adapter.addData(overviewList.getData());
                binding.fmImageRc.setVisibility(View.VISIBLE);
                binding.noEmpty.setVisibility(View.GONE);
            } else {
                binding.fmImageRc.setVisibility(View.GONE);
                binding.noEmpty.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
        // The date labels are updated even when the result is null, so they always show the range
        // that was requested.
        binding.activityStartDate.setText(start);
        binding.activityEndDate.setText(end);
    }
}
