/*
 * Shows the user's score records in a vertical list with pull-to-refresh and load-more. pageNum,
 * starting at 0, is the only paging state. Refresh resets it to 0 and reloads, and load-more
 * increments it before requesting. scoreOrdersResponse reads the current pageNum to choose between
 * replacing and appending. When a page comes back with null data, page 0 shows the empty-state
 * view and later pages show a "no more" toast.
 */
package com.dorreno.yuemian.profile.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.ScoreDetailBean;
import com.dorreno.yuemian.databinding.ActivityScoreDetailBinding;
import com.dorreno.yuemian.profile.adapter.ScoreDetailAdapter;
import com.dorreno.yuemian.profile.presenter.ScoreDetailPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailActivity extends BaseActivity<ScoreDetailPresenter> {

    private ActivityScoreDetailBinding binding;
    private ScoreDetailAdapter adapter;
    private String access_token;
    private final List<ScoreDetailBean.DataDTO> list = new ArrayList<>();
    /**
     * Page index of the most recent request. A value of 0 marks the first page and controls both
     * clearing and the empty-state view.
     */
    private Integer pageNum = 0;

    @Override
    protected View getLayoutID() {
        binding = ActivityScoreDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        access_token = SharedUtil.getAccessToken();
        binding.scoreDetailTop.tvOneTitle.setText("积分明细");
        binding.scoreDetailTop.oneTitleReturn.setOnClickListener(this);
        // Reset here so initData always starts from the first page.
        pageNum = 0;
        mPresenter.scoreOrders(access_token, pageNum);
        initAdapter();
        ClickListener();
        setSmartRefresh();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.scoreDetailRv.setLayoutManager(manager);
        adapter = new ScoreDetailAdapter(mContext, R.layout.item_score_detail, list);
        binding.scoreDetailRv.setAdapter(adapter);


    }

    private void ClickListener() {

        adapter.setOnItemChildClickListener((adapter, view, i) -> {

        });

    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // A pull-down goes back to page 0, so the response clears the old records before
            // adding new ones.
            pageNum = 0;
            mPresenter.scoreOrders(access_token, pageNum);
            // The refresh indicator closes after 1000 ms, independent of when the response
            // arrives.
            refreshlayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Incremented before the request, so the response sees the new page number and
            // appends. For example, after pages 0 and 1 have loaded, a load-more asks for page 2.
            pageNum++;
            mPresenter.scoreOrders(access_token, pageNum);
            refreshlayout.finishLoadMore(1000);
        });
    }


    @Override
    public ScoreDetailPresenter getmPresenterInstance() {
        return new ScoreDetailPresenter();
    }

    @Override
    public void reponseError(String message) {
        ToastUtil.showShort(mContext, message);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.one_title_return) {
            finish();
        }
    }

    public void scoreOrdersResponse(ScoreDetailBean response) {
        // On page 0 the list is cleared before the new data is added.
        if (pageNum == 0) {
            list.clear();
        }
        if (response.getData() != null) {
            // Any non-null data shows the list and hides the empty state, whether it replaces or
            // appends.
            binding.scoreDetailRv.setVisibility(View.VISIBLE);
            binding.llNotData.setVisibility(View.GONE);
            list.addAll(response.getData());
        } else {
            // Null data on page 0 means there are no records at all, so the empty-state layout
            // replaces the list. On later pages the existing rows stay and a toast reports that
            // there is no more.
            if (pageNum == 0) {
                binding.scoreDetailRv.setVisibility(View.GONE);
                binding.llNotData.setVisibility(View.VISIBLE);
            }
            if (pageNum != 0) {
                ToastUtil.showShort(this, getString(R.string.discover_no_more));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
