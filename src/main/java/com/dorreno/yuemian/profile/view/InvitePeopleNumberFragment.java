/*
 * Shows how many people the user has invited: today's and total counts, plus a paged list of
 * invitees with pull-to-refresh and load-more. onCreateView starts the summary request and the
 * first page request, then builds the adapter and the refresh layout. pageNum is shared between
 * the refresh listeners and inviteesResponse, which clears the list for page 0 and appends for
 * later pages. Tapping an invitee opens that user's profile screen.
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
import com.dorreno.yuemian.bean.InviteesBean;
import com.dorreno.yuemian.databinding.FragmentInvitePeopleNumberBinding;
import com.dorreno.yuemian.home.view.PersonalCenterActivity;
import com.dorreno.yuemian.profile.adapter.InvitePeopleNumberAdapter;
import com.dorreno.yuemian.profile.presenter.InvitePeopleNumberPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class InvitePeopleNumberFragment extends BaseFragment<InvitePeopleNumberPresenter>  {
    private FragmentInvitePeopleNumberBinding binding;
    /**
     * Backing list handed to the adapter; it is mutated in place and followed by
     * notifyDataSetChanged, so the list reference never changes.
     */
    private final List<InviteesBean.DataDTO> list = new ArrayList<>();
    private InvitePeopleNumberAdapter adapter;
    /**
     * Zero-based page index, reset to 0 for the first load and for every pull-to-refresh.
     */
    private Integer pageNum = 0;
    private String access_token;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInvitePeopleNumberBinding.inflate(inflater, container, false);

        access_token = SharedUtil.getAccessToken();
        mPresenter.inviteeSummary(access_token);
        pageNum = 0;
        mPresenter.inviteInvitees(access_token,pageNum);

        initAdapter();
        setSmartRefresh();
        return binding.getRoot();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.numberListRv.setLayoutManager(layoutManager);
        adapter = new InvitePeopleNumberAdapter(getActivity(), R.layout.item_invite_people_number, list);
        binding.numberListRv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            //进入邀请人员详情
            Intent newIntent;
            // In "normalMode" the profile opens in PersonalCenterActivity; any other audit mode
            // uses PersonalCenter2Activity.
            if(SharedUtil.getAuditmode().equals("normalMode")){
                newIntent = new Intent(requireActivity(), PersonalCenterActivity.class);
            }else{
                newIntent = new Intent(requireActivity(), PersonalCenter2Activity.class);
            }
            // Unlike the income list, this passes the invitee's own id from getId, converted to a
            // string.
            newIntent.putExtra("userId", InvitePeopleNumberFragment.this.adapter.getItem(position).getId()+"");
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
            mPresenter.inviteInvitees(access_token,pageNum);
            // Ends the header animation after 1000 ms regardless of whether the request has
            // finished.
            refreshLayout.finishRefresh(1000);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            pageNum = pageNum + 1;
            mPresenter.inviteInvitees(access_token,pageNum);
            refreshLayout.finishLoadMore(1000);
        });
    }

    @Override
    public InvitePeopleNumberPresenter getmPresenterInstance() {
        return new InvitePeopleNumberPresenter();
    }

    public void reponseError(String errorMsg) {
        myToast(errorMsg);
    }

    public void myToast(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    public void inviteeSummaryResponse(InviteSummaryBean summaryBean) {
        // A null summary leaves the counters unchanged.
        if (summaryBean == null) {
            return;
        }
        //显示邀请人数
        binding.tvTodayNumber.setText(summaryBean.getData().getToday() +"人");
        binding.tvTotalNumber.setText(summaryBean.getData().getTotal() + "人");
    }

    public void inviteesResponse(InviteesBean inviteesBean) {
        // pageNum is read when the response arrives, not when the request was sent, and that value
        // chooses between clearing and appending.
        if (pageNum == 0) {
            list.clear();
        }

        if (inviteesBean.getData() != null) {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.tlNotData.setVisibility(View.GONE);

            list.addAll(inviteesBean.getData());
            adapter.notifyDataSetChanged();
        }else{
            // Only an empty first page hides the list and shows the no-data view; an empty later
            // page changes nothing.
            if (pageNum == 0) {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.tlNotData.setVisibility(View.VISIBLE);
            }
        }

    }



}
