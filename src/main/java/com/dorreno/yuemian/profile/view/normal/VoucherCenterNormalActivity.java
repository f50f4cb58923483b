/*
 * Runs the recharge screen: initData restores the last payment method and asks the presenter for
 * the gold commodities, and mallGoldCommoditiesResponse fills a three-column grid and preselects
 * the third item. Item taps update commodityId, and the icon and row clicks set payType. The
 * recharge button turns these two fields into a WeChat or Alipay order request. The matching
 * response hands the order to PayMentUtils. A WeChat payment is tagged "RechargeList" in
 * SharedUtil so the WXPayResultEvent subscriber can recognise results from this screen.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.AliResultBean;
import com.dorreno.yuemian.bean.AlipayOrderBean;
import com.dorreno.yuemian.bean.GoldCommoditiesCheckBean;
import com.dorreno.yuemian.bean.GoldMallCommoditiesBean;
import com.dorreno.yuemian.bean.WeChatPayBean;
import com.dorreno.yuemian.databinding.ActivityVoucherCenterNormalBinding;
import com.dorreno.yuemian.event.WXPayResultEvent;
import com.dorreno.yuemian.profile.adapter.normal.RechargeListNormalAdapter;
import com.dorreno.yuemian.profile.presenter.normal.RechargeList2NormalPresenter;
import com.dorreno.yuemian.utils.PayMentUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoucherCenterNormalActivity extends BaseActivity<RechargeList2NormalPresenter> {
    private ActivityVoucherCenterNormalBinding binding;
    private static final Logger log = LoggerFactory.getLogger(VoucherCenterNormalActivity.class);
    private RechargeListNormalAdapter adapter;
    /**
     * Shared by reference with the adapter; entries are replaced rather than edited, each wrapping
     * one commodity DTO and its checked flag.
     */
    private final List<GoldCommoditiesCheckBean> list = new ArrayList<>();
    /**
     * Id of the selected commodity as a string; while null or empty the recharge button does
     * nothing.
     */
    private String commodityId;
    /**
     * Either "wechat" or "alipay"; stays null only when the stored pay type is some other
     * non-empty value.
     */
    private String payType = null;
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    /**
     * 进入该页面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VoucherCenterNormalActivity.class);
        context.startActivity(intent);
    }
    private String access_token;

    @Override
    protected View getLayoutID() {
        binding = ActivityVoucherCenterNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.voucherCenterTop.oneTitleReturn.setOnClickListener(this);
        binding.voucherCenterTop.tvOneTitle.setText("充值中心");
        binding.ivPayAlipay.setOnClickListener(this);
        binding.ivPayWechat.setOnClickListener(this);
        binding.rlRechargeBtn.setOnClickListener(this);
        binding.rlPayWechat.setOnClickListener(this);
        binding.rlPayAlipay.setOnClickListener(this);
        // The balance label shows the stored gold value as it was when the screen opened.
        binding.tvRemainingSum1.setText(SharedUtil.getGoldFlag());
        access_token = SharedUtil.getAccessToken();
        initAdapter();
        // Stored "wechat" or "alipay" is restored as is, and an empty value defaults to alipay.
        // Any other value leaves the icons as laid out and payType null, so recharge then shows
        // the choose-method toast.
        String type = SharedUtil.getPayType();
        if(!TextUtils.isEmpty(type)){
            if(type.equals("wechat")){
                binding.ivPayWechat.setSelected(true);
                binding.ivPayAlipay.setSelected(false);
                payType = "wechat";
            }else if(type.equals("alipay")){
                binding.ivPayWechat.setSelected(false);
                binding.ivPayAlipay.setSelected(true);
                payType = "alipay";
            }
        }else{
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            payType = "alipay";
        }
        // "android" is passed with the token as the platform argument of the commodities request.
        mPresenter.mallCommodities(access_token,"android");
    }

    @Override
    public RechargeList2NormalPresenter getmPresenterInstance() {
        return new RechargeList2NormalPresenter();
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.rechargeRv.setLayoutManager(manager);
        adapter = new RechargeListNormalAdapter(this, R.layout.item_member_buy_gold_normal, list);
        binding.rechargeRv.setAdapter(adapter);
        // Rebuilds every entry so only the tapped one is checked; tapping position 0 of four items
        // gives true, false, false, false. The id is then stored as text for the order request.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.set(i, new GoldCommoditiesCheckBean(list.get(i).getDataDTO(), true));
                } else {
                    list.set(i, new GoldCommoditiesCheckBean(list.get(i).getDataDTO(), false));
                }
            }
            commodityId = list.get(position).getDataDTO().getId() + "";
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void reponseError(String responseError) {
        myToast(responseError);
    }

    private void myToast(String str) {
        ToastUtil.showShort(this, str);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View v) {
        // The icon and the surrounding row of each payment method share the same effect, so either
        // tap selects it.
        if (v.getId() == R.id.one_title_return) {
            finish();
        } else if (v.getId() == R.id.iv_pay_wechat) {
            binding.ivPayWechat.setSelected(true);
            binding.ivPayAlipay.setSelected(false);
            payType = "wechat";
        } else if (v.getId() == R.id.rl_pay_wechat) {
            binding.ivPayWechat.setSelected(true);
            binding.ivPayAlipay.setSelected(false);
            payType = "wechat";
        } else if (v.getId() == R.id.iv_pay_alipay) {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            payType = "alipay";
        } else if (v.getId() == R.id.rl_pay_alipay) {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            payType = "alipay";
        } else if (v.getId() == R.id.rl_recharge_btn) {
            // With no commodity selected, the tap is ignored without any message.
            if (TextUtils.isEmpty(commodityId)) {
                return;
            }
            // The chosen method is saved before the request, so the next visit restores it even if
            // payment fails.
            if(!TextUtils.isEmpty(payType)){
                if(payType.equals("wechat")){
                    SharedUtil.setPayType("wechat");
                    mPresenter.getWechatOrders(access_token,commodityId);
                }else if(payType.equals("alipay")){
                    SharedUtil.setPayType("alipay");
                    mPresenter.getAlipayOrders(access_token,commodityId);
                }
            }else {
                myToast("请选择支付方式");
            }
        }
    }
    /**
     * Appends to the list without clearing it, so each response adds its items after any already
     * shown. The item at index 2 is preselected. With fewer than three items nothing is checked
     * and commodityId stays unset until the user taps one.
     */
    public void mallGoldCommoditiesResponse(GoldMallCommoditiesBean goldMallCommoditiesBean) {
        if (goldMallCommoditiesBean.getData() != null) {
            for (int i = 0; i < goldMallCommoditiesBean.getData().size(); i++) {
                if (i == 2) {
                    list.add(new GoldCommoditiesCheckBean(goldMallCommoditiesBean.getData().get(i), true));
                } else {
                    list.add(new GoldCommoditiesCheckBean(goldMallCommoditiesBean.getData().get(i), false));
                }
            }
        }
        if (list.size() > 2) {
            commodityId = list.get(2).getDataDTO().getId() + "";
        }
        adapter.notifyDataSetChanged();
    }
    public void getAlipayOrderResponse(AlipayOrderBean alipayOrderBean) {
        // Starts Alipay with the order body, then installs a callback that reports success,
        // cancellation, or failure with the error text appended.
        PayMentUtils.aliPayment(this, alipayOrderBean.getData().getBody());
        PayMentUtils.getInstance().setPaymentCallBack(new PayMentUtils.PaymentCallBack() {
            @Override
            public void paySuccess(AliResultBean aliResultBean) {
                myToast(getString(R.string.payment_successful));
            }

            @Override
            public void payCancel(String error) {
                myToast(getString(R.string.order_cancelled));
            }

            @Override
            public void payFailure(String error) {
                myToast(getString(R.string.payment_error) + error);
            }
        });
    }

    public void getWechatOrderResponse(WeChatPayBean weChatPayBean) {
        // The "RechargeList" tag lets the WXPayResultEvent handler tell this screen's payment
        // apart from others.
        SharedUtil.setWxtype("RechargeList");
        PayMentUtils.getInstance().weChatPayment(this, weChatPayBean);
    }
    @Subscribe
    public void Event(WXPayResultEvent event) {
        if (event.getCode() == 0) {
            if (SharedUtil.getWxtype().equals("RechargeList")) {
            }
        }
    }
}
