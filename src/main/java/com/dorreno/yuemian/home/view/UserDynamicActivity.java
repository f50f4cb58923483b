/*
 * Shows one user's dynamics in a paged, pull-to-refresh list and lets the viewer like, report or
 * delete entries. initData reads the target user from the Intent and asks the presenter for page
 * 0, then builds the list and its listeners; the presenter answers through
 * findUserDynamicResponse, praiseResponse, deleteDynamicResponse or reponseError. pageNum decides
 * whether a response replaces or extends the list, and clickPos carries the tapped row from a
 * click to the later response or dialog choice. UserDynamicEvent messages on the main thread
 * update or remove rows by the index they carry.
 */
package com.dorreno.yuemian.home.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.bean.NewestDynamicEntity;
import com.dorreno.yuemian.databinding.ActivityUserDynamicBinding;
import com.dorreno.yuemian.discover.adapter.DiscoverAdapter;
import com.dorreno.yuemian.discover.view.DynamicDetailActivity;
import com.dorreno.yuemian.discover.view.ReportOtherActivity;
import com.dorreno.yuemian.discover.widget.DeleteDynamicDialog;
import com.dorreno.yuemian.event.UserDynamicEvent;
import com.dorreno.yuemian.home.presenter.UserDynamicPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserDynamicActivity extends BaseActivity<UserDynamicPresenter> implements DeleteDynamicDialog.OnStateClickListener {

    private static final Logger log = LoggerFactory.getLogger(UserDynamicActivity.class);

    private ActivityUserDynamicBinding binding;
    /**
     * Zero-based page index; while it is 0 the next list response clears the adapter before
     * adding.
     */
    private int pageNum = 0;
    private String access_token;
    private int userId;
    private DiscoverAdapter adapter;
    /**
     * Row index shared between a click and the response or dialog callback that acts on it later,
     * so it must still name the same row when that callback runs.
     */
    private int clickPos;
    private DeleteDynamicDialog deleteDynamicDialog;
    private int mUserId;
    private int mGender;


    @Override
    protected View getLayoutID() {
        binding = ActivityUserDynamicBinding.inflate(getLayoutInflater());
        binding.userDynamicTop.oneTitleReturn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        access_token = SharedUtil.getAccessToken();
        // Integer.parseInt throws NumberFormatException if the "userId" extra is missing or not a
        // number; the same holds for the stored user id and gender parsed below.
        userId = Integer.parseInt(getIntent().getStringExtra("userId"));
        String userName = getIntent().getStringExtra("userName");
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        mGender = Integer.parseInt(SharedUtil.getGender());
        binding.userDynamicTop.tvOneTitle.setText(userName + "的动态");

        pageNum = 0;
        // The adapter is only created by initAdapter just below, and findUserDynamicResponse needs
        // it by the time it runs.
        mPresenter.findUserDynamic(access_token, userId, pageNum, 10);

        initAdapter();
        setSmartRefresh();
        clickListener();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.userDynamicRv.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.userDynamicRv.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new DiscoverAdapter(mContext);
        binding.userDynamicRv.setAdapter(adapter);
    }


    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-down resets to page 0 so the response replaces the list; finishRefresh(1000) closes
        // the header after one second whether or not the response has come back.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageNum = 0;
            mPresenter.findUserDynamic(access_token, userId, pageNum, 10);
            refreshLayout1.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // The page number grows before the request and is not lowered again here if the
            // request fails.
            pageNum++;
            mPresenter.findUserDynamic(access_token, userId, pageNum, 10);
            refreshLayout12.finishLoadMore(1000);
        });

    }

    private void clickListener() {
        // 去详情页
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mContext, DynamicDetailActivity.class);
            // bbsId and the row index go as strings; the index lets a later UserDynamicEvent point
            // back at the same row.
            intent.putExtra("bbsId", "" + UserDynamicActivity.this.adapter.getItem(i).getDataDTO().getBbs().getBbsId());
            intent.putExtra("type", "userDynamic");
            intent.putExtra("position", "" + i);
            startActivity(intent);
        });

        // Only views with these ids reach the child-click listener below.
        adapter.addChildClickViewIds(
                R.id.ll_discover_praise,
                R.id.ll_discover_report,
                R.id.iv_discover_msg,
                R.id.iv_discover_delete,
                R.id.discover_head);


        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            NewestDynamicEntity entity = (NewestDynamicEntity) UserDynamicActivity.this.adapter.getData().get(position);
            BbsNewestDynamicBean.DataDTO.BbsDTO bbsDTO = entity.getDataDTO().getBbs();

            if (view.getId() == R.id.ll_discover_praise) {//点赞
                // Saved so praiseResponse knows which row to toggle.
                clickPos = position;
                mPresenter.dynamicPraise(access_token, bbsDTO.getBbsId());
            }

            if (view.getId() == R.id.ll_discover_report) {//举报
                Intent intent = new Intent(mContext, ReportOtherActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("informedId", "" + bbsDTO.getBbsId());
                startActivity(intent);
            }

            if (view.getId() == R.id.discover_head) {//点击头像

            }

            if (view.getId() == R.id.iv_discover_msg) {//点击私信

            }

            if (view.getId() == R.id.iv_discover_delete) {//删除
                // Saved so the dialog callbacks know which post to delete.
                clickPos = position;
                deleteDynamicDialogShow();

            }
        });
    }


    @Override
    public UserDynamicPresenter getmPresenterInstance() {
        return new UserDynamicPresenter();
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * A new dialog is built on every tap; touching outside does not close it, but the back key
     * does.
     */
    public void deleteDynamicDialogShow() {
        deleteDynamicDialog = new DeleteDynamicDialog(mContext);
        deleteDynamicDialog.setCanceledOnTouchOutside(false);
        deleteDynamicDialog.setDialogListener(this);
        deleteDynamicDialog.setCancelable(true);
        deleteDynamicDialog.show();
    }

    public void deleteDynamicDialogCancel() {
        deleteDynamicDialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        // The title bar's return button closes the screen.
        if (v.getId() == R.id.one_title_return) {//返回
            finish();
        }
    }


    /**
     * Maps each post to an item type: cardFlag 2 or 1 gives 3; no photos gives 0; more than one
     * photo gives 2; a single photo with accessoryType 1 gives 1, with 2 gives 4; a single photo
     * of any other accessoryType is not added. Example: cardFlag 0 with three photos becomes type
     * 2.
     */
    public void findUserDynamicResponse(BbsNewestDynamicBean bean) {
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
        }

        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getBbs().getCardFlag() == 2) {//itemType=3
                    adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 3));
                } else if (bean.getData().get(i).getBbs().getCardFlag() == 1) {//itemType=3
                    adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 3));
                } else if (bean.getData().get(i).getPhoto() == null || bean.getData().get(i).getPhoto().isEmpty()) {//无图片  itemType=0
                    adapter.addData(
                            new NewestDynamicEntity(bean.getData().get(i), 0));
                } else if (bean.getData().get(i).getPhoto().size() > 1) {//多张图  itemType=2
                    adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 2));
                } else if (bean.getData().get(i).getPhoto().get(0).getAccessoryType() == 1) {//单张图  itemType=1
                    adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 1));
                } else if (bean.getData().get(i).getPhoto().get(0).getAccessoryType() == 2) {//itemType=4
                    adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 4));
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // With null data, page 0 ends empty and shows the no-data toast; later pages keep what
            // is loaded and show the no-more string.
            adapter.notifyDataSetChanged();
            if (pageNum == 0) {
                myToast("暂无数据");
            } else {
                myToast(getString(R.string.discover_no_more));
            }
        }
    }

    /**
     * Toggles the like locally instead of reading the server reply: praiseFlag false with 5 votes
     * becomes true with 6, and true with 5 becomes false with 4.
     */
    public void praiseResponse(BaseResponseBean bean) {
        BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(clickPos).getDataDTO();
        BbsNewestDynamicBean.DataDTO.BbsDTO bbsDTO = adapter.getItem(clickPos).getDataDTO().getBbs();

        dataDTO.setPraiseFlag(!dataDTO.isPraiseFlag());
        bbsDTO.setVoteCount(dataDTO.isPraiseFlag() ? bbsDTO.getVoteCount() + 1 : bbsDTO.getVoteCount() - 1);

        adapter.setData(clickPos, new NewestDynamicEntity(dataDTO, adapter.getItem(clickPos).getItemType()));
        adapter.notifyItemChanged(clickPos);
    }


    public void deleteDynamicResponse(BaseResponseBean bean) {
        // Removes the row at clickPos; notifyDataSetChanged rebinds every row so later positions
        // shift down by one.
        adapter.removeAt(clickPos);
        adapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UserDynamicEvent event) {
        log.error("-------详情页操作-----刷新-----------");
        int pos = event.getPos();
        if (event.getType() == 1) {
            BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(pos).getDataDTO();
            BbsNewestDynamicBean.DataDTO.BbsDTO bbsDTO = adapter.getItem(pos).getDataDTO().getBbs();

            dataDTO.setPraiseFlag(!dataDTO.isPraiseFlag());
            bbsDTO.setVoteCount(dataDTO.isPraiseFlag() ? bbsDTO.getVoteCount() + 1 : bbsDTO.getVoteCount() - 1);

            adapter.setData(pos, new NewestDynamicEntity(dataDTO, adapter.getItem(pos).getItemType()));
            adapter.notifyItemChanged(pos);
        } else {
            adapter.removeAt(pos);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDeleteDynamicSure() {
        deleteDynamicDialogCancel();
    }

    @Override
    public void onDeleteDynamicCancel() {
        deleteDynamicDialogCancel();
        mPresenter.deleteDynamic(access_token, adapter.getItem(clickPos).getDataDTO().getBbs().getBbsId() + "");
    }
}
