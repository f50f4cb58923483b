/*
 * Runs the home screen: two swipeable pages (recommend and nearby) under a title indicator, a
 * vertical barrage list that scrolls itself one row at a time, and a bind-phone prompt for guest
 * users. onCreateView builds the pager, the barrage adapter and the header buttons, and sends
 * version info through the presenter. getHomeBarrageResponse fills the adapter and starts mTimer,
 * whose ticks reach mHandler as message 10086; each tick scrolls one row and records that row
 * through the presenter, and after the last row the list gives way to a text view. For guests,
 * onResume either shows the prompt or arms mTimer3 to post 10016 later. onDestroy cancels the
 * timers and pending requests and clears queued messages.
 */
package com.dorreno.yuemian.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.HomeBarrageBean;
import com.dorreno.yuemian.bean.HomeBarrageEntity;
import com.dorreno.yuemian.databinding.FragmentHomeNormalBinding;
import com.dorreno.yuemian.home.adapter.normal.HomeBarrageNormalAdapter;
import com.dorreno.yuemian.home.presenter.HomePresenter;
import com.dorreno.yuemian.home.view.normal.SearchActivity;
import com.dorreno.yuemian.home.weidget.BindPhoneTipDialog;
import com.dorreno.yuemian.home.weidget.ViewPager2Helper;
import com.dorreno.yuemian.profile.view.normal.BindPhoneNormalActivity;
import com.dorreno.yuemian.profile.view.normal.TaskCenterNormalActivity;
import com.dorreno.yuemian.utils.DeviceUtil;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mPresenter, inherited from BaseFragment, is the HomePresenter that getmPresenterInstance builds;
 * this fragment calls it for version reporting, barrage recording and request cancelling.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements View.OnClickListener {
    private FragmentHomeNormalBinding binding;
    private HomeBarrageNormalAdapter adapter;
    private static final int DELAY = 100;
    /**
     * Static, so a value set here is shared by every instance in the process;
     * getHomeBarrageResponse raises it to 120000 ms when the response has no data.
     */
    private static int PERIOD = 30000; //间隔
    /**
     * mTimer drives the barrage steps and mTimer3 the bind-phone prompt. Each Timer runs its tasks
     * on its own background thread, so the tasks only post messages and the view work happens in
     * mHandler.
     */
    private Timer mTimer, mTimer2, mTimer3;
    /**
     * Index of the barrage row scrolled into view; message 10086 advances it by one per tick.
     */
    private int pos = 0;
    private String access_token;
    private ArrayList<Fragment> fragments;
    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment. Codes:
     * 10086 one scroll step, 10010 end of the run (hide list, stop timer), 10015 no data (hide
     * list only), 10016 show the bind-phone prompt.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what
            ) {
                case 10086:
                    // With a single row there is nothing to scroll, so the list is swapped for the
                    // text view 3 seconds later.
                    if (adapter.getData().size() == 1) {
                        sendEmptyMessageDelayed(10010, 3000);
                        return;
                    }
                    // On the first step the height of the first laid-out row is measured and
                    // reused as the scroll distance for every later step, so rows are taken to
                    // share one height. If no row is laid out yet the tick is dropped and pos
                    // stays 0, so the next tick measures again.
                    if (pos == 0) {
                        View firstView = binding.homeBarrageRv.getChildAt(0);
                        if (firstView == null) {
                            return;
                        }
                        int height = firstView.getHeight();
                        itemHeight = height;
                    }
                    pos++;
                    // Example with 3 rows: ticks move pos to 1 and 2, each scrolling one row and
                    // recording that row's message id. The third tick makes pos 3, which is past
                    // the last index 2, so the timer stops and 10010 follows in 3 seconds. Row 0
                    // is never recorded by this path.
                    if (pos <= adapter.getData().size() - 1) {
                        binding.homeBarrageRv.smoothScrollBy(0, itemHeight);
                        mPresenter.recordBarrage(access_token, adapter.getData().get(pos).getDataDTO().getBarrageMessageId());
                    } else {
                        log.error("----------已经结束了--------------");
                        mTimer.cancel();//消息轮播完毕，停止计时
                        sendEmptyMessageDelayed(10010, 3000);
                    }
                    break;
                case 10010:
                    // Checked before touching binding, which belongs to the view of an attached
                    // fragment.
                    if (isDetached()) //已脱离
                    {
                        return;
                    }
                    binding.homeBarrageRv.setVisibility(View.GONE);
                    binding.tvBarrage.setVisibility(View.VISIBLE);
                    // Also reached from the single-row branch, where the timer is still running;
                    // calling cancel on a Timer that is already cancelled has no effect.
                    mTimer.cancel();//消息轮播完毕，停止计时
                    break;
                case 10015:
                    binding.homeBarrageRv.setVisibility(View.GONE);
                    binding.tvBarrage.setVisibility(View.VISIBLE);
                    break;
                case 10016:
                    showBindPhoneTip();
                    break;
            }
        }
    };
    private static final Logger log = LoggerFactory.getLogger(HomeFragment.class);
    /**
     * Pixel height of one barrage row, measured on the first step at pos 0.
     */
    private int itemHeight;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentHomeNormalBinding.inflate(inflater, container, false);
        // Read once here and reused for every later presenter call, so it must be set before
        // updateVersionInfo runs below.
        access_token = SharedUtil.getAccessToken();
        binding.tvOnekeyHi.setOnClickListener(this);
        setTabLayoutViewPager();
        initAdapter();

        updateVersionInfo();
        // Gender is stored as a string and parsed; a non-numeric value makes parseInt throw
        // NumberFormatException. Only the value 1 shows the animated task-center icon and makes it
        // clickable; any other value hides it.
        if (Integer.parseInt(SharedUtil.getGender()) == 1) {
            Glide.with(getActivity()).asGif().load(R.mipmap.ic_task_center_logo).into(binding.imgTaskCenter);//任务中心
            binding.imgTaskCenter.setOnClickListener(this);
        } else {
            binding.imgTaskCenter.setVisibility(View.GONE);
        }
        binding.imgSearch.setOnClickListener(this);
        return binding.getRoot();
    }

    private static void saveOaid(String oaid) {
        log.info("Umeng oaid = {}", oaid);
        SharedUtil.setOaid(oaid);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("whTest", "Home Fragment onResume");
        if (SharedUtil.isGust()) {
            // When the prompt is not due now, any pending countdown is dropped so at most one
            // runs. The delay is 300000 ms minus the stored value, e.g. 120000 gives
            // afterTime(180000), three minutes. A stored value of 0 or less starts nothing, and a
            // result of 0 or less is ignored by afterTime.
            if (HelperUtils.canShowBindPhoneTip()) {
                showBindPhoneTip();
            } else {
                if (mTimer3 != null) {
                    mTimer3.cancel();
                    mTimer3 = null;
                }
                long bindphoneTime = HelperUtils.getTimeShowBindPhoneTip();
                Log.i("whTest", "onResume：开始任务" + bindphoneTime);
                if (bindphoneTime > 0) {
                    afterTime(300000 - bindphoneTime);
                }
            }
        } else {
            // A user who is not a guest gets no pending prompt.
            if (mTimer3 != null) {
                mTimer3.cancel();
            }
        }
        isLoad = true;
    }


    /**
     * Sends the installed version code, version name and channel name with the access token in one
     * presenter call.
     */
    private void updateVersionInfo() {
        long versionCode = DeviceUtil.getVersionCode(getActivity());
        String versionName = DeviceUtil.getVersionName(getActivity());
        String channelName = HelperUtils.getChannelName(getActivity());
        mPresenter.updateVersionInfo(access_token, versionCode, versionName, channelName);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.homeBarrageRv.setLayoutManager(layoutManager);
        adapter = new HomeBarrageNormalAdapter(requireActivity());
        binding.homeBarrageRv.setAdapter(adapter);
        // Returning true consumes the touch events handled by this listener, so the user cannot
        // drag the list; it moves only through smoothScrollBy, which keeps the view in step with
        // pos.
        binding.homeBarrageRv.setOnTouchListener((v, event) -> true);
        // Barrage types 1 and 2 both open the sender's personal page, passing the user id as a
        // string and type "Other"; taps on any other type do nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (this.adapter.getData().get(position).getDataDTO().getBarrageType() == 1) {
                Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                //传递数据
                intent.putExtra("userId", "" + this.adapter.getData().get(position).getDataDTO().getUserId());
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
            if (this.adapter.getData().get(position).getDataDTO().getBarrageType() == 2)
            {
                Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                //传递数据
                intent.putExtra("userId", "" + this.adapter.getData().get(position).getDataDTO().getUserId());
                intent.putExtra("type", "Other");
                startActivity(intent);
            }

        });
    }

    /**
     * createFragment returns the instance already held in fragments, so the objects that onClick
     * and onreLoadRecommend cast and call are the ones handed to the pager.
     */
    public class DemoCollectionAdapter extends FragmentStateAdapter {

        public DemoCollectionAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        /**
         * Built from a Fragment, the adapter uses this fragment's child fragment manager and
         * lifecycle for its pages.
         */
        private DemoCollectionAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /**
     * //设置指示器+ViewPager2+fragment  左右切换
     */
    private void setTabLayoutViewPager() {
        // Page order is fixed here: index 0 is the recommend page and index 1 the nearby page.
        // titleList, the casts in onClick and onreLoadRecommend all rely on this order.
        fragments = new ArrayList<>();
        fragments.add(new HomeRecommendFragment());
        fragments.add(new HomeNearbyFragment());
        // Set the adapter
        binding.homeVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        DemoCollectionAdapter pageAdapter = new DemoCollectionAdapter(this);
        binding.homeVp2.setAdapter(pageAdapter);
        binding.homeVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//positionOffset：变化百分比
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {//返回选中位置，滑动完毕后选中的位置信息。
                super.onPageSelected(position);
                log.error("devx    " + position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {//滑动状态，0,1,2：停止，拖动中，自动滑动中
                super.onPageScrollStateChanged(state);
            }
        });
        // A limit of 2 covers both pages, so neither page is released while the user switches
        // between them.
        binding.homeVp2.setOffscreenPageLimit(2);//页数
        final ArrayList<String> titleList = new ArrayList<>();
        titleList.add("推荐");
        titleList.add("附近");
        CommonNavigator commonNavigator1 = new CommonNavigator(getContext());
        commonNavigator1.setAdjustMode(false);
        commonNavigator1.setRightPadding(DensityUtils.dip2px(getContext(), 46));
        commonNavigator1.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.color_ff8484a8));
                titleView.setSelectedColor(getResources().getColor(R.color.color_ff1e1a33));
                titleView.setText(titleList.get(index));
                titleView.setTextSize(21);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page at the same index, which matches the
                        // fragments list order.
                        binding.homeVp2.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(DensityUtils.dip2px(context, 12));
                linePagerIndicator.setLineHeight(DensityUtils.dip2px(context, 4));
                linePagerIndicator.setColors(getResources().getColor(R.color.color_ff1e1a33));
                linePagerIndicator.setRoundRadius(DensityUtils.dip2px(context, 2));
                // In MODE_EXACTLY the indicator line keeps the fixed 12dp width set above instead
                // of following the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator1);
        ViewPager2Helper.bind(binding.magicIndicator, binding.homeVp2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimer2 != null) {
            mTimer2.cancel();
        }
        if (mTimer3 != null) {
            mTimer3.cancel();
        }
        mPresenter.cancelAllRequest();
        //清除消息队列
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public HomePresenter getmPresenterInstance() {
        return new HomePresenter();
    }

    /**
     * Shows the error text as a short toast; requireActivity throws IllegalStateException if the
     * fragment is no longer attached.
     */
    public void reponseError(String error_text) {
        myToast(error_text);
    }

    private void myToast(String str) {
        ToastUtil.showShort(requireActivity(), str);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_task_center://任务中心
                intent = new Intent(getActivity(), TaskCenterNormalActivity.class);
                startActivity(intent);
                break;
            case R.id.img_search://搜索
                intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_onekey_hi://一键打招呼
                // The current pager index picks the page and its cast, matching the order set in
                // setTabLayoutViewPager.
                switch (binding.homeVp2.getCurrentItem()) {
                    case 0:
                        ((HomeRecommendFragment) fragments.get(binding.homeVp2.getCurrentItem())).onkeyHi();
                        break;
                    case 1:
                        ((HomeNearbyFragment) fragments.get(binding.homeVp2.getCurrentItem())).onkeyHi();
                        break;
                }
                break;
        }
    }

    /**
     * Clears the list, then maps each barrage type to an adapter item type: 1 becomes 2, 2 becomes
     * 1, 3 becomes 0, and any other type is dropped. A response with data starts the 2-second
     * scroll timer; a null data list instead shows the text view through message 10015.
     */
    public void getHomeBarrageResponse(HomeBarrageBean homeBarrageBean) {
        if (homeBarrageBean.getData() != null) {
            adapter.setNewInstance(new ArrayList<>());
            for (int i = 0; i < homeBarrageBean.getData().size(); i++) {
                if (homeBarrageBean.getData().get(i).getBarrageType() == 1) {
                    adapter.addData(new HomeBarrageEntity(homeBarrageBean.getData().get(i), 2));
                } else if (homeBarrageBean.getData().get(i).getBarrageType() == 2) {
                    adapter.addData(new HomeBarrageEntity(homeBarrageBean.getData().get(i), 1));
                } else if (homeBarrageBean.getData().get(i).getBarrageType() == 3) {
                    adapter.addData(new HomeBarrageEntity(homeBarrageBean.getData().get(i), 0));
                }
            }
            adapter.notifyDataSetChanged();
            timeLoop2();
        } else {
            PERIOD = 120000;//间隔
            mHandler.sendEmptyMessage(10015);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Set in onResume, so onreLoadRecommend refreshes only after the fragment has resumed at least
     * once.
     */
    boolean isLoad = false;

    /**
     * The binding check blocks a refresh before onCreateView has built the view and the page list.
     */
    public void onreLoadRecommend() {
        if (binding != null && isLoad && fragments.size() > 0) {
            ((HomeRecommendFragment) fragments.get(0)).onRefresh();
            ((HomeNearbyFragment) fragments.get(1)).onRefresh();
        }
    }

    private void timeLoop2() {
        mTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(10086);
            }
        };
        // First tick after 2000 ms, then every 2000 ms; the task runs on the timer thread and only
        // posts 10086.
        mTimer.schedule(task, 2000, 2000);
    }

    private void timeLoop() {
        mTimer2 = new Timer();
        TimerTask task2 = new TimerTask() {
            @Override
            public void run() {
                mPresenter.getHomeBarrage(access_token);
            }
        };
        mTimer2.schedule(task2, DELAY, PERIOD); // 延迟100毫秒后按PERIOD间隔拉取
    }

    /**
     * Built on the first prompt and reused, so one listener pair and one dialog serve every later
     * prompt.
     */
    private BindPhoneTipDialog bindPhoneTipDialog;

    public void showBindPhoneTip() {
        // Stores the current time in milliseconds through SharedUtil each time a prompt is
        // requested, whether or not the dialog ends up shown.
        SharedUtil.setBindphoneTipTime(System.currentTimeMillis());
        Log.i("whTest", "showBindPhoneTip");
        if (bindPhoneTipDialog == null) {
            bindPhoneTipDialog = new BindPhoneTipDialog(requireActivity());
            bindPhoneTipDialog.setCanceledOnTouchOutside(false);
            bindPhoneTipDialog.setDialogListener(new BindPhoneTipDialog.OnStateClickListener() {
                @Override
                public void onBindPhoneSure() {//绑定手机
                    bindPhoneTipDialog.dismiss();
                    Intent intent = new Intent(getActivity(), BindPhoneNormalActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onBindPhoneCancel() {
                    // Dismissing restarts a full five-minute countdown, after cancelling any
                    // pending one so only a single timer posts prompts.
                    bindPhoneTipDialog.dismiss();
                    if (mTimer3 != null) {
                        mTimer3.cancel();
                        mTimer3 = null;
                    }
                    afterTime(300000);
                }
            });
            bindPhoneTipDialog.setCancelable(true);
        }
        // Skipped while the dialog is already showing, so the repeating 10016 messages never stack
        // dialogs, and skipped when the fragment has no activity.
        if (!bindPhoneTipDialog.isShowing() && getActivity() != null) {
            bindPhoneTipDialog.show();
        }
    }

    /**
     * Does nothing for 0 or negative delays. Otherwise posts 10016 after time ms and then every 5
     * minutes; e.g. 180000 prompts at 3, 8 and 13 minutes until mTimer3 is cancelled.
     */
    private void afterTime(long time) {
        if (time > 0) {
            Log.i("whTest", "afterTime afterTime：" + time);
            mTimer3 = new Timer();
            TimerTask task3 = new TimerTask() {
                @Override
                public void run() {
                    Log.i("whTest", "执行afterTime TimerTask");
                    mHandler.sendEmptyMessage(10016);
                }
            };
            mTimer3.schedule(task3, time, 5 * 60 * 1000);
        }
    }
}
