/*
 * Hosts the home screen: a two-page ViewPager2 holding a recommend fragment and a nearby fragment,
 * above a barrage list fed by the server. onCreateView wires the tab buttons and pager, sets up
 * the barrage adapter, starts mTimer2 to poll the barrage through the presenter, and reports the
 * app version and channel. Each non-null barrage response appends rows and restarts mTimer.
 * mTimer's ticks post message 10086 to mHandler, so scrolling and row removal run on the handler's
 * thread rather than the timer's. When a batch runs out, the handler hides the list and shows
 * tvBarrage instead. onDestroyView stops both timers, pending requests and queued messages.
 */
package com.dorreno.yuemian.audit.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.persenter.Home2Presenter;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.HomeBarrageBean;
import com.dorreno.yuemian.bean.HomeBarrageEntity;
import com.dorreno.yuemian.databinding.FragmentHomeBinding;
import com.dorreno.yuemian.home.adapter.HomeBarrageAdapter;
import com.dorreno.yuemian.utils.DeviceUtil;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 首页
 */
public class Home2Fragment extends BaseFragment<Home2Presenter> implements View.OnClickListener {
    /**
     * Initial delay in milliseconds before the first barrage request that timeLoop schedules.
     */
    private static final int DELAY = 100;
    /**
     * Poll interval in milliseconds, 30 000 by default. It is static, so a value set by one
     * instance carries over to later ones. It is read only when timeLoop schedules mTimer2.
     */
    private static int PERIOD = 30 * 1000;
    private static final Logger log = LoggerFactory.getLogger(Home2Fragment.class);
    private FragmentHomeBinding binding;

    private String access_token;
    private HomeBarrageAdapter adapter;
    private ArrayList<Fragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // Read before the timers and presenter calls start, because the poll task,
        // updateVersionInfo and the scroll ticks all send this token.
        access_token = SharedUtil.getAccessToken();
        binding.rlHomeRecommend.setOnClickListener(this);
        binding.rlHomeNearby.setOnClickListener(this);
        // Builds the pager first. The tab click listeners set just above only switch its current
        // item.
        setTabLayoutViewPager();

        //初始化公告adapter
        initAdapter();
        //弹幕轮询
        timeLoop();

        // Runs once per view creation and sends the version code, version name and channel name to
        // the presenter.
        updateVersionInfo();

        return binding.getRoot();
    }

    /**
     * 更新版本信息
     */
    private void updateVersionInfo() {
        long versionCode = DeviceUtil.getVersionCode(getActivity());
        String versionName = DeviceUtil.getVersionName(getActivity());
        String channelName = HelperUtils.getChannelName(getActivity());
        mPresenter.updateVersionInfo(access_token, versionCode, versionName, channelName);
    }

    /**
     * 初始化公告适配器
     */
    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.homeBarrageRv.setLayoutManager(mLayoutManager);
        adapter = new HomeBarrageAdapter(requireActivity());
        binding.homeBarrageRv.setAdapter(adapter);
        // Returning true consumes touches that reach the list itself, so it never runs its own
        // drag scrolling. The list moves only through smoothScrollBy in the 10086 tick.
        binding.homeBarrageRv.setOnTouchListener((view, motionEvent) -> true);

        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Barrage types 1 and 2 both open the sender's profile as "Other", with the user id
            // passed as a string. Type 3 rows do nothing on click.
            if (this.adapter.getData().get(i).getDataDTO().getBarrageType() == 1) {
                Intent intent = new Intent(getActivity(), PersonalCenter2Activity.class);
                intent.putExtra("userId", "" + this.adapter.getData().get(i).getDataDTO().getUserId());
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
            else if (this.adapter.getData().get(i).getDataDTO().getBarrageType() == 2) {
                Intent intent = new Intent(getActivity(), PersonalCenter2Activity.class);
                intent.putExtra("userId", "" + this.adapter.getData().get(i).getDataDTO().getUserId());
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
        });

    }

    /**
     * 数据请求viewpager
     */
    private void setTabLayoutViewPager() {
        fragments = new ArrayList<>();
        //热门
        HomeRecommend2Fragment recommendFragment = new HomeRecommend2Fragment();
        fragments.add(recommendFragment);
        //附近
        HomeNearby2Fragment locationFragment = new HomeNearby2Fragment();
        fragments.add(locationFragment);

        //设置viewpager排列
        binding.homeVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        //viewpager 滑动适配数据
        DemoCollectionAdapter adapter = new DemoCollectionAdapter(this);
        binding.homeVp2.setAdapter(adapter);
        binding.homeVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swaps the highlight drawable between the two tab buttons. Position 0 is
                // recommend and 1 is nearby. Tab clicks reach here too, through setCurrentItem in
                // onClick.
                log.error("page    " + position);
                if(position == 0){
                    binding.rlHomeRecommend.setBackground(requireActivity().getDrawable(R.drawable.rectangle_7f57fa_ra5));
                    binding.rlHomeNearby.setBackground(requireActivity().getDrawable(R.drawable.rectangle_222222_ra10));
                }else if(position == 1){
                    binding.rlHomeRecommend.setBackground(requireActivity().getDrawable(R.drawable.rectangle_222222_ra10));
                    binding.rlHomeNearby.setBackground(requireActivity().getDrawable(R.drawable.rectangle_7f57fa_ra5));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        binding.homeVp2.setOffscreenPageLimit(2);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mTimer2 needs no null check because onCreateView always creates it. mTimer exists only
        // after the first non-null barrage response.
        mTimer2.cancel();// 定时器取消
        if (mTimer != null) {
            mTimer.cancel();
        }
        mPresenter.cancelAllRequest();
        // Removing every queued message stops a pending 10086 or 10010 from touching the views
        // after they are gone.
        mHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public Home2Presenter getmPresenterInstance() {
        return new Home2Presenter();
    }

    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(requireActivity(), msg);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_home_recommend) {//最新
            binding.homeVp2.setCurrentItem(0);
        } else if (id == R.id.rl_home_nearby) {//附近
            binding.homeVp2.setCurrentItem(1);
        }
    }

    public class DemoCollectionAdapter extends FragmentStateAdapter {

        public DemoCollectionAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        private DemoCollectionAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int i) {
            // Returns the prebuilt instance at index i (0 is recommend, 1 is nearby), so the
            // adapter creates no new fragments.
            return fragments.get(i);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /**
     * 标记已读
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 10010://消息结束了
                    // Message 10010 swaps the barrage list for tvBarrage. It arrives 3 s after a
                    // batch ends, or immediately when a response has no data.
                    binding.homeBarrageRv.setVisibility(View.GONE);
                    binding.tvBarrage.setVisibility(View.VISIBLE);
                    break;
                // One tick of the 2-second scroll timer. Each tick scrolls, then records and
                // removes item 1 and steps pos back to 0. For example, with 3 items: tick 1 leaves
                // 2, tick 2 leaves 1, and tick 3 finds no item 1, so the timer stops and pos is
                // reset for the next batch.
                case 10086:
                    if (pos == 0) {
                        // Needs at least one laid-out child (a tick before the list's first layout
                        // waits for the next one). The first child's height is reused as the scroll
                        // step for every item.
                        View v = binding.homeBarrageRv.getChildAt(pos);
                        if (v == null) break;
                        itemHeight = v.getHeight();
                    }
                    pos++;
                    if (pos <= (adapter.getData().size() - 1)) {
                        binding.homeBarrageRv.smoothScrollBy(0, itemHeight);
                        //记录消息
                        mPresenter.recordBarrage(access_token, adapter.getData().get(pos).getDataDTO().getBarrageMessageId());
                        //移除
                        adapter.getData().remove(pos);
                        adapter.notifyItemRemoved(pos);
                        pos--;
                    } else {
                        log.error("----------已经结束了--------------");
                        mTimer.cancel();// 定时器取消
                        pos = 0;
                        // The list stays visible for 3 s after the last scroll before 10010 hides
                        // it.
                        sendEmptyMessageDelayed(10010, 3000);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * mTimer drives the 2-second scroll ticks and is replaced for each batch. mTimer2 drives the
     * server poll for the life of the view.
     */
    private Timer mTimer, mTimer2;
    private int pos = 0;// 当前滚动到的条目位置
    /**
     * Set from the first child's height on ticks where pos is 0 and reused as the scroll distance.
     */
    private int itemHeight;
    /**
     * Maps barrage type 1 to item type 2, 2 to 1, and 3 to 0; other types are dropped. Each
     * non-null response appends to the list and starts a new scroll timer, cancelling the one
     * mTimer referred to before.
     */
    public void getHomeBarrageResponse(HomeBarrageBean bean) {
        // The mapping below reverses the numbering. For example, a batch of types 1 and 3 becomes
        // item types 2 and 0, in the same order.
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getBarrageType()==1){
                    adapter.addData(new HomeBarrageEntity(bean.getData().get(i), 2));
                }else if (bean.getData().get(i).getBarrageType()==2){
                    adapter.addData(new HomeBarrageEntity(bean.getData().get(i), 1));
                }else if (bean.getData().get(i).getBarrageType()==3){
                    adapter.addData(new HomeBarrageEntity(bean.getData().get(i), 0));
                }

            }
            //轮询弹幕开始了
            timeLoop2();
        } else {
            //轮询弹幕没有数据就把间隔改为90秒
            PERIOD = 90000;
            // With no data, the list is hidden right away rather than after a batch has scrolled.
            mHandler.sendEmptyMessage(10010);

        }
        // Runs for both branches, so the whole list redraws after each response.
        adapter.notifyDataSetChanged();
    }

    private void timeLoop2() {
        //Rview公告的轮询
        if (mTimer != null) {
            // Cancelling first ensures only one scroll timer posts ticks, even when a new batch
            // arrives before the last one finishes.
            mTimer.cancel();
        }
        mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's background thread, so it only posts a message.
                // All view work happens in mHandler.
                mHandler.sendEmptyMessage(10086);
            }
        };
        // First tick after 2 s, then one every 2 s until the batch runs out.
        mTimer.schedule(mTimerTask, 2000, 2000);
    }

    private void timeLoop() {
        //向服务器请求公告轮询
        mTimer2 = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on mTimer2's background thread: after DELAY ms first, then every PERIOD ms.
                mPresenter.getHomeBarrage(access_token);
            }
        };
        mTimer2.schedule(mTimerTask, DELAY, PERIOD);
    }

}
