/*
 * Shows one user's posts in a paged list and keeps that list in step with server actions and with
 * the detail page. initData reads the extras, sets up the adapter, the refresh layout and the
 * click handlers, then asks the presenter for page 0. Pull-to-refresh resets the shared pageNum to
 * 0 and load-more raises it, and findUserDynamicResponse reads pageNum to decide whether to
 * replace the list or append to it. Praise and delete taps store their row in clickPos before the
 * request is sent, so praiseResponse and deleteDynamicResponse act on whichever row was tapped
 * last. Changes made on the detail page come back as UserDynamicEvent and go through the same
 * togglePraise and removeAt by position.
 */
package com.dorreno.yuemian.audit.home.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.discover.view.DynamicDetail2Activity;
import com.dorreno.yuemian.audit.home.persenter.UserDynamic2Presenter;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.bean.NewestDynamicEntity;
import com.dorreno.yuemian.databinding.ActivityUserDynamicBinding;
import com.dorreno.yuemian.discover.adapter.DiscoverAdapter;
import com.dorreno.yuemian.discover.view.ReportOtherActivity;
import com.dorreno.yuemian.discover.widget.DeleteDynamicDialog;
import com.dorreno.yuemian.event.UserDynamicEvent;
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

/**
 * One user's posts in the audit UI, 10 per page, with praise, report and delete on each row.
 * Extras: userId (decimal string) and userName (for the title).
 */
public class UserDynamic2Activity extends BaseActivity<UserDynamic2Presenter> implements DeleteDynamicDialog.OnStateClickListener {

    private ActivityUserDynamicBinding binding;
    /**
     * Page index of the last request; it is only ever set back to 0 by initData and refresh, and
     * the response handler reads it after the fact to choose between replacing and appending.
     */
    private int pageNum = 0;
    /**
     * Read once in initData and reused for every request this screen makes, including refresh,
     * load-more, praise and delete.
     */
    private String access_token;
    private int userId;
    private DiscoverAdapter adapter;
    /**
     * Row of the last praise or delete tap; the responses and the delete dialog act on it.
     */
    private int clickPos;
    private DeleteDynamicDialog deleteDynamicDialog;

    @Override
    protected View getLayoutID() {
        binding = ActivityUserDynamicBinding.inflate(getLayoutInflater());
        binding.userDynamicTop.oneTitleReturn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Changes made on the detail page come back as UserDynamicEvent.
        EventBus.getDefault().register(this);
        access_token = SharedUtil.getAccessToken();
        // Integer.parseInt throws NumberFormatException when the userId extra is missing or not a
        // decimal number, so the screen cannot start without it.
        userId = Integer.parseInt(getIntent().getStringExtra("userId"));
        String userName = getIntent().getStringExtra("userName");
        binding.userDynamicTop.tvOneTitle.setText(userName + "的动态");

        initAdapter();
        setSmartRefresh();
        clickListener();

        // Reset before the first request so the first response clears the adapter instead of
        // appending to it.
        pageNum = 0;
        mPresenter.findUserDynamic(access_token, userId, pageNum, 10);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Rows stack vertically; change animations are switched off next so that notifyItemChanged
        // after a praise redraws the row in place, and requireNonNull fails fast if the list has
        // no item animator.
        binding.userDynamicRv.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.userDynamicRv.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new DiscoverAdapter(mContext);
        binding.userDynamicRv.setAdapter(adapter);
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageNum = 0;
            mPresenter.findUserDynamic(access_token, userId, pageNum, 10);
            // The header closes after a fixed 1000 ms, not when the response arrives, so a slow
            // response can land after the spinner has gone.
            refreshLayout1.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout2 -> {
            // pageNum advances before the request, so the response appends.
            pageNum++;
            mPresenter.findUserDynamic(access_token, userId, pageNum, 10);
            refreshLayout2.finishLoadMore(1000);
        });
    }

    private void clickListener() {
        // 去详情页
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // The row index goes along as the string extra "position"; the UserDynamicEvent sent
            // back from the detail page carries it as pos, and Event uses it as the adapter
            // position.
            Intent intent = new Intent(mContext, DynamicDetail2Activity.class);
            intent.putExtra("bbsId", "" + this.adapter.getItem(i).getDataDTO().getBbs().getBbsId());
            intent.putExtra("type", "userDynamic");
            intent.putExtra("position", "" + i);
            startActivity(intent);
        });

        // Only these three view ids reach the child click listener below; taps elsewhere on a row
        // go to the item click listener.
        adapter.addChildClickViewIds(
                R.id.ll_discover_praise,
                R.id.ll_discover_report,
                R.id.iv_discover_delete);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Each row's data is cast to NewestDynamicEntity, which is what
            // findUserDynamicResponse adds, and the post's bbsId is read from it for all three
            // actions.
            BbsNewestDynamicBean.DataDTO.BbsDTO bbsDTO = ((NewestDynamicEntity) this.adapter.getData().get(position)).getDataDTO().getBbs();
            if (view.getId() == R.id.ll_discover_praise) {//点赞
                // Stored before the request because praiseResponse does not receive the position
                // and flips whichever row clickPos names when it arrives.
                clickPos = position;
                mPresenter.dynamicPraise(access_token, bbsDTO.getBbsId());
            } else if (view.getId() == R.id.ll_discover_report) {//举报
                Intent intent = new Intent(mContext, ReportOtherActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("informedId", "" + bbsDTO.getBbsId());
                startActivity(intent);
            } else if (view.getId() == R.id.iv_discover_delete) {//删除
                // The dialog's callbacks read clickPos later to find the post to delete, so it is
                // set before the dialog opens.
                clickPos = position;
                deleteDynamicDialogShow();
            }
        });
    }

    @Override
    public UserDynamic2Presenter getmPresenterInstance() {
        return new UserDynamic2Presenter();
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

    public void deleteDynamicDialogShow() {
        // A new dialog replaces the field on every tap, and deleteDynamicDialogCancel dismisses
        // only the one stored last.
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
        if (v.getId() == R.id.one_title_return) {//返回
            finish();
        }
    }

    /**
     * Page 0 replaces the list and later pages append. Item type per post: cardFlag 1 or 2 gives 3,
     * no photos 0, several photos 2, one photo with accessoryType 1 gives 1 and with 2 gives 4.
     */
    public void findUserDynamicResponse(BbsNewestDynamicBean bean) {
        // Page 0 starts from an empty list, so a refresh drops rows that were loaded on later
        // pages.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
        }
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                BbsNewestDynamicBean.DataDTO item = bean.getData().get(i);
                // The branches are tried in order: a post with cardFlag 0 and two photos skips the
                // first two and becomes type 2, while one photo with an accessoryType other than 1
                // or 2 matches none and is left out of the list.
                if (item.getBbs().getCardFlag() == 2 || item.getBbs().getCardFlag() == 1) {
                    adapter.addData(new NewestDynamicEntity(item, 3));
                } else if (item.getPhoto() == null || item.getPhoto().isEmpty()) {
                    adapter.addData(new NewestDynamicEntity(item, 0));
                } else if (item.getPhoto().size() > 1) {
                    adapter.addData(new NewestDynamicEntity(item, 2));
                } else if (item.getPhoto().get(0).getAccessoryType() == 1) {
                    adapter.addData(new NewestDynamicEntity(item, 1));
                } else if (item.getPhoto().get(0).getAccessoryType() == 2) {
                    adapter.addData(new NewestDynamicEntity(item, 4));
                }
            }
            // A full redraw follows the loop even though addData already reported each added row.
            adapter.notifyDataSetChanged();
        } else {
            // Runs with no data too, so a page-0 request that returned nothing shows the list that
            // was just emptied.
            adapter.notifyDataSetChanged();
            // No data on page 0 means the user has no posts; on a later page it means the end of
            // the list was reached, and pageNum keeps its raised value.
            if (pageNum == 0) {
                myToast("暂无数据");
            } else {
                myToast(getString(R.string.discover_no_more));
            }
        }
    }

    public void praiseResponse(BaseResponseBean bean) {
        // The response body is not checked; reaching this callback is taken as success and the row
        // is flipped locally without reloading.
        togglePraise(clickPos);
    }

    public void deleteDynamicResponse(BaseResponseBean bean) {
        // Removes the row at the stored clickPos, then redraws the whole list so the positions of
        // the rows below it shift up.
        adapter.removeAt(clickPos);
        adapter.notifyDataSetChanged();
    }

    /**
     * The praise flag flips and the count follows it, e.g. 5 unpraised becomes praised with 6.
     */
    private void togglePraise(int pos) {
        // The same DataDTO object is changed in place and then wrapped in a new entity below.
        BbsNewestDynamicBean.DataDTO dataDTO = adapter.getItem(pos).getDataDTO();
        BbsNewestDynamicBean.DataDTO.BbsDTO bbsDTO = dataDTO.getBbs();
        dataDTO.setPraiseFlag(!dataDTO.isPraiseFlag());
        bbsDTO.setVoteCount(dataDTO.isPraiseFlag() ? bbsDTO.getVoteCount() + 1 : bbsDTO.getVoteCount() - 1);
        // The row keeps its item type, so its layout stays the same and only the praise state and
        // count change.
        adapter.setData(pos, new NewestDynamicEntity(dataDTO, adapter.getItem(pos).getItemType()));
        adapter.notifyItemChanged(pos);
    }

    /**
     * From the detail page: type 1 toggles the praise at pos, any other type removes that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UserDynamicEvent event) {
        int pos = event.getPos();
        // Type 1 goes through the same flip as a praise on this screen, so a praise on the detail
        // page changes the count here by one as well.
        if (event.getType() == 1) {
            togglePraise(pos);
        } else {
            // Removes by the position the detail page was opened with; the full redraw keeps the
            // remaining rows aligned.
            adapter.removeAt(pos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteDynamicSure() {
        // This callback only closes the dialog and sends no request.
        deleteDynamicDialogCancel();
    }

    @Override
    public void onDeleteDynamicCancel() {
        deleteDynamicDialogCancel();
        // This callback closes the dialog and then asks the presenter to delete the post at
        // clickPos, passing its bbsId as a string; deleteDynamicResponse removes that row when the
        // answer comes back.
        mPresenter.deleteDynamic(access_token, adapter.getItem(clickPos).getDataDTO().getBbs().getBbsId() + "");
    }
}
