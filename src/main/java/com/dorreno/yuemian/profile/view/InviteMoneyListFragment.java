/*
 * Shows the user's invite earnings: today's and total amounts, plus a paged list of income records
 * with pull-to-refresh and load-more. onCreateView requests the summary and the first page, then
 * sets up the list and the refresh layout. The pageNum field is shared by the refresh listeners
 * and inviteIncomeResponse; page 0 replaces the list and any later page appends to it. Tapping a
 * record opens the invitee's profile, and the money button opens the wallet screen.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.InviteSummaryBean;
import com.dorreno.yuemian.bean.ScoreDetailBean;
import com.dorreno.yuemian.databinding.FragmentInviteMoneyListBinding;
import com.dorreno.yuemian.home.view.PersonalCenterActivity;
import com.dorreno.yuemian.profile.adapter.InviteMoneyListAdapter;
import com.dorreno.yuemian.profile.presenter.InviteMoneyListPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class InviteMoneyListFragment extends BaseFragment<InviteMoneyListPresenter> {
    private FragmentInviteMoneyListBinding binding;
    /**
     * The adapter's backing list, passed to it in initAdapter; it is only cleared or appended in
     * place, and the adapter is notified after each change.
     */
    private final List<ScoreDetailBean.DataDTO> list = new ArrayList<>();
    private InviteMoneyListAdapter adapter;
    /**
     * Zero-based page index; 0 is the first page.
     */
    private Integer pageNum = 0;
    private String access_token;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInviteMoneyListBinding.inflate(inflater, container, false);

        access_token = SharedUtil.getAccessToken();
        mPresenter.incomeSummary(access_token);
        pageNum = 0;
        mPresenter.inviteIncome(access_token,pageNum);

        initAdapter();
        setSmartRefresh();

        binding.llMoneyBtn.setOnClickListener(v -> {
            Intent newIntent = new Intent(requireActivity(), MyWalletNewActivity.class);
            requireActivity().startActivity(newIntent);
        });
        return binding.getRoot();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.moneyListRv.setLayoutManager(layoutManager);
        adapter = new InviteMoneyListAdapter(getActivity(), R.layout.item_invite_money_list, list);
        binding.moneyListRv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            //进入邀请人员详情
            Intent newIntent;
            // The audit-mode string picks the profile screen: "normalMode" opens
            // PersonalCenterActivity, and any other value opens PersonalCenter2Activity.
            if(SharedUtil.getAuditmode().equals("normalMode")){
                newIntent = new Intent(requireActivity(), PersonalCenterActivity.class);
            }else{
                newIntent = new Intent(requireActivity(), PersonalCenter2Activity.class);
            }
            // The invitee id goes as a string extra; "type" is set to "Other" so the profile is
            // opened for someone other than the user.
            newIntent.putExtra("userId", InviteMoneyListFragment.this.adapter.getItem(position).getInviteeId()+"");
            newIntent.putExtra("type","Other");
            startActivity(newIntent);

        });
    }

    /**
     * 下拉刷新和上拉加载更多
     */
    private void setSmartRefresh() {
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity())); //下拉刷新的头部
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity())
                .setSpinnerStyle(SpinnerStyle.Scale)); //上拉加载更多的小球
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新调用
            pageNum = 0;
            mPresenter.inviteIncome(access_token,pageNum);
            // The spinner is closed after a fixed 1000 ms delay, whether or not the response has
            // arrived.
            refreshLayout.finishRefresh(1000);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            pageNum = pageNum + 1;
            mPresenter.inviteIncome(access_token,pageNum);
            refreshLayout.finishLoadMore(1000);
        });
    }


    @Override
    public InviteMoneyListPresenter getmPresenterInstance() {
        return new InviteMoneyListPresenter();
    }

    public void reponseError(String errorMsg) {
        myToast(errorMsg);
    }

    public void myToast(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }


    public void incomeSummaryResponse(InviteSummaryBean inviteSummaryBean) {
        // A null summary is ignored and the previous figures stay on screen.
        if (inviteSummaryBean == null) {
            return;
        }
        //显示今日及累计收益
        binding.tvTodayPoints.setText(inviteSummaryBean.getData().getToday()+"");
        binding.tvTotalPoints.setText(inviteSummaryBean.getData().getTotal()+"");
    }

    public void inviteIncomeResponse(ScoreDetailBean scoreDetailBean) {
        // Reads pageNum when the response arrives, so the current page index decides whether the
        // list is replaced or extended.
        if (pageNum == 0) {
            list.clear();
        }

        if (scoreDetailBean.getData() != null) {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.tlNotData.setVisibility(View.GONE);

            list.addAll(scoreDetailBean.getData());
            adapter.notifyDataSetChanged();

        }else{
            // Null data switches to the empty-state view only on the first page; on later pages
            // the rows already loaded stay visible.
            if (pageNum == 0) {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.tlNotData.setVisibility(View.VISIBLE);
            }
        }

    }


}
