/*
 * Shows the user's score above two tabbed pages, score withdrawal and gold-coin exchange, and
 * drives the withdrawal and exchange flows through dialogs. On each resume the presenter fetches
 * the logged-in user and the withdrawal receiver. Their responses arrive in getLoginUserResponse
 * and withdrawReceiverResponse and are cached in mInfoBean and mReceiverBean. withdrawOrders and
 * coinExchangeOrders check the cached score, remember the chosen item id and open a dialog. That
 * dialog's confirm callback sends the order with the remembered id. Order responses reload the
 * user so the displayed score follows the new balance.
 */
package com.dorreno.yuemian.profile.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.CashReceiverBean;
import com.dorreno.yuemian.bean.ExchangeGoldOrdersBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.WithdrawBodyBean;
import com.dorreno.yuemian.databinding.ActivityMyWalletBinding;
import com.dorreno.yuemian.profile.presenter.MyWalletPresenter;
import com.dorreno.yuemian.profile.widget.BindAlipayDialog;
import com.dorreno.yuemian.profile.widget.CoinExchangeDialog;
import com.dorreno.yuemian.profile.widget.PersonAuthDialog;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements PersonAuthDialog.OnClickListener,BindAlipayDialog.OnBindPayClickListener, CoinExchangeDialog.OnCoinExchangeClickListener {
    private static final Logger log = LoggerFactory.getLogger(MyWalletActivity.class);
    private ActivityMyWalletBinding binding;
    /**
     * Assigned this activity in initData, which gives other code a static handle on the current
     * wallet screen.
     */
    public static MyWalletActivity instance = null;
    private String access_token;
    private PersonAuthDialog authDialog;
    private BindAlipayDialog alipayDialog;
    private CoinExchangeDialog exchangeDialog;
    private ArrayList<String> titles; // 设置标签集合
    private ArrayList<Fragment> fragments;

    private LoginUserInfoBean mInfoBean;
    private CashReceiverBean mReceiverBean;

    /**
     * Both ids are stored when an order flow starts and are read later by onCoinExchangeSure and
     * onBindPaySure, so they hold the item chosen before the dialog opened.
     */
    private int mGoldCoinsId;
    private int mCashId;

    /**
     * Kept as a field because the same instance is both page 0 of the pager and the target that
     * withdrawOrdersResponse tells to refresh.
     */
    private ScoreCashFragment scoreCashFragment;

    @Override
    protected View getLayoutID() {
        // The binding is created here and is then used by every later method, including the
        // response callbacks and the handler.
        binding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        instance = this;
        access_token = SharedUtil.getAccessToken();

        // The "type" extra picks the starting tab: "gold" posts message 404 to myHandler, which
        // moves the pager to the exchange page; any other value stays on page 0.
        String mode = getIntent().getStringExtra("type");
        if(mode.equals("gold")){
            myHandler.sendEmptyMessageAtTime(404,1000);
        }

        binding.walletTop.tvOneTitle.setText("我的钱包");
        binding.walletTop.oneTitleReturn.setOnClickListener(this);

        binding.tvWalletList.setOnClickListener(this);

        // Created before setTabLayoutViewPager because that method puts this exact instance at
        // position 0.
        scoreCashFragment = new ScoreCashFragment();
        setTabLayoutViewPager();
    }

    private void setTabLayoutViewPager() {
        fragments = new ArrayList<>();
        fragments.add(scoreCashFragment);
        fragments.add(new ScoreCoinsFragment());
        titles = new ArrayList<>();
        titles.add("积分提现");
        titles.add("兑换金币");
        binding.walletVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The adapter serves fragments by position and the mediator labels tab i with
        // titles.get(i), so fragments and titles must have the same order and length (two each).
        DemoCollectionAdapter adapter = new DemoCollectionAdapter(this);
        binding. walletVp2.setAdapter(adapter);

        // 将 ViewPager2 与 TabLayout 绑定
        new TabLayoutMediator(binding.walletTab, binding.walletVp2, (tab, position) -> tab.setText(titles.get(position))).attach();
        binding.walletVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                log.error("amy    "+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        //当前界面最多旁加载几个界面
        binding. walletVp2.setOffscreenPageLimit(1);

    }
    @Override
    public MyWalletPresenter getmPresenterInstance() {
        return new MyWalletPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both requests run on every resume, so the score and the Alipay receiver details are
        // reloaded after coming back from another activity.
        mPresenter.getLoginUser(access_token);
        mPresenter.withdrawReceiver(access_token);

    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }
    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * Returns silently until the user info has loaded and shows a toast when the score is 0 or
     * less. Otherwise it stores the cash item id for onBindPaySure. In "normalMode" an
     * authenticationType of 0 leads to authDialogShow and any other type to the Alipay dialog;
     * every other audit mode goes straight to the Alipay dialog. code and score are passed through
     * unchanged.
     */
    public void withdrawOrders(int mCashId, int code, int score){
        if (mInfoBean == null) return;
        if (!(mInfoBean.getData().getUserMessage().getScore() > 0)) {
            myToast("您的积分余额不足！");
            return;
        }
        this.mCashId = mCashId;

        if (SharedUtil.getAuditmode().equals("normalMode")) {
            if (mInfoBean.getData().getUserMessage().getAuthenticationType() == 0) {
                authDialogShow();
            } else {
                bindDialogShow(code, score);
            }
        } else{
            bindDialogShow(code, score);
        }
    }

    /**
     * Uses the same loaded-user and positive-score guards as withdrawOrders, then stores the gold
     * item id that onCoinExchangeSure sends.
     */
    public void coinExchangeOrders(int mGoldCoinsId, int code, int score){
        if (mInfoBean == null) return;
        if (!(mInfoBean.getData().getUserMessage().getScore() > 0)) {
            myToast("您的积分余额不足！");
            return;
        }
        this.mGoldCoinsId = mGoldCoinsId;
        exchangeDialogShow(code, score);
    }

    public void authDialogShow(){

    }

    public void authDialogCancel(){

    }

    public void exchangeDialogShow(int code, int score){
        exchangeDialog = new CoinExchangeDialog(mContext, code, score);
        // Neither an outside touch nor back closes the dialog, so it is closed from its listener
        // callbacks through exchangeDialogCancel.
        exchangeDialog.setCanceledOnTouchOutside(false);
        exchangeDialog.setDialogListener(this);
        exchangeDialog.setCancelable(false);
        exchangeDialog.show();
    }

    /**
     * Dismisses the dialog held from the last exchangeDialogShow, so that method must have run
     * first.
     */
    public void exchangeDialogCancel(){
        exchangeDialog.dismiss();
    }

    public void bindDialogShow(int code, int score){

        String name = null;
        String account = null;
        // name and account stay null when the receiver response has not arrived or carries no
        // data, and the dialog then receives nulls.
        if (mReceiverBean != null && mReceiverBean.getData() != null){
            account = mReceiverBean.getData().getAlipayAccount();
            name = mReceiverBean.getData().getAlipayRealName();
        }

        // Also passes the current score from mInfoBean, which withdrawOrders has already checked
        // is loaded.
        alipayDialog = new BindAlipayDialog(mContext, name, account, score, code, mInfoBean.getData().getUserMessage().getScore());
        alipayDialog.setCanceledOnTouchOutside(false);
        alipayDialog.setDialogListener(this);
        alipayDialog.setCancelable(false);
        alipayDialog.show();
    }

    public void bindDialogCancel(){
        alipayDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.tv_wallet_list) {
            startActivity(ScoreDetailActivity.class);
        }
    }

    @Override
    public void destroy() {

    }

    /**
     * Hands back the prebuilt instances from fragments instead of creating new ones, and its item
     * count follows that list's size.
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

    public void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean) {

        // A response without data is ignored, which keeps the previous mInfoBean and score text.
        if (loginUserInfoBean.getData() == null) return;

        mInfoBean = loginUserInfoBean;
        binding.tvWalletScore.setText(loginUserInfoBean.getData().getUserMessage().getScore()+"");
    }

    public void withdrawReceiverResponse(CashReceiverBean bean) {

        mReceiverBean = bean;
    }

    public void withdrawOrdersResponse(BaseResponseBean s) {
        // After the withdrawal is submitted, the user is reloaded so the shown score drops, and
        // the withdrawal page is told to refresh through refreshWithdrawCommodities.
        myToast("您的申请已经提交！请耐心等待。");
        mPresenter.getLoginUser(access_token);
        scoreCashFragment.refreshWithdrawCommodities();
    }

    @Override
    public void onNotifySure() {
        startActivity(AuthenticationCenterActivity.class);
        authDialogCancel();
    }

    @Override
    public void onNotifyCancel() {
        authDialogCancel();
    }

    @Override
    public void onBindPaySure(String account, String name) {
        // The request combines the cash id stored by withdrawOrders with the account and name
        // confirmed in the dialog; the dialog is dismissed right after sending, before any
        // response arrives.
        WithdrawBodyBean bodyBean = new WithdrawBodyBean(mCashId, account, name);
        mPresenter.withdrawOrders(access_token, bodyBean);

        bindDialogCancel();
    }

    @Override
    public void onBindPayCancel() {
        bindDialogCancel();
    }

    @Override
    public void onCoinExchangeSure() {
        // The stored gold item id is sent as a string, for example 3 becomes "3".
        mPresenter.exchangeGoldOrders(access_token, mGoldCoinsId+"");

        exchangeDialogCancel();
    }

    public void exchangeGoldOrdersResponse(ExchangeGoldOrdersBean s) {

        myToast("金币兑换成功");
        // Reloads the user so the displayed score drops, and refetches the receiver info.
        mPresenter.getLoginUser(access_token);
        mPresenter.withdrawReceiver(access_token);
    }

    /**
     * Message 404 selects page 1, the exchange tab.
     */
    private final Handler myHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 404:
                    // The Handler is bound to the looper of the thread that builds the activity,
                    // the main thread, so the pager is changed on the UI thread.
                    binding. walletVp2.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        }
    };
}
