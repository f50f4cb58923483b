/*
 * Shows the blocked-users list in a RecyclerView, 10 rows per page, fetched through the presenter.
 * From each row the user can unblock that user or open that user's profile. initData requests page
 * 0 and then sets up the adapter, the row click handler and the refresh/load-more layout. Every
 * request shares pageNum and access_token, and blockListResponse clears the shared list only when
 * pageNum is 0. Unblocking reloads from page 0. A failed load-more steps pageNum back so the same
 * page is requested again.
 */
package com.dorreno.yuemian.profile.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BlockListBean;
import com.dorreno.yuemian.databinding.ActivityBlockListBinding;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.profile.adapter.BlockListAdapter;
import com.dorreno.yuemian.profile.presenter.BlockListPresenter;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 拉黑列表
 */
public class BlockListActivity extends BaseActivity<BlockListPresenter> {


    private String access_token;
    /**
     * Zero-based page index sent with every request. Refresh and unblock reset it to 0, and
     * load-more advances it.
     */
    private Integer pageNum = 0;
    /**
     * True while a load-more request is outstanding, so a failed request can step pageNum back.
     */
    private boolean loadingMore = false;
    private ActivityBlockListBinding binding;
    private BlockListAdapter adapter;
    /**
     * Backing list handed to the adapter. Responses change it in place and then notify the
     * adapter, so it must never be replaced.
     */
    private final List<BlockListBean.DataDTO> list = new ArrayList<>();

    @Override
    protected View getLayoutID() {
        binding = ActivityBlockListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {



        access_token = SharedUtil.getAccessToken();


        binding.blockListTop.tvOneTitle.setText(getString(R.string.block_list));
        binding.blockListTop.oneTitleReturn.setOnClickListener(view -> finish());

        pageNum = 0;
        mPresenter.getBlockList(access_token,pageNum,10);

        initAdapter();

        ClickListener();

        setSmartRefresh();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.blockListRv.setLayoutManager(layoutManager);

        adapter = new BlockListAdapter(mContext, R.layout.item_block_list,list);
        binding.blockListRv.setAdapter(adapter);
    }

    private void ClickListener() {

        adapter.addChildClickViewIds(R.id.item_block_cancel);
        adapter.addChildClickViewIds(R.id.item_block_head);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_block_cancel) {
               // position indexes list directly, so adapter rows must stay in list order.
               mPresenter.cancelBanned(access_token,list.get(position).getUserId());
            }

            if (view.getId() == R.id.item_block_head){
                // Opens the profile only when HelperUtils.isFastClick2() returns true.
                if (HelperUtils.isFastClick2()){
                    Intent intent;
                    // An audit mode of "normalMode" picks PersonalCenterNormalActivity, and any
                    // other value picks PersonalCenter2Activity.
                    if (SharedUtil.getAuditmode().equals("normalMode")){
                        intent = new Intent(mContext, PersonalCenterNormalActivity.class);
                    }else {
                        intent = new Intent(mContext, PersonalCenter2Activity.class);
                    }
                    // The id is sent as a String by concatenating it with "".
                    intent.putExtra("userId",list.get(position).getUserId()+"");
                    intent.putExtra("type","Other");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void destroy() {

    }

    @Override
    public BlockListPresenter getmPresenterInstance() {
        return new BlockListPresenter();
    }

    @Override
    public void onClick(View v) {
        //noinspection SwitchStatementWithTooFewBranches
        switch (v.getId()) {
            case R.id.one_title_return:

                finish();
                break;


            default:
        }
    }

    /**
     * 设置下拉刷新和上拉加载更多
     */
    private void setSmartRefresh() {
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //延迟一秒刷新结束
            pageNum = 0;
            mPresenter.getBlockList(access_token, pageNum, 10);
            refreshLayout.finishRefresh(1000);
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNum is advanced before the request, and loadingMore lets reponseError undo it.
            // For example, if page 2 fails, pageNum returns to 1, so the next pull asks for page 2
            // again.
            pageNum++;
            loadingMore = true;
            mPresenter.getBlockList(access_token, pageNum, 10);
            refreshLayout.finishLoadMore(1000);
        });
    }


    @SuppressLint("SetTextI18n")
    public void myToast(String toast) {
        ToastUtil.showShort(mContext,toast);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void blockListResponse(BlockListBean bean) {
        loadingMore = false;

        // Page 0 replaces the contents, and later pages append.
        if (pageNum == 0) {
            list.clear();
        }

        // Null data adds nothing. An empty page shows the "no more" toast. The adapter is notified
        // either way, as page 0 was cleared.
        if (bean.getData() != null) {
            if (bean.getData().size() > 0) list.addAll(bean.getData());
            else myToast(getString(R.string.discover_no_more));
        }
        adapter.notifyDataSetChanged();
    }

    public void cancelBannedResponse(BaseResponseBean bean) {
        // Reloads from the first page so the unblocked user drops out. The list is cleared when
        // that response arrives, because pageNum is 0.
        pageNum = 0;
        mPresenter.getBlockList(access_token, pageNum, 10);
    }

    /**
     * 网络错误回调
     */
    @Override
    public void reponseError(String msg) {
        // Only a failed load-more steps back. The pageNum > 0 check keeps the index from going
        // negative.
        if (loadingMore && pageNum > 0) {
            pageNum--;
        }
        loadingMore = false;
    }
}
