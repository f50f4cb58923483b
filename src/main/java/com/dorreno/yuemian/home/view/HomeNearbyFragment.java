/*
 * Shows a paged list of nearby users and lets the viewer open a profile, greet a user or open a
 * chat from each row. Each request goes out through mPresenter, and its result comes back through
 * one of the public response methods, which update the adapter or open a dialog. Paging state
 * lives in pageNum, and the row awaiting a verification result lives in clickPos. Greetings
 * waiting for a result are held in the greetItems queue, in the order they were sent. Location is
 * read through BaiduMapLocUtils and sent back through the presenter each time a location arrives.
 */
package com.dorreno.yuemian.home.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dorreno.yuemian.bean.UpdateLocationBodyBean;
import com.dorreno.yuemian.databinding.FragmentHomeNearbyNormalBinding;
import com.dorreno.yuemian.home.adapter.normal.HomeNearbyNormalAdapter;
import com.dorreno.yuemian.home.presenter.HomeNearbyPresenter;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.home.weidget.GreetingNotGoldsDialog;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.utils.BaiduMapLocUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the listener for both dialogs and for the refresh layout's pull-to-refresh and load-more
 * callbacks.
 */
public class HomeNearbyFragment extends BaseFragment<HomeNearbyPresenter> implements GreetingNotGoldsDialog.OnClickListener, PersonalNotAuthDialog.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    private static final Logger log = LoggerFactory.getLogger(HomeNearbyFragment.class);
    private FragmentHomeNearbyNormalBinding binding;
    private HomeNearbyNormalAdapter adapter;
    private PersonalNotAuthDialog authDialog;
    private GreetingNotGoldsDialog greetingNotGoldsDialog;
    private int clickPos;
    /**
     * One entry is added per greeting request and one is polled per greeting response, so results
     * are matched to requests by arrival order.
     */
    private final ArrayDeque<HomeUserBaseBean.DataDTO> greetItems = new ArrayDeque<>();
    /**
     * Read once from stored preferences and compared with each row's sex; the value 1 skips the
     * verification check when greeting.
     */
    private int mGender;

    /**
     * Zero-based page index, sent with a page size of 20; zero also tells getHomeRecommendResponse
     * to clear the list first.
     */
    private int pageNum = 0;
    /**
     * Null until the first location callback fills these in.
     */
    private Double latitude = null;
    private Double longitude = null;
    private String address = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeNearbyNormalBinding.inflate(inflater, container, false);
        // Integer.parseInt throws NumberFormatException if the stored gender is not a number.
        mGender = Integer.parseInt(SharedUtil.getGender());
        // The adapter must exist before clickListener attaches handlers to it.
        initAdapter();//初始化
        clickListener();
        setSmartRefresh();
        pageNum = 0;
        mPresenter.getHomeNearby(SharedUtil.getAccessToken(), pageNum, 20);
        // The permission request runs asynchronously, so updateGPS checks the permission as it
        // stands right now; if it is granted later, tracking starts at the next pull-to-refresh.
        setPermission();
        updateGPS();
        return binding.getRoot();
    }

    private void initAdapter() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
            binding.homeRecommendRv.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.homeRecommendRv.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new HomeNearbyNormalAdapter(requireActivity());
        binding.homeRecommendRv.setAdapter(adapter);
    }

    private void clickListener() {
        // The lambda parameter hides the adapter field, so the field is reached through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
                myToast("网络连接失败");
                return;
            }
            // A true result lets the click through; rapid repeat taps are ignored.
            if (HelperUtils.isFastClick2()) {
                Intent intent = new Intent(getActivity(), PersonalCenterNormalActivity.class);
                intent.putExtra("userId", this.adapter.getItem(i).getDataDTO().getUserId() + "");
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
        });
        //打招呼
        adapter.addChildClickViewIds(R.id.iv_say_hi);
        adapter.setOnItemChildClickListener((adapter, view, clickPos) -> {
            if (!HelperUtils.isFastClick2()) {
                return;
            }
            if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
                myToast("网络连接失败");
                return;
            }
            if (view.getId() == R.id.iv_say_hi) {
                // Saved in a field because the verification result arrives later through
                // unverifiedAstrictResponse, which acts on the row at this position. Greetings
                // queue their row's item in greetItems instead.
                this.clickPos = clickPos;
                // Greeting a user of the same sex is refused with a toast.
                if (mGender == this.adapter.getData().get(clickPos).getDataDTO().getSex()) {
                    myToast(requireActivity().getString(R.string.operation_cannot_performed));
                    return;
                }
                if (messageIsWaitingForReviewOrRejected()) return;

                // Gender 1, or any user whose authentication type is "2", greets directly or opens
                // the chat if already greeted; anyone else waits for the server's verification
                // check first.
                if (mGender == 1) {//用户
                    if (!this.adapter.getData().get(clickPos).getDataDTO().isGreetings()) {
                        greet(this.adapter.getData().get(clickPos).getDataDTO());
                    } else {
                        ChatActivity.StartActivity(requireActivity(),
                                this.adapter.getData().get(clickPos).getDataDTO().getHxId(), 1);
                    }
                } else {
                    if (SharedUtil.getAuthenticationtype().equals("2")) {
                        if (!this.adapter.getData().get(clickPos).getDataDTO().isGreetings()) {
                            greet(this.adapter.getData().get(clickPos).getDataDTO());
                        } else {
                            ChatActivity.StartActivity(requireActivity(),
                                    this.adapter.getData().get(clickPos).getDataDTO().getHxId(), 1);
                        }
                    } else {
                        // The answer arrives in unverifiedAstrictResponse, which reads the row
                        // index stored in clickPos.
                        mPresenter.unverifiedAstrict(SharedUtil.getAccessToken(), "1", this.adapter.getData().get(clickPos).getDataDTO().getUserId() + "");
                    }
                }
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
        // Releases the views; the no-argument onRefresh checks for this null before using the
        // layout.
        binding=null;
    }
    @Override
    public HomeNearbyPresenter getmPresenterInstance() {
        return new HomeNearbyPresenter();
    }

    /**
     * Clears every pending greeting, so any greeting response that arrives later polls null and
     * marks no row.
     */
    public void reponseError(String errorMsg) {
        greetItems.clear();
        myToast(errorMsg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(requireActivity(), msg);
    }

    /**
     * The grant callbacks are empty; updateGPS checks the permission separately.
     */
    private void setPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {

                })
                .onForwardToSettings((scope, deniedList) -> {

                })
                .request((allGranted, grantedList, deniedList) -> {
                });
    }

    //更新GPS
    private void updateGPS() {
        // Location is only set up when the fine-location permission is held and HelperUtils.isOPen
        // passes.
        if (HelperUtils.verifyPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (HelperUtils.isOPen(getActivity())) {
                //初始化定位
                BaiduMapLocUtils.getInstance().initLocation(getActivity());
                //获取经纬度是否更新成功
                BaiduMapLocUtils.getInstance().setLocationCallBack(bean -> {
                    // Used as a throttle: a location callback that follows the previous one too
                    // closely is dropped before any upload.
                    if (HelperUtils.isFastDoubleClick()) return;
                    latitude = bean.getLatitude();
                    longitude = bean.getLongitude();
                    address = bean.getCity();

                    // The constructor takes longitude before latitude, then the city.
                    UpdateLocationBodyBean updateLocationBodyBean = new UpdateLocationBodyBean(longitude, latitude, address);
                    //把数据传给后台
                    mPresenter.updateLocation(SharedUtil.getAccessToken(), updateLocationBodyBean);
                });
            }
        }
    }

    //附近的人数据响应
    public void getHomeRecommendResponse(HomeUserBaseBean bean) {
        // A first page replaces the list; later pages append to it.
        if (pageNum == 0) adapter.setNewInstance(new ArrayList());
        // With null data nothing is added, but pageNum stays incremented, so the next load-more
        // asks for the page after it.
        if (bean.getData() != null) {
            refreshData(bean);
        } else {
            adapter.notifyDataSetChanged();
            if (pageNum == 0) {
                myToast("暂无数据");
            } else {
                myToast(requireActivity().getString(R.string.discover_no_more));
            }
        }
    }

    //刷新数据
    public void refreshData(HomeUserBaseBean beanRecommend) {
        // Each user is wrapped with item type 1 if VIP and 0 otherwise; for example, a page of
        // [VIP, normal] appends types 1 then 0.
        List<HomeUserEntity> mItemList = adapter.getData();
        for (int i = 0; i < beanRecommend.getData().size(); i++) {
            if (beanRecommend.getData().get(i).isVip()) {
                mItemList.add(new HomeUserEntity(beanRecommend.getData().get(i), 1));
            } else {
                mItemList.add(new HomeUserEntity(beanRecommend.getData().get(i), 0));
            }
        }

        // The adapter update is posted to the RecyclerView, so it runs later on the UI thread
        // rather than during the current callback.
        binding.homeRecommendRv.post(new Runnable() {
            @Override
            public void run() {
                adapter.replaceData(mItemList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 打招呼钻石不足提示窗口
     */
    public void initGreetingNotGoldsDialog(String vipDiscount, String gold) {
        // Receives the greeting cost and the user's gold as strings for display.
        greetingNotGoldsDialog = new GreetingNotGoldsDialog(requireActivity(), vipDiscount, gold);
        greetingNotGoldsDialog.setCanceledOnTouchOutside(true);
        greetingNotGoldsDialog.setDialogListener(this);
        greetingNotGoldsDialog.setCancelable(true);
        greetingNotGoldsDialog.show();
    }

    /**
     * 取消
     */
    public void greetingNotGoldsDialogCancel() {
        greetingNotGoldsDialog.dismiss();
    }

    /**
     * 去充值
     */
    @Override
    public void onSendGiftToRecharge() {
        // Opens the top-up screen and then closes the dialog.
        VoucherCenterNormalActivity.start(requireActivity());
        greetingNotGoldsDialogCancel();

    }

    /**
     * Sends a greeting and queues the tapped row's item, so homeGreetingsResponse marks that
     * user's row even if the list or clickPos changed meanwhile.
     */
    private void greet(HomeUserBaseBean.DataDTO item) {
        // Queued before the request is sent, so the queue order matches the order of the requests.
        greetItems.add(item);
        mPresenter.homeGreetings(SharedUtil.getAccessToken(), item.getUserId());
    }

    public void homeGreetingsResponse(GreetingsBean data) {
        // A null data field means the greeting went through, so the greeted user's row is marked
        // and only that row is redrawn. Otherwise the data carries the cost and the user's gold
        // for the top-up dialog.
        HomeUserBaseBean.DataDTO item = greetItems.poll();
        if (data.getData() == null) {
            // Rows are matched by object identity; if a refresh has rebuilt the list with new
            // objects in the meantime, no row matches and nothing is redrawn.
            for (int pos = 0; item != null && pos < adapter.getData().size(); pos++) {
                if (adapter.getItem(pos).getDataDTO() == item) {
                    item.setGreetings(true);
                    // The replacement entity keeps the row's item type (VIP or normal).
                    adapter.setData(pos, new HomeUserEntity(item, adapter.getItem(pos).getItemType()));
                    adapter.notifyItemChanged(pos);
                    break;
                }
            }
        } else {
            //打招呼钻石不足
            initGreetingNotGoldsDialog(data.getData().getCost() + "", data.getData().getFromGold() + "");
        }
    }

    /**
     * 没认证弹窗
     */
    public void initPersonalNotAuthDialog() {
        // Built again on each call; notAuthDialogCancel dismisses the most recent one.
        authDialog = new PersonalNotAuthDialog(requireActivity());
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);
        authDialog.show();
    }

    /**
     * 取消
     */
    public void notAuthDialogCancel() {
        authDialog.dismiss();
    }

    /**
     * 去认证
     */
    @Override
    public void onPersonalToAuth() {
        // Opens the verification screen and then closes the dialog.
        Intent intent = new Intent(requireActivity(), AuthenticationCenterNormalActivity.class);
        requireActivity().startActivity(intent);
        notAuthDialogCancel();
    }

    public void onkeyHi() {
    }

    //未认证的响应
    public void unverifiedAstrictResponse(UnverifiedAstrictBean unverifiedAstrictEntity) {
        // A null data field does nothing; sendFlag true continues as if verified, and false shows
        // the verification dialog.
        if (unverifiedAstrictEntity.getData() != null) {
            if (unverifiedAstrictEntity.getData().isSendFlag()) {
                // Acts on whatever row is at clickPos when the response arrives, which is the most
                // recently tapped greet button.
                if (!adapter.getData().get(clickPos).getDataDTO().isGreetings()) {
                    greet(adapter.getData().get(clickPos).getDataDTO());
                } else {
                    ChatActivity.StartActivity(requireActivity(),
                            adapter.getData().get(clickPos).getDataDTO().getHxId(), 1);
                }
            } else {
                //显示认证窗口
                initPersonalNotAuthDialog();
            }
        }
    }

    /**
     * A no-argument entry point that returns quietly once the view is destroyed.
     */
    public void onRefresh() {
        if (binding == null) return;
        if (binding.refreshLayout != null)
            onRefresh(binding.refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request, and the footer closes after 1000 ms
        // without waiting for the response.
        pageNum++;
        mPresenter.getHomeNearby(SharedUtil.getAccessToken(), pageNum, 20);
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 0 makes the response clear the list; the location is also requested
        // again here.
        pageNum = 0;
        mPresenter.getHomeNearby(SharedUtil.getAccessToken(), pageNum, 20);
        updateGPS();
        refreshLayout.finishRefresh(1000);
    }
}
