/*
 * Lists blocked users in pages of 10 with pull-to-refresh and load-more, and lets the user unblock
 * an entry or open its profile. pageNum is zero-based; every request passes it. Page 0 replaces
 * the list and later pages are appended. Load-more raises pageNum before its request, and a failed
 * load-more lowers it again so the same page is asked for next time. Unblocking reloads from page
 * 0. The profile screen that opens depends on the stored audit mode: "normalMode" opens
 * PersonalCenterNormalActivity and any other value opens PersonalCenter2Activity.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BlockListBean;
import com.dorreno.yuemian.databinding.ActivityBlockListNormalBinding;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.profile.adapter.BlockListAdapter;
import com.dorreno.yuemian.profile.presenter.normal.BlockListNormalPresenter;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class BlockListNormalActivity extends BaseNormalActivity<BlockListNormalPresenter> {
    private ActivityBlockListNormalBinding binding;
    private String access_token;
    private final List<BlockListBean.DataDTO> list = new ArrayList<>();
    private BlockListAdapter adapter;
    /**
     * Page index of the last request; 0 means the next reply replaces the list instead of being
     * appended.
     */
    private Integer pageNum = 0;
    /**
     * True only while a load-more request is pending, so a failed refresh never changes pageNum.
     */
    private boolean loadingMore = false;

    @Override
    protected View getLayoutID() {
        binding = ActivityBlockListNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        access_token = SharedUtil.getAccessToken();
        binding.blockListTop.tvOneTitle.setText(getString(R.string.block_list));

        binding.blockListTop.icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pageNum = 0;
        // The first page is requested here, and the adapter and listeners are set up right after
        // this call.
        mPresenter.getBlockList(access_token, pageNum, 10);

        initAdapter();
        ClickListener();
        setSmartRefresh();

    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.blockListRv.setLayoutManager(linearLayoutManager);
        adapter = new BlockListAdapter(mContext, R.layout.item_block_list_normal, list);
        binding.blockListRv.setAdapter(adapter);

    }

    private void ClickListener() {
        adapter.addChildClickViewIds(R.id.item_block_cancel);
        adapter.addChildClickViewIds(R.id.item_block_head);

        // position indexes the same list the adapter shows, so list.get(position) is the tapped
        // row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_block_cancel) { // 解除拉黑
                mPresenter.cancelBanned(access_token, list.get(position).getUserId());
            }

            if (view.getId() == R.id.item_block_head) {
                // Opens a profile only when isFastClick2 returns true, which screens out rapid
                // repeat taps so one profile opens per tap.
                if (HelperUtils.isFastClick2()){
                    Intent intent;
                    if(SharedUtil.getAuditmode().equals("normalMode")){
                        intent = new Intent(mContext, PersonalCenterNormalActivity.class);
                    }else {
                        intent = new Intent(mContext, PersonalCenter2Activity.class);

                    }
                    // The id is passed as a String and "Other" marks the profile as someone
                    // else's.
                    intent.putExtra("userId", "" + list.get(position).getUserId());
                    intent.putExtra("type", "Other");
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * 设置 Smartrefresh
     */
    private void setSmartRefresh() {
        // 下拉刷新
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        BallPulseFooter mClassicsFooter = new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshFooter(mClassicsFooter);
        // Refresh resets to page 0 so the reply clears the list before adding the first page.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 0;
            mPresenter.getBlockList(access_token, pageNum, 10);
            // The spinner is closed after 1000 ms whether or not the reply has arrived yet.
            refreshLayout.finishRefresh(1000);
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: after pages 0 and 1 have loaded, this asks for page 2; if that fails,
            // reponseError sets pageNum back to 1.
            pageNum += 1;
            loadingMore = true;
            mPresenter.getBlockList(access_token, pageNum, 10);
            refreshLayout.finishLoadMore(1000);
        });

    }

    @Override
    public BlockListNormalPresenter getmPresenterInstance() {
        return new BlockListNormalPresenter();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void reponseError(String errorMsg) {
        // Only undoes the load-more increment; pageNum never goes below 0.
        if (loadingMore && pageNum > 0) pageNum--;
        loadingMore = false;
    }

    public void myToast(String str) {
        ToastUtil.showShort(mContext, str);
    }

    // 获取列表的 成功
    public void blockListResponse(BlockListBean mModel) {
        loadingMore = false;
        // A refresh reply replaces the rows, and a load-more reply is appended after them.
        if (pageNum == 0) list.clear();
        if (mModel.getData() != null) {
            if (mModel.getData().size() > 0) {
                list.addAll(mModel.getData());
            } else {
                myToast(getString(R.string.discover_no_more));
            }
        }
        adapter.notifyDataSetChanged();
    }

    // 进行解封的 成功
    public void cancelBannedResponse(BaseResponseBean mModel) {
        // After unblocking, the list restarts from page 0 so the removed user drops out.
        pageNum = 0;
        mPresenter.getBlockList(access_token, pageNum, 10);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back: // 返回键
                finish();
                break;
        }
    }
}
