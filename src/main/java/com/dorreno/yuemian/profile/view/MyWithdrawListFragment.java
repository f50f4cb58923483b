/*
 * Lists the user's gold withdrawal records in pages, with pull-to-refresh and load-more. Each
 * request goes through the presenter's goldWithdrawOrders with the current pageNum.
 * goldOrdersResponse replaces the rows when pageNum is 0 and appends them otherwise, and it
 * switches to the no-data view when the first page is empty. reponseError moves pageNum back after
 * a failed later page.
 */
package com.dorreno.yuemian.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.GoldOrdersBean;
import com.dorreno.yuemian.databinding.FragmentMyGoldCoinsBinding;
import com.dorreno.yuemian.profile.adapter.WithdrawListAdapter;
import com.dorreno.yuemian.profile.presenter.WithdrawListPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyWithdrawListFragment extends BaseFragment<WithdrawListPresenter> {
    private static final org.slf4j.Logger log = LoggerFactory.getLogger(MyWithdrawListFragment.class);
    private FragmentMyGoldCoinsBinding binding;
    private String access_token;

    private WithdrawListAdapter adapter;
    /**
     * The adapter is given this list once in initAdapter, and the list is only cleared or appended
     * in place because the field is final.
     */
    private final List<GoldOrdersBean.DataDTO> list = new ArrayList<>();

    /**
     * Pages are counted from 0, and page 0 is the one whose response replaces the list.
     */
    private int pageNum = 0;//当前页数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyGoldCoinsBinding.inflate(inflater, container, false);
        // The access token is read once when the view is created and reused for every page
        // request.
        access_token = SharedUtil.getAccessToken();

        initAdapter();
        setSmartRefresh();
        return binding.getRoot();
    }

    private void initAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.goldCoinsRv.setLayoutManager(layoutManager);
        adapter = new WithdrawListAdapter(getActivity(), R.layout.item_withdraw_list_detail, list);
        binding.goldCoinsRv.setAdapter(adapter);
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(refresh -> {
            // Refresh resets to page 0 so the response clears old rows; the spinner stops after
            // 1000 ms whether or not the response has arrived.
            pageNum = 0;
            mPresenter.goldWithdrawOrders(access_token, pageNum);
            refresh.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(load -> {
            // The page is incremented before the request, so after page 0 a load-more asks for
            // page 1.
            pageNum++;
            mPresenter.goldWithdrawOrders(access_token, pageNum);
            load.finishLoadMore(1000);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view so the fragment holds no views after onDestroyView.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page 0 so the response replaces the list.
        pageNum = 0;
        mPresenter.goldWithdrawOrders(access_token, pageNum);
    }

    public void reponseError(String msg) {
        // A failed later page steps pageNum back so the next load-more asks for it again.
        if (pageNum > 0) {
            pageNum--;
        }
        myToast(msg);
    }
    private void myToast(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    @Override
    public WithdrawListPresenter getmPresenterInstance() {
        return new WithdrawListPresenter();
    }

    public void goldOrdersResponse(GoldOrdersBean s) {

        // Clearing on page 0 is what makes refresh and resume replace the list instead of
        // appending to it.
        if (pageNum == 0) {
            list.clear();
        }
        if (s.getData() != null && s.getData().size() > 0) {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.llNotData.setVisibility(View.GONE);
            list.addAll(s.getData());
        } else {
            // An empty later page leaves the rows already loaded visible; the no-data view only
            // replaces the list when the first page is empty.
            if (pageNum == 0) {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.llNotData.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
