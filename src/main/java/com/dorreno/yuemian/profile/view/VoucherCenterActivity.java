/*
 * Shows the recharge center as two swipeable tabs, coin recharge and membership, and opens on the
 * tab given by the "page" extra. setTabLayoutViewPager builds the fragments and their titles once
 * and hands the fragments to DemoCollectionAdapter for the ViewPager2. TabLayoutMediator then
 * labels each tab from titles by position. initData must set up the pager before selecting a page,
 * because the adapter is what gives it pages to select. The two start overloads differ only in the
 * page they put in the intent.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.base.EmptyPresenter;
import com.dorreno.yuemian.databinding.ActivityVoucherCenterBinding;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 描述：充值中心
 *
 */
public class VoucherCenterActivity extends
        BaseActivity<EmptyPresenter> {

    private static final Logger log =
            LoggerFactory.getLogger(VoucherCenterActivity.class);

    /**
     * The binding belongs to this instance of the activity and is set when the layout is
     * inflated.
     */
    private ActivityVoucherCenterBinding binding;

    /**
     * The position in this list is the page index, and titles holds the matching labels in the
     * same order, so both lists must grow together.
     */
    private ArrayList<Fragment> fragments;//存储页面对象
    private ArrayList<String> titles;//标题

    @Override
    protected View getLayoutID() {
        binding = ActivityVoucherCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.voucherTop.tvOneTitle.setText("充值中心");
        binding.voucherTop.oneTitleReturn.setOnClickListener(this);
        setTabLayoutViewPager();
        // Defaults to 0 when the extra is absent; for example, start(context, 1) opens the
        // membership tab.
        int page = getIntent().getIntExtra("page",0);
        binding.voucherVp2.setCurrentItem(page);
    }

    private void setTabLayoutViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new RechargeListFragment());
        fragments.add(new MemberRechargeFragment());
        titles = new ArrayList<>();
        titles.add("金币充值");
        titles.add("会员充值");
        binding.voucherVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        DemoCollectionAdapter demoCollectionAdapter = new DemoCollectionAdapter(this);
        binding.voucherVp2.setAdapter(demoCollectionAdapter);

        // attach links tab clicks with swipes and asks for each label by position, so titles needs
        // an entry for every fragment.
        new TabLayoutMediator(binding.voucherTab, binding.voucherVp2, (tab, position) ->
                tab.setText(titles.get(position))).attach();
        binding.voucherVp2.registerOnPageChangeCallback(new
                                                                ViewPager2.OnPageChangeCallback() {
                                                                    @Override
                                                                    public void onPageScrolled(int position,
                                                                                               float positionOffset,
                                                                                               int positionOffsetPixels) {
                                                                        super.onPageScrolled(position,
                                                                                positionOffset,
                                                                                positionOffsetPixels);

                                                                    }

                                                                    @Override
                                                                    public void onPageSelected(int position) {
                                                                        super.onPageSelected(position);
                                                                    }

                                                                    @Override
                                                                    public void onPageScrollStateChanged(int state) {
                                                                        super.onPageScrollStateChanged(state);
                                                                    }
                                                                });
        // With two pages, a limit of 1 keeps the neighbouring page created, so both fragments stay
        // alive while switching.
        binding.voucherVp2.setOffscreenPageLimit(1);
    }

    /**
     * Serves the instances prebuilt in fragments instead of creating new ones; the page count is
     * the size of that list.
     */
    public class DemoCollectionAdapter extends FragmentStateAdapter {
        public DemoCollectionAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    @Override
    public EmptyPresenter getmPresenterInstance() {
        return new EmptyPresenter();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.one_title_return) {
            finish();
        }
    }

    @Override
    public void reponseError(String message) {

    }

    /**
     * The page value becomes the "page" extra read in initData, where 0 is coin recharge and 1 is
     * membership.
     */
    public static void start(Context context,int page) {
        Intent starter = new Intent(context, VoucherCenterActivity.class);
        starter.putExtra("page",page);
        context.startActivity(starter);
    }

    /**
     * Equivalent to start(context, 0).
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, VoucherCenterActivity.class);
        starter.putExtra("page",0);
        context.startActivity(starter);
    }
}
