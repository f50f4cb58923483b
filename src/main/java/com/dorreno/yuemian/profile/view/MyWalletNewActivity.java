/*
 * Shows the user's gold balance above two pages, gold details and withdrawal records, under a
 * MagicIndicator tab strip, with buttons for the voucher center and for withdrawing. Both
 * fragments are created with the activity and served from viewList by a FragmentPagerAdapter. The
 * CommonNavigator builds its tabs from titleList, and ViewPagerHelper keeps the indicator in step
 * with pager scrolling. The balance comes from the getLoginUser request made in onResume and is
 * shown by getLoginUserResponse.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.databinding.ActivityMyWalletNewBinding;
import com.dorreno.yuemian.profile.presenter.normal.MyWalletNewPresenter;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.utils.SharedUtil;

import java.util.ArrayList;
import java.util.Locale;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MyWalletNewActivity extends BaseActivity<MyWalletNewPresenter> {
    private ActivityMyWalletNewBinding binding;
    /**
     * titleList and viewList are parallel: index i gives the title and the fragment of page i.
     * Page counts come from titleList, so both lists must grow together.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> viewList = new ArrayList<>();
    /**
     * Created together with the activity, so the pager adapter always returns these same two
     * instances.
     */
    MyGoldCoinsFragment myGoldCoinsFragment = new MyGoldCoinsFragment();
    MyWithdrawListFragment myWithdrawListFragment = new MyWithdrawListFragment();

    @Override
    protected View getLayoutID() {
        binding = ActivityMyWalletNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.topWalletNew.tvOneTitle.setText(R.string.my_wallet);
        // The back button and both gold buttons send their clicks to this activity's onClick.
        binding.topWalletNew.oneTitleReturn.setOnClickListener(this);

        binding.goldCoinsVoucher.setOnClickListener(this);
        binding.goldCoinsWithdrawal.setOnClickListener(this);

        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is loaded on every resume, so it is current after returning from withdrawal.
        mPresenter.getLoginUser(SharedUtil.getAccessToken());
    }

    private void initAdapter() {
        titleList.add("金币明细");
        titleList.add("提现记录");

        viewList.add(myGoldCoinsFragment);
        viewList.add(myWithdrawListFragment);

        // getItem returns the held fragment for a position, while getCount and getPageTitle read
        // titleList. With the two titles added above, that gives pages 0 and 1.
        binding.myViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return viewList.get(position);
            }

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title fades between the normal and selected colors as the pager moves, and
                // a tap jumps the pager to that title's index.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_ff8484a8));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_1E1A33));
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.myViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(DensityUtils.dip2px(context, 18));
                linePagerIndicator.setLineHeight(DensityUtils.dip2px(context, 5));
                linePagerIndicator.setColors(getResources().getColor(R.color.color_1E1A33));
                linePagerIndicator.setRoundRadius(DensityUtils.dip2px(context, 2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager's scroll and selection events, so the line and title
        // colors follow swipes as well as taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.myViewPager);
    }

    @Override
    public MyWalletNewPresenter getmPresenterInstance() {
        return new MyWalletNewPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gold_coins_voucher:      //金币抵用券
                // Opens the voucher center; view ids not listed in this switch are ignored.
                VoucherCenterNormalActivity.start(this);
                break;

            case R.id.gold_coins_withdrawal:    //我要提现
                startActivity(new Intent(this, GoldWithdrawalActivity.class));
                break;

            case R.id.one_title_return:
                finish();
                break;
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void reponseError(String msg) {

    }

    public void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean) {
        if (loginUserInfoBean == null) return;
        // Gold is a double formatted to two decimals in the device locale, so 12.5 shows as
        // "12.50" or, in comma locales, "12,50".
        double gold = loginUserInfoBean.getData().getUserMessage().getGold(); // 当前金币
        binding.goldCoinsNumber.setText(String.format(Locale.getDefault(), "%.2f", gold));
    }
}
