/*
 * Shows a paged list of nearby users with pull-to-refresh and load-more, and lets the user open a
 * profile, greet someone, or open a chat with a user already greeted. onCreateView reads the
 * token, user id and gender from SharedUtil, wires the list, and requests page 0 with 20 rows. It
 * also asks once for fine location permission and, when permission and location are both on,
 * registers a location callback that posts each fix to the server. Page responses land in
 * getHomeRecommendResponse, which starts a fresh list when pageNum is 0. Greeting responses are
 * matched to rows through the pendingGreetUserIds queue. The dialog built by
 * initGreetingNotGoldsDialog can open VoucherCenterActivity.
 */
package com.dorreno.yuemian.audit.home.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.persenter.HomeNearby2Presenter;
import com.dorreno.yuemian.audit.message.view.Chat2Activity;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.HomeUserBaseBean;
import com.dorreno.yuemian.bean.HomeUserEntity;
import com.dorreno.yuemian.bean.UpdateLocationBodyBean;
import com.dorreno.yuemian.databinding.FragmentHomeNearbyBinding;
import com.dorreno.yuemian.home.adapter.HomeNearbyAdapter;
import com.dorreno.yuemian.home.weidget.GreetingNotGoldsDialog;
import com.dorreno.yuemian.profile.view.VoucherCenterActivity;
import com.dorreno.yuemian.utils.BaiduMapLocUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 附近
 */
public class HomeNearby2Fragment extends BaseFragment<HomeNearby2Presenter> implements GreetingNotGoldsDialog.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(HomeNearby2Fragment.class);
    private FragmentHomeNearbyBinding binding;
    private String access_token;
    private HomeNearbyAdapter adapter;
    private Integer mUserId;
    private int mGender;
    /**
     * Zero-based page index. When it is 0, the next page response replaces the list instead of
     * appending to it.
     */
    private int pageNum = 0;
    /**
     * Last location fix and city. All stay null until the first location callback.
     */
    private Double latitude = null, longitude = null;
    private String address = null;
    private int clickPos;
    /**
     * FIFO queue of user ids whose greetings are in flight. Each greeting response polls one id,
     * so the pairing relies on responses arriving in request order.
     */
    private final ArrayDeque<Integer> pendingGreetUserIds = new ArrayDeque<>();
    private GreetingNotGoldsDialog greetingNotGoldsDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化
        binding = FragmentHomeNearbyBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        // Both stored values must be decimal integers. Integer.parseInt throws
        // NumberFormatException otherwise, including on null.
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        mGender = Integer.parseInt(SharedUtil.getGender());

        //初始化adapter，绑定监听
        initAdapter();
        clickListener();
        //实例化刷新
        setSmartRefresh();
        //进入执行刷新
        pageNum = 0;
        // Each page holds 20 rows, and this first request starts at page 0.
        mPresenter.getHomeNearby(access_token, pageNum, 20);
        //检测定位权限
        setPermission();
        //获取定位经纬度
        updateGPS();
        return binding.getRoot();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.homeRecommendRv.setLayoutManager(mLayoutManager);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.homeRecommendRv.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new HomeNearbyAdapter(requireActivity());
        binding.homeRecommendRv.setAdapter(adapter);
    }

    /**
     * adpater的点击监听
     */
    private void clickListener() {
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(getActivity(), PersonalCenter2Activity.class);
            intent.putExtra("userId", this.adapter.getItem(i).getDataDTO().getUserId() + "");
            intent.putExtra("type", "Other");
            startActivity(intent);

        });
        // The greeting button must be registered as a child click view, or the child listener
        // below never receives its clicks.
        adapter.addChildClickViewIds(R.id.rl_home_user_hellomsg);
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.rl_home_user_hellomsg) {
                clickPos = i;
                // Not yet greeted: send a greeting, queueing the user's id so the response can
                // mark that user's row. Already greeted: open chat with the user's hx id.
                if (!this.adapter.getData().get(i).getDataDTO().isGreetings()) {
                    pendingGreetUserIds.add(this.adapter.getData().get(i).getDataDTO().getUserId());
                    mPresenter.homeGreetings(access_token, this.adapter.getData().get(i).getDataDTO().getUserId());
                } else {
                    Chat2Activity.StartActivity(requireActivity(), this.adapter.getData().get(i).getDataDTO().getHxId(), 1);
                }
            }
        });

    }

    /**
     * 实例化下拉刷新
     */
    private void setSmartRefresh() {
        SmartRefreshLayout mSmartRefreshLayout = binding.refreshLayout;
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        mSmartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 0;
            mPresenter.getHomeNearby(access_token, pageNum, 20);
            //获取定位
            updateGPS();
            // Ends the spinner after 1 s whether or not the page has arrived.
            refreshLayout.finishRefresh(1000);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, and reponseListError steps it back on failure. For
            // example, with pageNum at 2, a failed request for page 3 leaves it at 2, so the next
            // load-more asks for 3 again.
            pageNum++;
            mPresenter.getHomeNearby(access_token, pageNum, 20);
            refreshLayout.finishLoadMore(1000);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public HomeNearby2Presenter getmPresenterInstance() {
        return new HomeNearby2Presenter();
    }

    public void reponseError(String msg) {
        // Any error clears every pending greeting id. A greeting response that arrives afterwards
        // polls null and updates no row.
        pendingGreetUserIds.clear();
        myToast(msg);
    }

    /** A failed list page is requested again on the next load-more. */
    public void reponseListError(String msg) {
        if (pageNum > 0) {
            pageNum--;
        }
        reponseError(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(requireActivity(), msg);
    }

    /**
     * 定位权限
     */
    private void setPermission() {
        //检测位置权限
        Log.i("whTest", "SharedUtil.hasQuestPermissionLocation()：" + SharedUtil.hasQuestPermissionLocation());
        // The flag is set right after the request starts, whatever the user answers, so the prompt
        // appears at most once. The PermissionX callbacks take no action.
        if (!SharedUtil.hasQuestPermissionLocation()) {
            Log.i("whTest", "updateGPS");
            //发起权限请求
            PermissionX.init(this)
                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    .onExplainRequestReason((scope, deniedList, beforeRequest) -> {

                    })
                    .onForwardToSettings((scope, deniedList) -> {

                    })
                    .request((allGranted, grantedList, deniedList) -> {

                    });
            SharedUtil.setQuestPermissionLocation(true);
        }
    }

    /**
     * 更新经纬度
     */
    private void updateGPS() {
        // Location is started only when fine location is granted and isOPen returns true. Each fix
        // sends longitude, latitude and city to updateLocation.
        if (HelperUtils.verifyPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && HelperUtils.isOPen(getActivity())) {
            BaiduMapLocUtils.getInstance().initLocation(getActivity());
            BaiduMapLocUtils.getInstance().setLocationCallBack(bdLocation -> {
                log.error("-----去更新定位------");
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                address = bdLocation.getCity();
                UpdateLocationBodyBean bean = new UpdateLocationBodyBean(longitude, latitude, address);
                mPresenter.updateLocation(access_token, bean);
            });
        }

    }


    /**
     * 附近数据请求返回
     */
    public void getHomeRecommendResponse(HomeUserBaseBean data) {
        if (pageNum == 0) {
            // Page 0 clears the list before adding, so a refresh never mixes old rows with new
            // ones.
            adapter.setNewInstance(new ArrayList<>());
        }

        if (data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                //Vip状态
                if (data.getData().get(i).isVip()) {
                    // VIP users get item type 1 and all others type 0, and the adapter picks each
                    // row's layout from that type.
                    adapter.addData(new HomeUserEntity(data.getData().get(i), 1));
                } else {
                    adapter.addData(new HomeUserEntity(data.getData().get(i), 0));
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            // A null page shows an empty-list message on page 0 and the "no more" string on any
            // later page.
            if (pageNum == 0) {
                myToast("暂无数据");
            } else {
                myToast(getActivity().getString(R.string.discover_no_more));
            }
        }
    }

    /**
     * 金币购买弹窗
     */
    public void initGreetingNotGoldsDialog(String title, String content) {
        //金币余额弹框
        greetingNotGoldsDialog = new GreetingNotGoldsDialog(requireActivity(), title, content);
        greetingNotGoldsDialog.setCanceledOnTouchOutside(true);
        greetingNotGoldsDialog.setDialogListener(this); //监听
        // The dialog closes on back or on a tap outside, as well as through its own listener.
        greetingNotGoldsDialog.setCancelable(true);
        greetingNotGoldsDialog.show();
    }

    //取消金币余额弹框
    public void greetingNotGoldsDialogCancel() {
        // Only valid after initGreetingNotGoldsDialog has created the dialog.
        greetingNotGoldsDialog.dismiss();
    }

    @Override
    public void onSendGiftToRecharge() {
        //跳转到我的钱包
        VoucherCenterActivity.start(requireActivity());
        greetingNotGoldsDialogCancel();
    }


    public void homeGreetingsResponse(GreetingsBean data) {
        // Null data counts as a successful greeting. The row holding the greeted user is marked
        // greeted and only that row is redrawn.
        Integer userId = pendingGreetUserIds.poll();
        if (data.getData() == null && userId != null) {
            for (int pos = 0; pos < adapter.getData().size(); pos++) {
                HomeUserBaseBean.DataDTO item = adapter.getItem(pos).getDataDTO();
                if (Objects.equals(item.getUserId(), userId)) {
                    item.setGreetings(true);
                    // The same DataDTO, now marked greeted, is wrapped in a new entity with the
                    // row's old item type, so a VIP row keeps its layout.
                    adapter.setData(pos, new HomeUserEntity(item, adapter.getItem(pos).getItemType()));
                    adapter.notifyItemChanged(pos);
                    break;
                }
            }
        }
    }
}
