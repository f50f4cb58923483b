/*
 * Lists the user's gold coin orders in a paged list with pull-to-refresh. The adapter is built
 * once over the list field, and goldOrdersResponse changes that same list in place before it
 * notifies the adapter. onResume and pull-to-refresh request page 0, which clears the list.
 * Load-more asks for the next page and appends it, and a failed later page steps pageNum back. An
 * empty first page hides the list and shows the empty-state view.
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
import com.dorreno.yuemian.profile.adapter.GoldOrderAdapter;
import com.dorreno.yuemian.profile.presenter.GoldCoionsPresenter;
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

/**
 * 功   能: 我的金币
 */
public class MyGoldCoinsFragment extends BaseFragment<GoldCoionsPresenter> {
    private static final Logger log = LoggerFactory.getLogger(MyGoldCoinsFragment.class);//日志

    private FragmentMyGoldCoinsBinding binding;


    private GoldOrderAdapter adapter;
    /**
     * The same instance the adapter was given, so it must be changed in place; a new list would
     * leave the adapter showing the old one.
     */
    private final List<GoldOrdersBean.DataDTO> list = new ArrayList<>();

    private String access_token;
    /**
     * Zero-based page sent to goldOrders; when it is 0 the response replaces the list.
     */
    private int pageNum = 0;//页码


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentMyGoldCoinsBinding.inflate(inflater,container,false);
        access_token = SharedUtil.getAccessToken();//token
        initAdapter();
        setSmartRefresh();
        return binding.getRoot();
    }


    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.goldCoinsRv.setLayoutManager(manager);
        // The adapter keeps a reference to list, so later changes need only a notify call.
        adapter = new GoldOrderAdapter(getActivity(), R.layout.item_score_detail,list);
        binding.goldCoinsRv.setAdapter(adapter);
    }


    /**
     * 下拉刷新
     */
    private void setSmartRefresh() {
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Reset so the response clears the earlier pages.
            pageNum = 0;
            mPresenter.goldOrders(access_token,pageNum);
            // The animation stops after a fixed 1000 ms, whenever the response arrives.
            refreshlayout.finishRefresh(1000);
        });
        //加载
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Advanced before the request, e.g. from 2 to 3; reponseError undoes this step when
            // the request fails.
            pageNum++;
            mPresenter.goldOrders(access_token,pageNum);
            refreshlayout.finishLoadMore(1000);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // goldOrdersResponse reads binding without a null check, so it has to run while the view
        // still exists.
        binding=null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets to page 0 and requests it. Only a page 0 response clears the
        // list first.
        pageNum = 0;
        mPresenter.goldOrders(access_token,pageNum);
    }


    public void reponseError(String error)
    {
        // A failed later page steps pageNum back so the next load-more asks for it again.
        if (pageNum > 0) {
            pageNum--;
        }
        myToast(error);
    }

    private void myToast(String msg){
        ToastUtil.showShort(getActivity(),msg);
    }

    @Override
    public GoldCoionsPresenter getmPresenterInstance() {
        return new GoldCoionsPresenter();//初始化Presenter
    }


    public void goldOrdersResponse(GoldOrdersBean bean)
    {
        if (pageNum == 0) {
            list.clear();
        }
        // With null or empty data, page 0 hides the list and shows the empty-state view, while a
        // later page adds nothing and leaves the views as they are.
        if (bean.getData()!=null && bean.getData().size()>0)
        {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.llNotData.setVisibility(View.GONE);
            list.addAll(bean.getData());
        }else {
            if (pageNum==0)
            {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.llNotData.setVisibility(View.VISIBLE);
            }
        }
        // Runs on every path, so a list cleared for page 0 is redrawn even when no data came back.
        adapter.notifyDataSetChanged();
    }

}
