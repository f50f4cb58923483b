package com.dorreno.yuemian;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hyphenate.chat.EMClient;
import com.dorreno.yuemian.audit.discover.view.Discover2Fragment;
import com.dorreno.yuemian.audit.home.view.Home2Fragment;
import com.dorreno.yuemian.audit.message.view.Message2Fragment;
import com.dorreno.yuemian.audit.profile.view.Profile2Fragment;
import com.dorreno.yuemian.databinding.MainActivityBinding;
import com.dorreno.yuemian.databinding.MainTabItemBinding;
import com.dorreno.yuemian.databinding.MainTabItemNormalBinding;
import com.dorreno.yuemian.discover.view.DiscoverFragment;
import com.dorreno.yuemian.easeim.DemoHelper;
import com.dorreno.yuemian.easeim.EMMessageHelper;
import com.dorreno.yuemian.event.LoginOutEvent;
import com.dorreno.yuemian.event.UnreadMessageCountEvent;
import com.dorreno.yuemian.home.view.HomeFragment;
import com.dorreno.yuemian.home.weidget.NotifyPowerDialog;
import com.dorreno.yuemian.login.view.JoinYueMianActivity;
import com.dorreno.yuemian.message.view.MessageFragment;
import com.dorreno.yuemian.profile.view.ProfileFragment;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.yc.statusbar.bar.StateAppBar;
import com.yc.statusbar.utils.StatusBarUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NonNull;
import lombok.Setter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity2 extends AppCompatActivity {
    private static final String KEY_PAGE = "page";
    private static final String KEY_NORMAL = "normal";
    private final ArrayList<TabItem> list = new ArrayList<>();
    MainActivityBinding binding;
    private MyAdapter adapter;
    private TabLayoutMediator tabLayoutMediator;
    private int saveIndex;
    boolean normal;
    boolean isReselectTab = false;
    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, boolean normal) {
        start(context, 0, normal);
    }

    public static void start(Context context, int page) {
        start(context, page, false);
    }

    public static void start(Context context, int page, boolean normal) {
        context.startActivity(starter(context, page, normal));
    }

    public static  void startNewTask(Context context, int page, boolean normal){
        Intent starter = starter(context);
        starter.putExtra(KEY_PAGE, page).putExtra(KEY_NORMAL, normal);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    public static Intent starter(Context context) {
        return starter(context, 0);
    }

    public static Intent starter(Context context, int page) {
        return starter(context, page, false);
    }

    public static Intent starter(Context context, int page, boolean normal) {
        return new Intent(context, MainActivity2.class).putExtra(KEY_PAGE, page).putExtra(KEY_NORMAL, normal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StateAppBar.translucentStatusBar(this, true);
        StatusBarUtils.StatusBarLightMode(this);   // 状态栏深色文字
        Intent intent = getIntent();
        normal = intent.getBooleanExtra(KEY_NORMAL, false);
        if (normal){
            binding.linMain.setBackgroundResource(R.color.bgPrimary_normal);
        }
        if (DemoHelper.getInstance().isSDKInit)
            EMMessageHelper.getInstance(this).addMessageListener();
        initFragment();
        if (savedInstanceState != null && savedInstanceState.getBoolean("isHomeActDestroy", false)) {
            saveIndex = savedInstanceState.getInt("SaveIndex", 0);
            binding.viewPager.setCurrentItem(saveIndex);
        } else {
            flip(intent);
        }
        refreshUnreadMessagesCount();
        EventBus.getDefault().register(this);
        if (!HelperUtils.isNotificationEnabled(this)) {
            showRequestNotificationPermissionDialog();
        }
        desensitization();
    }

    private void initFragment() {
        //首页 发现 消息 我的
        boolean normal1 = this.normal;
        list.add(new TabItem(normal1 ? R.drawable.main_tab_home_normal : R.drawable.main_tab_home, "首页", normal1 ? new HomeFragment() : new Home2Fragment()));
        list.add(new TabItem(normal1 ? R.drawable.main_tab_discovery_normal : R.drawable.main_tab_discovery, "发现", normal1 ? new DiscoverFragment() : new Discover2Fragment()));
        list.add(new TabItem(normal1 ? R.drawable.main_tab_messages_normal : R.drawable.main_tab_messages, "消息", normal1 ? new MessageFragment() : new Message2Fragment()));
        list.add(new TabItem(normal1 ? R.drawable.main_tab_profile_normal : R.drawable.main_tab_profile, "我的", normal1 ? new ProfileFragment() : new Profile2Fragment()));
        adapter = new MyAdapter(this, list);
        binding.viewPager.setAdapter(adapter);
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            TabItem tabItem = list.get(position);
            Drawable drawable;
            if (normal1) {
                MainTabItemNormalBinding tabItemBinding = MainTabItemNormalBinding.inflate(getLayoutInflater());
                tabItemBinding.title.setText(tabItem.getTitle());
                drawable = AppCompatResources.getDrawable(this, tabItem.getDrawableId());
                tabItemBinding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                tabItemBinding.redDot.setText(tabItem.getNotification());
                tabItemBinding.redDot.setVisibility(TextUtils.isEmpty(tabItem.getNotification()) ? View.INVISIBLE : View.VISIBLE);
                tab.setTag(tabItem.getTitle());
                tab.setCustomView(tabItemBinding.getRoot());
            } else {
                MainTabItemBinding tabItemBinding = MainTabItemBinding.inflate(getLayoutInflater());
                tabItemBinding.title.setText(tabItem.getTitle());
                drawable = AppCompatResources.getDrawable(this, tabItem.getDrawableId());
                tabItemBinding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                tabItemBinding.redDot.setText(tabItem.getNotification());
                tabItemBinding.redDot.setVisibility(TextUtils.isEmpty(tabItem.getNotification()) ? View.INVISIBLE : View.VISIBLE);
                tab.setTag(tabItem.getTitle());
                tab.setCustomView(tabItemBinding.getRoot());
            }
        });
        tabLayoutMediator.attach();
        // 给首页添加点击刷新操作
        if (SharedUtil.isNormalMode())
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getTag().equals("首页")) {
                    if (list.size() > 0) {
                        if (isReselectTab) {
                            isReselectTab = false;
                            ((HomeFragment) list.get(0).fragment).onreLoadRecommend();
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                isReselectTab = true;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("SaveIndex", saveIndex);
        outState.putBoolean("isHomeActDestroy", true);
        super.onSaveInstanceState(outState);
    }

    private void flip(Intent intent) {
        if (intent == null) return;
        int page = intent.getIntExtra(KEY_PAGE, 0);
        binding.viewPager.setCurrentItem(page);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        flip(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void refreshUnreadMessagesCount() {
        int unreadMessages = EMClient.getInstance().chatManager().getUnreadMessageCount();
        String nont = unreadMessages > 99 ? "99+" : unreadMessages > 0 ? Integer.toString(unreadMessages) : null;
        list.get(2).notification = nont;
        tabLayoutMediator.detach();
        tabLayoutMediator.attach();
    }

    private void showRequestNotificationPermissionDialog() {
        NotifyPowerDialog powerDialog = new NotifyPowerDialog(this);
        powerDialog.setCanceledOnTouchOutside(false);
        powerDialog.setDialogListener(new NotifyPowerDialog.OnClickListener() {
            @Override
            public void onNotifySure() {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onNotifyCancel() {
                powerDialog.dismiss();
            }
        });
        powerDialog.setCancelable(false);
        powerDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadMessageCountEvent(UnreadMessageCountEvent event) {
        refreshUnreadMessagesCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        if(!HelperUtils.isFastClick2()){
            return;
        }
        JoinYueMianActivity.startNewTask(this);
        SharedUtil.clear();
        JPushInterface.deleteAlias(this, (int) (System.currentTimeMillis() / 1000));
    }
    @Data
    @AllArgsConstructor
    private static class TabItem {
        private final int drawableId;
        @NonNull
        private final String title;
        @NonNull
        private final Fragment fragment;
        @Setter
        private String notification;

        public TabItem(int drawableId, @NonNull String title, @NonNull Fragment fragment) {
            this.drawableId = drawableId;
            this.title = title;
            this.fragment = fragment;
        }


    }

    private static class MyAdapter extends FragmentStateAdapter {
        private final ArrayList<TabItem> list;

        public MyAdapter(@androidx.annotation.NonNull FragmentActivity fragmentActivity, ArrayList<TabItem> list) {
            super(fragmentActivity);
            this.list = list;
        }

        @androidx.annotation.NonNull
        @Override
        public Fragment createFragment(int position) {
            return list.get(position).getFragment();
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
    public   void desensitization(){
        //设置viewpager2 的滑动灵敏度
        try {
            Field recyclerView = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerView.setAccessible(true);
            RecyclerView recyclerView1 = (RecyclerView) recyclerView.get(binding.viewPager);

            Field touchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlop.setAccessible(true);
            int mtouchSlop = (int) touchSlop.get(recyclerView1);
            touchSlop.set(recyclerView1, mtouchSlop * 3);//设置敏感度
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
