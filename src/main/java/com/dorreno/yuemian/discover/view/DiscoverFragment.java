/*
 * Shows a paged feed of the newest posts, twenty per request, with pull-to-refresh, load-more and
 * per-row actions for like, report, message, delete and opening the author's page. Requests go
 * through mPresenter, and its public callbacks fill or patch the adapter. pageNum is shared by the
 * requests and the callbacks: when it is 0 the next feed response replaces the list, otherwise it
 * appends. Row actions record the tapped row in clickPos before a request, and the matching
 * response callback reads that row back. EventBus events from other screens toggle likes, remove
 * rows or reload the feed while the fragment is attached.
 */
package com.dorreno.yuemian.discover.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.NewestDynamicEntity;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.databinding.FragmentDiscoverNormalBinding;
import com.dorreno.yuemian.discover.adapter.normal.DiscoverNormalAdapter;
import com.dorreno.yuemian.discover.presenter.DiscoverPresenter;
import com.dorreno.yuemian.discover.view.normal.DiscoverReleaseNormalActivity;
import com.dorreno.yuemian.discover.view.normal.DynamicDetailNormalActivity;
import com.dorreno.yuemian.discover.view.normal.ReportOtherNormalActivity;
import com.dorreno.yuemian.discover.widget.DeleteDynamicDialog;
import com.dorreno.yuemian.event.NewestDynamicEvent;
import com.dorreno.yuemian.event.ReleaseSuccessEvent;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
import com.dorreno.yuemian.utils.HelperUtils;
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

/**
 * 发现页面
 */
public class DiscoverFragment extends BaseFragment<DiscoverPresenter> implements
        DeleteDynamicDialog.OnStateClickListener, PersonalNotAuthDialog.OnClickListener, View.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(DiscoverFragment.class);

    private FragmentDiscoverNormalBinding binding;
    private DiscoverNormalAdapter adapter;
    private DeleteDynamicDialog deleteDynamicDialog;
    private PersonalNotAuthDialog authDialog;

    /**
     * Own user id, boxed and compared with each post's author id through equals, so that a user
     * can like their own posts.
     */
    private Integer mUserId; //  用户id
    /**
     * Zero-based page index sent with each feed request of size 20; load-more raises it and
     * reponseNewestError lowers it again.
     */
    private int pageNum = 0;
    /**
     * Adapter position of the last row acted on; praiseResponse, deleteDynamicResponse,
     * homeGreetingsResponse, unverifiedAstrictResponse and onDeleteDynamicCancel all read this
     * row.
     */
    private int clickPos;
    /**
     * Own gender code; a post whose sex equals it blocks report and message, blocks liking when
     * the post is someone else's, and the value 1 selects the direct greeting path.
     */
    private int mGender;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering on attach pairs with the unregister in onDetach, so posted events reach this
        // fragment only while it is attached.
        EventBus.getDefault().register(this); //注册广播
    }

    @Override
    public DiscoverPresenter getmPresenterInstance() {
        return new DiscoverPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The stored id and gender below are read with Integer.parseInt, which throws
        // NumberFormatException if either stored string is not a whole number.
        binding = FragmentDiscoverNormalBinding.inflate(inflater, container, false);
        binding.disBtn.setOnClickListener(this);
        // 自己id
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        // 自己的性别
        mGender = Integer.parseInt(SharedUtil.getGender());
        // 初始化adapter
        initAdapter();
        // 监听adapter点击事件
        clickListener();
        // 绑定列表刷新和加载监听事件
        setSmartRefresh();
        // Page 0 makes the first response clear the list; the waiting layout stays until that
        // response hides it or an error swaps in the error layout.
        pageNum = 0;

        // 等待推荐动画
        binding.rlWaitingRecommend.setVisibility(View.VISIBLE);
        ((AnimationDrawable) (binding.imageWaitingIcon.getBackground())).start();    // 开启动画

        // 接口调用
        mPresenter.bbsNewestDynamic(SharedUtil.getAccessToken(), pageNum, 20);

        // 数据错误布局点击监听事件
        binding.rlDataErrorRecommend.setOnClickListener(this);

        return binding.getRoot();
    }


    /**
     * Adapter 初始化
     */
    private void initAdapter() {
        // Vertical list, not reversed, so row 0 is the newest post at the top.
        LinearLayoutManager manager = new LinearLayoutManager(this.requireActivity(), RecyclerView.VERTICAL, false);
        binding.discoverRv.setLayoutManager(manager);

        // 解决notifyItemChanged导致item闪屏的问题
        ((SimpleItemAnimator) Objects.requireNonNull(binding.discoverRv.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new DiscoverNormalAdapter(this.requireActivity());
        binding.discoverRv.setAdapter(adapter);
    }

    /**
     * 监听点击事件
     */
    private void clickListener() {
        // Adapter点击事件
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Opening a detail needs a network connection; extras are strings, so row 3 is sent as
            // position "3" along with the post id and type "newest".
            if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
                myToast("网络连接失败");
                return;
            }
            Intent intent = new Intent(getActivity(), DynamicDetailNormalActivity.class);
            intent.putExtra("bbsId", "" + this.adapter.getItem(i).getDataDTO().getBbs().getBbsId());
            intent.putExtra("type", "newest");
            intent.putExtra("position", i + "");
            startActivity(intent);
        });

        // 监听 点赞 举报 信件 删除 头像控件
        adapter.addChildClickViewIds(R.id.ll_discover_praise);
        adapter.addChildClickViewIds(R.id.ll_discover_report);
        adapter.addChildClickViewIds(R.id.iv_discover_msg);
        adapter.addChildClickViewIds(R.id.iv_discover_delete);
        adapter.addChildClickViewIds(R.id.discover_head);

        // Adapter 子控件点击事件
        adapter.setOnItemChildClickListener((adapter, view, clickPos) -> {
            // When isFastClick2 returns false the tap is dropped, so a burst of taps issues at
            // most one request.
            if (!HelperUtils.isFastClick2()) return;

            if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
                myToast("网络连接失败");
                return;
            }

            // The lambda's clickPos shadows the field; it is copied into the field only for
            // actions whose response must find this row again.
            BbsNewestDynamicBean.DataDTO.BbsDTO bbs = this.adapter.getData().get(clickPos).getDataDTO().getBbs();

            // 点赞
            if (view.getId() == R.id.ll_discover_praise) {
                // 请求点赞接口
                if (!mUserId.equals(bbs.getUserId()) && bbs.getSex() == mGender) { // 非本人且同性，提示不可操作
                    // Liking is refused only when the post belongs to someone else and has the
                    // same gender; own posts can always be liked.
                    myToast(getString(R.string.operation_cannot_performed));
                    return;
                }

                // Stored before the request so praiseResponse flips the like on this row.
                this.clickPos = clickPos;
                mPresenter.dynamicPraise(SharedUtil.getAccessToken(), bbs.getBbsId());
            }
            // 举报
            if (view.getId() == R.id.ll_discover_report) {
                // 同性不可举报，否则进入举报页面
                if (bbs.getSex() == mGender) {
                    // Unlike liking there is no own-post exception here: any post with the same
                    // gender code is refused.
                    myToast(getString(R.string.operation_cannot_performed));
                    return;
                }
                // The report screen gets type "2" and the post id as informedId.
                Intent intent = new Intent(getActivity(), ReportOtherNormalActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("informedId", "" + bbs.getBbsId());
                startActivity(intent);
            }
            // 信件
            if (view.getId() == R.id.iv_discover_msg) {
                // Stored before the checks so the greeting, chat and restriction callbacks use
                // this row.
                this.clickPos = clickPos;

                // 权限判断
                if (bbs.getSex() == mGender) {
                    myToast(getString(R.string.operation_cannot_performed));
                    return;
                }

                // 错误码判断
                if (messageIsWaitingForReviewOrRejected()) return;

                // Gender 1 greets the author if not yet greeted, otherwise opens chat by the row's
                // hx id; other genders do the same only with authentication type "2", else the
                // restriction request with "1" and the author id decides in
                // unverifiedAstrictResponse.
                if (mGender == 1) { // 用户是男生
                    if (!this.adapter.getData().get(clickPos).getDataDTO().isGreetings())
                        mPresenter.homeGreetings(SharedUtil.getAccessToken(),
                                this.adapter.getData().get(clickPos).getDataDTO().getBbs().getUserId());
                    else {
                        ChatActivity.StartActivity(requireActivity(),
                                this.adapter.getData().get(clickPos).getDataDTO().getHxId(), 1);
                    }
                } else { // 用户是女生
                    if (SharedUtil.getAuthenticationtype().equals("2")) {
                        if (!this.adapter.getData().get(clickPos).getDataDTO().isGreetings())
                            mPresenter.homeGreetings(SharedUtil.getAccessToken(),
                                    this.adapter.getData().get(clickPos).getDataDTO().getBbs().getUserId());
                        else {
                            ChatActivity.StartActivity(requireActivity(),
                                    this.adapter.getData().get(clickPos).getDataDTO().getHxId(), 1);
                        }
                    } else {
                        mPresenter.unverifiedAstrict(SharedUtil.getAccessToken(), "1",
                                this.adapter.getData().get(clickPos).getDataDTO().getBbs().getUserId() + "");
                    }
                }
            }
            // 删除
            if (view.getId() == R.id.iv_discover_delete) {
                // Deletion waits for the dialog; onDeleteDynamicCancel sends the request for this
                // row.
                this.clickPos = clickPos;
                deleteDynamicDialogShow();
            }
            //点击头像跳转到个人中心
            if (view.getId() == R.id.discover_head) {
                // Opens the author's personal page with type "Other".
                Intent intent = new Intent(getActivity(), PersonalCenterNormalActivity.class);
                intent.putExtra("userId", "" + this.adapter.getItem(clickPos).getDataDTO().getBbs().getUserId());
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
        });
    }

    /**
     * SmartRefreshLayout 属性设置
     */
    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this.requireActivity()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this.requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // 刷新
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Refresh resets to page 0 so the response replaces the list; finishRefresh(1000)
            // closes the header after one second, whether or not the response has arrived.
            pageNum = 0;
            mPresenter.bbsNewestDynamic(SharedUtil.getAccessToken(), pageNum, 20);
            refreshLayout1.finishRefresh(1000);
        });
        // 加载
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            // Page is raised before the request, so after page 0 the next call asks for page 1; a
            // failed load lowers it again in reponseNewestError.
            pageNum++;
            mPresenter.bbsNewestDynamic(SharedUtil.getAccessToken(), pageNum, 20);
            refreshLayout1.finishLoadMore(1000);
        });
    }

    @Override
    public void onDetach() {
        // 取消注册广播
        EventBus.getDefault().unregister(this);
        // Unregisters before super.onDetach, mirroring the register in onAttach.
        super.onDetach();
    }

    /**
     * 错误返回
     */
    public void reponseError(String msg) {
        myToast(msg);
    }

    /**
     * 最新推荐动态错误返回
     */
    public void reponseNewestError(String msg) {
        // View work is posted to the UI thread; requireActivity throws IllegalStateException if
        // the fragment is no longer attached.
        this.requireActivity().runOnUiThread(() -> {
            // Rolls back the page but never below 0; a failed load of page 2 returns pageNum to 1
            // so the next load-more asks for page 2 again.
            if (pageNum > 0) {
                pageNum--;
            }
            // Rows already shown are kept with only a toast; with an empty list the waiting layout
            // is replaced by the error layout, whose tap retries.
            if (adapter != null && adapter.getData().size() > 0) {
                // 提示文字
                myToast(msg);
            } else {
                binding.rlWaitingRecommend.setVisibility(View.GONE);
                binding.rlDataErrorRecommend.setVisibility(View.VISIBLE);
                // 提示文字
                myToast(msg);
            }
        });
    }

    private void myToast(String msg) {
        ToastUtil.showShort(this.requireActivity(), msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The error layout retries from page 0 and restarts the waiting animation; the post button
        // is stopped when messageIsWaitingForReviewOrRejected returns true, else it opens the
        // release screen.
        if (id == R.id.rl_data_error_recommend) {
            binding.rlDataErrorRecommend.setVisibility(View.GONE);
            binding.rlWaitingRecommend.setVisibility(View.VISIBLE);
            ((AnimationDrawable) (binding.imageWaitingIcon.getBackground())).start();    // 开启动画
            // 接口调用
            pageNum = 0;
            mPresenter.bbsNewestDynamic(SharedUtil.getAccessToken(), pageNum, 20);
        } else if (id == R.id.dis_btn) {
            // 判断错误码
            if (messageIsWaitingForReviewOrRejected()) return;
            // 跳转发布页面
            DiscoverReleaseNormalActivity.start(v.getContext());
        }
    }

    /**
     * 删除动态弹窗创建
     */
    public void deleteDynamicDialogShow() {
        // 判断错误码
        if (messageIsWaitingForReviewOrRejected()) return;

        // A new dialog is built each time; touching outside does not close it, but back does.
        deleteDynamicDialog = new DeleteDynamicDialog(this.requireActivity());
        deleteDynamicDialog.setCanceledOnTouchOutside(false);
        deleteDynamicDialog.setDialogListener(this);
        deleteDynamicDialog.setCancelable(true);
        deleteDynamicDialog.show();
    }

    /**
     * 关闭删除动态弹窗
     */
    public void deleteDynamicDialogCancel() {
        // Only valid after deleteDynamicDialogShow has created the dialog.
        deleteDynamicDialog.dismiss();
    }

    /**
     * 获取最新动态列表
     */
    public void bbsNewestDynamicResponse(BbsNewestDynamicBean bean) {
        // Page 0 clears the list before appending and hides the waiting layout.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
            binding.rlWaitingRecommend.setVisibility(View.GONE);
        }
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                // Item type mapping: cardFlag 2 gives 3, cardFlag 1 gives 5; else no photos gives
                // 0, more than one gives 2, and a single one gives 1 for accessoryType 1 or 4 for
                // accessoryType 2. A plain post with 4 photos becomes type 2; a single item of any
                // other type adds no row.
                if (bean.getData().get(i).getBbs().getCardFlag() == 2) { // 推广模版3
                    adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 3));
                } else if (bean.getData().get(i).getBbs().getCardFlag() == 1) {  // 推荐模版5
                    adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 5));
                } else {
                    if (bean.getData().get(i).getPhoto() == null || bean.getData().get(i).getPhoto().size() == 0) {   //无多媒体资源-纯文字字模版0
                        adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 0));
                    } else if (bean.getData().get(i).getPhoto().size() > 1) {  //多图片-九宫格模版2
                        adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 2));
                    } else {   //有多媒体资源-图片或视频-单图，单视频模版
                        if (bean.getData().get(i).getPhoto().get(0).getAccessoryType() == 1) {
                            // 图片
                            adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 1));
                        } else if (bean.getData().get(i).getPhoto().get(0).getAccessoryType() == 2) {
                            // 视频
                            adapter.addData(new NewestDynamicEntity(bean.getData().get(i), 4));
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // With null data, page 0 shows "no data" over the already cleared list; later pages
            // show the no-more message.
            adapter.notifyDataSetChanged();
            if (pageNum == 0) {
                myToast("暂无数据");
            } else {
                myToast(getActivity().getString(R.string.discover_no_more));
            }
        }
    }

    /**
     * 点赞
     */
    public void praiseResponse(BaseResponseBean bean) {
        // The bean is not read; the row at clickPos flips its like flag, then the count follows
        // the new state: 5 votes while unliked becomes liked with 6, and back to 5 on unlike.
        BbsNewestDynamicBean.DataDTO data = this.adapter.getItem(clickPos).getDataDTO();
        BbsNewestDynamicBean.DataDTO.BbsDTO bbs = this.adapter.getItem(clickPos).getDataDTO().getBbs();

        data.setPraiseFlag(!data.isPraiseFlag());
        bbs.setVoteCount(!data.isPraiseFlag() ? bbs.getVoteCount() - 1 : bbs.getVoteCount() + 1);

        // The row is replaced with an entity of the same item type; change animations are off, so
        // the update does not flash.
        this.adapter.setData(clickPos, new NewestDynamicEntity(data, this.adapter.getItem(clickPos).getItemType()));
        this.adapter.notifyItemChanged(clickPos);
    }

    /**
     * 删除动态
     */
    public void deleteDynamicResponse(BaseResponseBean bean) {
        // Removes the row stored in clickPos; the bean is not read.
        this.adapter.removeAt(clickPos);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * 发布动态成功回调
     *
     * @param event 通知刷新
     */
    @Subscribe
    public void Event(ReleaseSuccessEvent event) {
        // No thread mode is given, so EventBus uses POSTING and this runs on the poster's thread;
        // it reloads from page 0.
        pageNum = 0;
        mPresenter.bbsNewestDynamic(SharedUtil.getAccessToken(), pageNum, 20);
    }

    /**
     * 动态点赞或删除回调
     *
     * @param event 通知刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(NewestDynamicEvent event) {
        // 刷新列表
        int pos = event.getPos();
        // Type 1 toggles the like on the event's row with the same count rule as praiseResponse;
        // any other type removes that row.
        if (event.getType() == 1) {
            BbsNewestDynamicBean.DataDTO data = this.adapter.getItem(pos).getDataDTO();
            BbsNewestDynamicBean.DataDTO.BbsDTO bbs = this.adapter.getItem(pos).getDataDTO().getBbs();

            data.setPraiseFlag(!data.isPraiseFlag());
            bbs.setVoteCount(!data.isPraiseFlag() ? bbs.getVoteCount() - 1 : bbs.getVoteCount() + 1);

            this.adapter.setData(pos, new NewestDynamicEntity(data, this.adapter.getItem(pos).getItemType()));
            this.adapter.notifyItemChanged(pos);
        } else {
            this.adapter.removeAt(pos);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * 关闭删除弹窗
     */
    @Override
    public void onDeleteDynamicSure() {
        // This callback only closes the dialog.
        deleteDynamicDialogCancel();
    }

    /**
     * 关闭弹窗并删除动态
     */
    @Override
    public void onDeleteDynamicCancel() {
        // This callback closes the dialog and requests deletion of the post at clickPos;
        // deleteDynamicResponse then removes the row.
        deleteDynamicDialogCancel();
        // 调用接口删除动态
        mPresenter.deleteDynamic(SharedUtil.getAccessToken(),
                "" + this.adapter.getItem(clickPos).getDataDTO().getBbs().getBbsId());
    }

    /**
     * 打招呼回调
     */
    public void homeGreetingsResponse(GreetingsBean bean) {
        BbsNewestDynamicBean.DataDTO data = this.adapter.getItem(clickPos).getDataDTO();
        BbsNewestDynamicBean.DataDTO.BbsDTO bbs = this.adapter.getItem(clickPos).getDataDTO().getBbs();

        // Flipping the flag means the next message tap on this row opens chat instead of greeting
        // again.
        data.setGreetings(!data.isGreetings());

        this.adapter.setData(clickPos, new NewestDynamicEntity(data, this.adapter.getItem(clickPos).getItemType()));
        this.adapter.notifyItemChanged(clickPos);
    }

    /**
     * 没认证弹窗
     */
    public void initPersonalNotAuthDialog() {
        // Unlike the delete dialog, touching outside closes this one.
        authDialog = new PersonalNotAuthDialog(this.requireActivity());
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);
        authDialog.show();
    }

    /**
     * 关闭没认证弹窗
     */
    public void notAuthDialogCancel() {
        // Only valid after initPersonalNotAuthDialog has created the dialog.
        authDialog.dismiss();
    }

    /**
     * 个人信息未认证弹窗回调 跳转认证
     */
    @Override
    public void onPersonalToAuth() {
        // Opens the authentication center, then closes the prompt.
        Intent intent = new Intent(this.requireActivity(), AuthenticationCenterNormalActivity.class);
        this.requireActivity().startActivity(intent);
        notAuthDialogCancel();
    }

    /**
     * 未认证用户发信限制判断
     */
    public void unverifiedAstrictResponse(UnverifiedAstrictBean bean) {
        // Null data does nothing; sendFlag true follows the same greet-or-chat path as an
        // authenticated user, and false shows the authentication prompt.
        if(bean.getData()!=null) {
            if (bean.getData().isSendFlag()) {
                if(!adapter.getData().get(clickPos).getDataDTO().isGreetings())
                    mPresenter.homeGreetings(SharedUtil.getAccessToken(),adapter.getData().get(clickPos).getDataDTO().getBbs().getUserId());
                else {
                    ChatActivity.StartActivity(requireActivity(),
                            adapter.getData().get(clickPos).getDataDTO().getHxId(), 1);
                }
            } else {
                initPersonalNotAuthDialog();
            }
        }
    }
}
