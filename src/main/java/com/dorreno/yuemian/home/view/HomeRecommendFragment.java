/*
 * Shows a paged list of recommended users and lets the viewer open a profile or say hi to one.
 * onCreateView builds the list, wires clicks and pull-to-refresh, then asks the presenter for page
 * 0 with 20 rows. Presenter callbacks such as getHomeRecommendResponse, homeGreetingsResponse and
 * unverifiedAstrictResponse then update the adapter or open dialogs and screens. pageNum is shared
 * by refresh, load-more, the retry panel and the error handler, which steps it back after a failed
 * load. A say-hi tap greets, opens a chat, or first asks the presenter for permission, depending
 * on the viewer's gender and authentication type.
 */
package com.dorreno.yuemian.home.view;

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
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.HomeUserBaseBean;
import com.dorreno.yuemian.bean.HomeUserEntity;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.databinding.FragmentHomeRecommendNormalBinding;
import com.dorreno.yuemian.home.adapter.normal.HomeRecommendNormalAdapter;
import com.dorreno.yuemian.home.presenter.HomeRecommendPresenter;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.home.weidget.GreetingNotGoldsDialog;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeRecommendFragment extends BaseFragment<HomeRecommendPresenter> implements GreetingNotGoldsDialog.OnClickListener, PersonalNotAuthDialog.OnClickListener, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    private FragmentHomeRecommendNormalBinding binding;
    private GreetingNotGoldsDialog greetingNotGoldsDialog;
    private PersonalNotAuthDialog authDialog;
    private HomeRecommendNormalAdapter adapter;
    /**
     * Zero-based page index. Every request in this class asks for 20 rows of this page.
     */
    private int pageNum = 0;
    /**
     * Set once in onCreateView and compared with each tapped user's sex, and with 1 to pick the
     * greeting path.
     */
    private int mGender;
    /**
     * This is the row of the last say-hi tap. unverifiedAstrictResponse reads it when its reply
     * arrives; greetings queue their row's item in greetItems instead.
     */
    private int clickPos;
    /**
     * FIFO queue of greeted items. Each greet adds to the tail and each homeGreetingsResponse
     * polls the head, so replies are paired with items in the order the greetings were sent.
     */
    private final ArrayDeque<HomeUserBaseBean.DataDTO> greetItems = new ArrayDeque<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= FragmentHomeRecommendNormalBinding.inflate(inflater,container,false);
        // Integer.parseInt throws NumberFormatException if the stored gender is not a decimal
        // integer string.
        mGender = Integer.parseInt(SharedUtil.getGender());

        // The adapter must exist before clickListener and before the first response, since both
        // use it.
        initAdapter();
        clickListener();
        setSmartRefresh();

        pageNum = 0;
        // The waiting panel stays visible until the first page response hides it, or the error
        // handler swaps it for the error panel.
        binding.rlWaitingRecommend.setVisibility(View.VISIBLE);
        // The cast needs the icon's background to be an AnimationDrawable, or it throws
        // ClassCastException.
        AnimationDrawable gifAnimationRecommend = (AnimationDrawable) binding.imageWaitingIcon.getBackground();
        gifAnimationRecommend.start();
        mPresenter.getHomeRecommend(SharedUtil.getAccessToken(),pageNum,20);

        binding.rlDataErrorRecommend.setOnClickListener(this);

        return binding.getRoot();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager_one = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        binding.homeRecommendRv.setLayoutManager(linearLayoutManager_one);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.homeRecommendRv.getItemAnimator())).setSupportsChangeAnimations(false);

        adapter = new HomeRecommendNormalAdapter(requireActivity());
        binding.homeRecommendRv.setAdapter(adapter);

    }

    private void clickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {

            // Here the network is checked before the fast-click guard; the say-hi listener checks
            // them in the other order.
            if (EaseCommonUtils.isNetWorkConnected(getActivity())) {
                if (HelperUtils.isFastClick2()) {
                    Intent intent = new Intent(getActivity(), PersonalCenterNormalActivity.class);
                    // The numeric user id is turned into a string by appending an empty string.
                    intent.putExtra("userId", this.adapter.getItem(position).getDataDTO().getUserId() + "");
                    intent.putExtra("type", "Other");
                    startActivity(intent);
                }
            } else {
                myToast("网络连接失败");
            }

        });

        // Only the say-hi icon is registered, so it is the only child id the listener below
        // handles.
        adapter.addChildClickViewIds(R.id.iv_say_hi);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps that isFastClick2 rejects are dropped before any check or request.
            if (!HelperUtils.isFastClick2()) {
                return;
            }
            if (EaseCommonUtils.isNetWorkConnected(getActivity())) {
                if (view.getId() == R.id.iv_say_hi) {
                    clickPos = position;
                    // A target of the viewer's own sex is refused. For example, viewer gender 1
                    // and target sex 1 only shows a toast.
                    if (mGender == this.adapter.getData().get(clickPos).getDataDTO().getSex()) {
                        myToast(requireActivity().getString(R.string.operation_cannot_performed));
                        return;
                    }
                    // When this base-class check returns true, the tap ends here.
                    if (messageIsWaitingForReviewOrRejected()) {
                        return;
                    }

                    // Gender 1 may greet or chat at once. Other viewers need authentication type
                    // "2", or else the server is asked first and unverifiedAstrictResponse
                    // finishes the tap using clickPos.
                    if (mGender == 1) {
                        if (!this.adapter.getData().get(clickPos).getDataDTO().isGreetings()) {
                            greet(this.adapter.getData().get(clickPos).getDataDTO());
                        } else {
                            ChatActivity.StartActivity(requireActivity(), this.adapter.getData().get(clickPos).getDataDTO().getHxId(), 1);
                        }
                    } else {
                        if (SharedUtil.getAuthenticationtype().equals("2")) {
                            if (!this.adapter.getData().get(clickPos).getDataDTO().isGreetings()) {
                                greet(this.adapter.getData().get(clickPos).getDataDTO());
                            } else {
                                ChatActivity.StartActivity(requireActivity(), this.adapter.getData().get(clickPos).getDataDTO().getHxId(), 1);
                            }
                        } else {
                            mPresenter.unverifiedAstrict(SharedUtil.getAccessToken(), "1", this.adapter.getData().get(clickPos).getDataDTO().getUserId() + "");
                        }
                    }
                }
            } else {
                myToast("网络连接失败");
            }
        });
    }

    private void setSmartRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        binding.refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view; the no-argument onRefresh checks for this before
        // using it.
        binding=null;
    }

    @Override
    public HomeRecommendPresenter getmPresenterInstance() {
        return new HomeRecommendPresenter();
    }

    /**
     * After clearing, a greeting reply still in flight polls null from the empty queue, and
     * homeGreetingsResponse then marks no row.
     */
    public void reponseError(String msg) {
        greetItems.clear();
        myToast(msg);
    }

    public void reponseHomeRecommendError(String msg) {
        // The body touches views, so it is posted to the UI thread.
        requireActivity().runOnUiThread(() -> {
            // Undoes the load-more increment. Loading page 3 and failing sets pageNum back to 2,
            // so the next load-more asks for page 3 again.
            if (pageNum > 0) {
                pageNum--;
            }
            // With rows already shown, they are kept and only a toast appears. With none, the
            // error panel replaces the spinner and tapping it retries from page 0.
            if (adapter != null && adapter.getData().size() > 0) {
                myToast(msg);

            } else {
                binding.rlWaitingRecommend.setVisibility(View.GONE);
                binding.rlDataErrorRecommend.setVisibility(View.VISIBLE);
                myToast(msg);
            }
        });
    }

    public void onkeyHi() {

    }

    private void myToast(String msg) {
        ToastUtil.showShort(requireActivity(), msg);
    }

    @Override
    public void onClick(View view) {
        // A retry always restarts at page 0 and shows the waiting animation again.
        if (view.getId()==R.id.rl_data_error_recommend){
            binding.rlDataErrorRecommend.setVisibility(View.GONE);
            binding.rlWaitingRecommend.setVisibility(View.VISIBLE);
            AnimationDrawable gifAnimationRecommend = (AnimationDrawable) binding.imageWaitingIcon.getBackground();
            gifAnimationRecommend.start();
            pageNum = 0;
            mPresenter.getHomeRecommend(SharedUtil.getAccessToken(), pageNum, 20);
        }
    }


    public void getHomeRecommendResponse(HomeUserBaseBean homeUserBaseBean) {
        // Page 0 replaces the list with an empty one and hides the spinner; later pages append to
        // what is there.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<HomeUserEntity>());
            binding.rlWaitingRecommend.setVisibility(View.GONE);
        }
        if (homeUserBaseBean.getData() != null) {
            refreshData(homeUserBaseBean);
        } else {
            // With null data the list is still redrawn. The toast reads as "no data" on page 0 and
            // as "no more" on later pages.
            adapter.notifyDataSetChanged();
            if (pageNum == 0) {
                myToast("暂无数据");
            } else {
                myToast(requireActivity().getString(R.string.discover_no_more));
            }
        }
    }


    public void refreshData(HomeUserBaseBean list) {
        // Appends one entity per user, with item type 1 for VIP users and 0 for the rest. The
        // replace and full redraw are posted to the RecyclerView's queue, so they run after this
        // call returns.
        List<HomeUserEntity> homeUserEntities = adapter.getData();

        for (int i = 0; i < list.getData().size(); i++) {
            if (list.getData().get(i).isVip()) {
                homeUserEntities.add(new HomeUserEntity(list.getData().get(i), 1));
            } else {
                homeUserEntities.add(new HomeUserEntity(list.getData().get(i), 0));
            }
        }
        binding.homeRecommendRv.post(new Runnable() {
            @Override
            public void run() {
                adapter.replaceData(homeUserEntities);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Cost and fromGold come from the greeting reply as strings. The fragment is the listener, so
     * the dialog's recharge action calls onSendGiftToRecharge.
     */
    public void initGreetingNotGoldsDialog(String cost, String fromGold) {
        greetingNotGoldsDialog = new GreetingNotGoldsDialog(requireActivity(), cost, fromGold);
        greetingNotGoldsDialog.setCanceledOnTouchOutside(true);
        greetingNotGoldsDialog.setDialogListener(this);
        greetingNotGoldsDialog.setCancelable(true);
        greetingNotGoldsDialog.show();
    }

    public void greetingNotGoldsDialogCancel() {
        greetingNotGoldsDialog.dismiss();
    }


    @Override
    public void onSendGiftToRecharge() {
        // Opens the recharge screen first, then dismisses the dialog.
        VoucherCenterNormalActivity.start(requireActivity());
        greetingNotGoldsDialogCancel();
    }


    /**
     * Sends a greeting and queues the tapped row's item, so homeGreetingsResponse marks that
     * user's row even if the list or clickPos changed meanwhile.
     */
    private void greet(HomeUserBaseBean.DataDTO item) {
        greetItems.add(item);
        mPresenter.homeGreetings(SharedUtil.getAccessToken(), item.getUserId());
    }

    public void homeGreetingsResponse(GreetingsBean data) {
        // Null data is treated as a completed greeting. The greeted user's row is marked and
        // rebuilt, so the next tap on it opens the chat. Non-null data carries cost and
        // fromGold for the not-enough-gold dialog.
        HomeUserBaseBean.DataDTO item = greetItems.poll();
        // data itself must be non-null; only its inner data is tested.
        if (data.getData() == null) {
            for (int pos = 0; item != null && pos < adapter.getData().size(); pos++) {
                // Compares by identity, so only the exact object that greet queued matches. If a
                // refresh has replaced the rows, nothing matches and no row changes.
                if (adapter.getItem(pos).getDataDTO() == item) {
                    item.setGreetings(true);
                    // Keeps the row's item type, so a VIP row stays a VIP row when it is rebuilt.
                    adapter.setData(pos, new HomeUserEntity(item, adapter.getItem(pos).getItemType()));
                    adapter.notifyItemChanged(pos);
                    break;
                }
            }
        } else {
            initGreetingNotGoldsDialog(data.getData().getCost() + "", data.getData().getFromGold() + "");
        }
    }

    /**
     * Shown when the server reply to unverifiedAstrict does not allow sending.
     */
    public void initPersonalNotAuthDialog() {
        authDialog = new PersonalNotAuthDialog(requireActivity());
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);
        authDialog.show();
    }

    public void notAuthDialogCancel() {
        authDialog.dismiss();
    }

    @Override
    public void onPersonalToAuth() {
        // Opens the authentication center, then dismisses the dialog.
        Intent intent = new Intent(requireActivity(), AuthenticationCenterNormalActivity.class);
        requireActivity().startActivity(intent);
        notAuthDialogCancel();
    }

    public void unverifiedAstrictResponse(UnverifiedAstrictBean bean) {
        // A null payload does nothing. With sendFlag true, the row at clickPos, the last say-hi
        // tap, is greeted or opened in chat.
        if (bean.getData() != null) {
            if (bean.getData().isSendFlag()) {
                if (!adapter.getData().get(clickPos).getDataDTO().isGreetings()) {
                    greet(adapter.getData().get(clickPos).getDataDTO());
                } else
                    ChatActivity.StartActivity(requireActivity(), adapter.getData().get(clickPos).getDataDTO().getHxId(), 1);
            } else {
                initPersonalNotAuthDialog();
            }
        }
    }


    /**
     * Public entry for refreshing from outside; it does nothing once the view has been destroyed.
     */
    public void onRefresh(){
        if (binding==null|| binding.refreshLayout==null){
           return;
        }
        onRefresh(binding.refreshLayout);
    }




    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 0;
        mPresenter.getHomeRecommend(SharedUtil.getAccessToken(), pageNum, 20);
        // Ends the header animation after 1000 ms without waiting for the response.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; reponseHomeRecommendError steps it back if the load
        // fails.
        pageNum++;
        mPresenter.getHomeRecommend(SharedUtil.getAccessToken(), pageNum, 20);
        refreshLayout.finishLoadMore(1000);
    }
}
