/*
 * Shows a paged list of recommended users inside a pull-to-refresh layout. Tapping a row opens
 * that user's profile, and tapping its greeting area either sends a greeting or opens the chat.
 * onCreateView and pull-to-refresh request page 0, and load-more requests the next page, 20 users
 * per page. getHomeRecommendResponse decides between replacing and appending by reading pageNum
 * when the response arrives. Greeting taps queue their user in greetItems, and
 * homeGreetingsResponse takes users out in the same order to update the matching row.
 */
package com.dorreno.yuemian.audit.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.persenter.HomeRecommend2Presenter;
import com.dorreno.yuemian.audit.message.view.Chat2Activity;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.HomeUserBaseBean;
import com.dorreno.yuemian.bean.HomeUserEntity;
import com.dorreno.yuemian.databinding.FragmentHomeNearbyBinding;
import com.dorreno.yuemian.home.adapter.HomeRecommendAdapter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 热门 (recommended users), the first page of Home2Fragment. Same list screen as
 * HomeNearby2Fragment (whose layout, a refresh layout around home_recommend_rv, it shares) without
 * the location updates, paged 20 at a time.
 */
public class HomeRecommend2Fragment extends BaseFragment<HomeRecommend2Presenter> {
    private FragmentHomeNearbyBinding binding;
    /**
     * Read once for each view creation, so every request from that view uses the same token.
     */
    private String access_token;
    private HomeRecommendAdapter adapter;
    /**
     * Page 0 is the first page, and a response for page 0 clears the list before adding.
     */
    private int pageNum = 0;
    /**
     * Row of the last greeting tap.
     */
    private int clickPos;
    /**
     * Users with a greeting request in flight, in tap order; homeGreetingsResponse updates their rows.
     */
    private final ArrayDeque<HomeUserBaseBean.DataDTO> greetItems = new ArrayDeque<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeNearbyBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();

        initAdapter();
        clickListener();
        setSmartRefresh();
        // Reset so that a recreated view starts from page 0 and its first response replaces any
        // old rows.
        pageNum = 0;
        mPresenter.getHomeRecommend(access_token, pageNum, 20);
        return binding.getRoot();
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.homeRecommendRv.setLayoutManager(mLayoutManager);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.homeRecommendRv.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new HomeRecommendAdapter(requireActivity());
        binding.homeRecommendRv.setAdapter(adapter);
    }

    private void clickListener() {
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(getActivity(), PersonalCenter2Activity.class);
            // The row entity wraps the user data, and the user id is passed as a decimal string.
            intent.putExtra("userId", this.adapter.getItem(i).getDataDTO().getUserId() + "");
            intent.putExtra("type", "Other");
            startActivity(intent);
        });
        adapter.addChildClickViewIds(R.id.rl_home_user_hellomsg);
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.rl_home_user_hellomsg) {
                clickPos = i;
                // Not yet greeted: send a greeting; already greeted: open the chat.
                if (!this.adapter.getData().get(i).getDataDTO().isGreetings()) {
                    // The user object itself is queued before the request, so
                    // homeGreetingsResponse can find its row by identity even if rows have
                    // shifted.
                    greetItems.add(this.adapter.getData().get(i).getDataDTO());
                    mPresenter.homeGreetings(access_token, this.adapter.getData().get(i).getDataDTO().getUserId());
                } else {
                    Chat2Activity.StartActivity(requireActivity(), this.adapter.getData().get(i).getDataDTO().getHxId(), 1);
                }
            }
        });
    }

    private void setSmartRefresh() {
        SmartRefreshLayout mSmartRefreshLayout = binding.refreshLayout;
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        mSmartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 0;
            mPresenter.getHomeRecommend(access_token, pageNum, 20);
            // The header closes after a fixed one-second delay, whenever the response arrives.
            refreshLayout.finishRefresh(1000);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNum moves ahead before the response arrives, and reponseListError steps it back
            // if the page fails.
            pageNum++;
            mPresenter.getHomeRecommend(access_token, pageNum, 20);
            refreshLayout.finishLoadMore(1000);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public HomeRecommend2Presenter getmPresenterInstance() {
        return new HomeRecommend2Presenter();
    }

    public void reponseError(String msg) {
        // Clearing the queue means greetings still in flight find nothing to poll, and their rows
        // stay unchanged.
        greetItems.clear();
        myToast(msg);
    }

    /** A failed list page is requested again on the next load-more. */
    public void reponseListError(String msg) {
        // Example: a failed load of page 3 sets pageNum to 2, so the next load-more asks for page
        // 3 again. A failure on page 0 leaves it at 0.
        if (pageNum > 0) {
            pageNum--;
        }
        reponseError(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(requireActivity(), msg);
    }

    /**
     * Page 0 replaces the list, later pages append. VIP users get item type 1, others 0.
     */
    public void getHomeRecommendResponse(HomeUserBaseBean data) {
        // pageNum is read here, so a newer request sent before this response arrives decides
        // whether the list is replaced.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
        }
        if (data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                adapter.addData(new HomeUserEntity(data.getData().get(i), data.getData().get(i).isVip() ? 1 : 0));
            }
            adapter.notifyDataSetChanged();
        } else {
            // Null data on page 0 leaves the cleared list empty and shows 暂无数据. On later pages the
            // existing rows stay.
            adapter.notifyDataSetChanged();
            if (pageNum == 0) {
                myToast("暂无数据");
            } else {
                myToast(requireActivity().getString(R.string.discover_no_more));
            }
        }
    }

    /**
     * Null data means the greeting went through: the row of the greeted user flips to greeted.
     */
    public void homeGreetingsResponse(GreetingsBean data) {
        // The head is taken even when the greeting failed, which keeps queue order matched to
        // request order.
        HomeUserBaseBean.DataDTO item = greetItems.poll();
        if (data.getData() == null && item != null) {
            for (int pos = 0; pos < adapter.getData().size(); pos++) {
                // The comparison is by reference. After a reload has built new objects, no row
                // matches and nothing changes.
                if (adapter.getItem(pos).getDataDTO() == item) {
                    item.setGreetings(true);
                    // The row is replaced by a new entity that keeps its VIP item type.
                    adapter.setData(pos, new HomeUserEntity(item, adapter.getItem(pos).getItemType()));
                    adapter.notifyItemChanged(pos);
                    break;
                }
            }
        }
    }
}
