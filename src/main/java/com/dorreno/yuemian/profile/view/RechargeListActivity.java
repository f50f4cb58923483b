/*
 * Runs the gold-coin recharge screen. Commodities are shown in a three-column grid, and the user
 * picks one item and a payment method (WeChat or Alipay). The screen then asks the presenter for
 * an order and hands the order to PayMentUtils. initData restores the last saved payment method
 * and requests the commodity list. mallGoldCommoditiesResponse fills the shared list and
 * preselects its third entry. Item taps move that single selection. The recharge button checks
 * commodityId and payType before ordering. A WeChat result event closes the screen only when the
 * shared wxtype flag marks this screen as the one that started the payment.
 */
package com.dorreno.yuemian.profile.view;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.AliResultBean;
import com.dorreno.yuemian.bean.AlipayOrderBean;
import com.dorreno.yuemian.bean.GoldCommoditiesCheckBean;
import com.dorreno.yuemian.bean.GoldMallCommoditiesBean;
import com.dorreno.yuemian.bean.WeChatPayBean;
import com.dorreno.yuemian.databinding.ActivityRechargeListBinding;
import com.dorreno.yuemian.event.WXPayResultEvent;
import com.dorreno.yuemian.profile.adapter.RechargeListAdapter;
import com.dorreno.yuemian.profile.presenter.RechargeListPresenter;
import com.dorreno.yuemian.utils.PayMentUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RechargeListActivity extends BaseActivity<RechargeListPresenter> {

    private ActivityRechargeListBinding binding;
    private static final Logger log = LoggerFactory.getLogger(RechargeListActivity.class);

    private RechargeListAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged. Each entry pairs a commodity with its checked flag.
     */
    private final List<GoldCommoditiesCheckBean> list = new ArrayList<>();
    /**
     * Holds "wechat", "alipay" or null. Null makes the recharge button ask for a payment method
     * instead of ordering.
     */
    private String payType = null;
    private String access_token;
    /**
     * Id of the checked commodity, as a String. It stays null until the commodity response
     * preselects an item or the user taps one, and the recharge button will not order while it is
     * empty.
     */
    private String commodityId;

    @Override
    protected View getLayoutID() {
        // Only the back arrow, the two payment icons and the recharge button get listeners, and
        // the activity itself handles their clicks in onClick.
        binding = ActivityRechargeListBinding.inflate(getLayoutInflater());
        binding.rechargeTop.oneTitleReturn.setOnClickListener(this);
        binding.ivPayAlipay.setOnClickListener(this);
        binding.ivPayWechat.setOnClickListener(this);
        binding.rlRechargeBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.rechargeTop.tvOneTitle.setText("充值金币");
        access_token = SharedUtil.getAccessToken();

        // The adapter must exist before the commodity request below, because
        // mallGoldCommoditiesResponse calls adapter.notifyDataSetChanged.
        initAdapter();

        /* 数据回显 */
        String payType = SharedUtil.getPayType();
        // The local payType shadows the field. A saved value other than "wechat" or "alipay"
        // leaves both icons as they are and the field null, so the user must tap a method. With
        // nothing saved, Alipay is selected by default.
        if (!TextUtils.isEmpty(payType)) {
            if (payType.equals("wechat")) {
                binding.ivPayWechat.setSelected(true);
                binding.ivPayAlipay.setSelected(false);
                this.payType = "wechat";
            } else if (payType.equals("alipay")) {
                binding.ivPayWechat.setSelected(false);
                binding.ivPayAlipay.setSelected(true);
                this.payType = "alipay";
            }
        } else {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            this.payType = "alipay";
        }

        mPresenter.mallCommodities(access_token, "android");
    }

  private void initAdapter() {
    GridLayoutManager manager = new GridLayoutManager(mContext, 3);
    binding.rechargeRv.setLayoutManager(manager);
    adapter = new RechargeListAdapter(mContext, R.layout.item_member_buy_gold, list);
    binding.rechargeRv.setAdapter(adapter);
    // Keeps a single selection by replacing every entry with a new check bean that is checked only
    // at the tapped position. For example, tapping position 1 of four items leaves only index 1
    // checked and sets commodityId to that item's id, and then the whole grid is redrawn.
    adapter.setOnItemClickListener((adapter, view, i) -> {
      for (int i1 = 0; i1 < list.size(); i1++) {
        if (i1 == i) {
          list.set(
              i1,
              new GoldCommoditiesCheckBean(list.get(i1).getDataDTO(), true));
        } else {
          list.set(
              i1,
              new GoldCommoditiesCheckBean(list.get(i1).getDataDTO(), false));
        }
      }
      // String concatenation turns the id into the String form that the order requests take.
      commodityId = "" + list.get(i).getDataDTO().getId();
      adapter.notifyDataSetChanged();
    });
  }

    @Override
    public RechargeListPresenter getmPresenterInstance() {
        return new RechargeListPresenter();
    }

    @Override
    public void reponseError(String message) {
        myToast(message);
    }

    private void myToast(String message) {
        ToastUtil.showShort(mContext, message);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.one_title_return) {
            // The back arrow closes the screen without ordering.
            finish();
        } else if (id == R.id.iv_pay_wechat) {
            // Picking a method only updates the icons and the field. It is saved to SharedUtil
            // only when an order is actually requested.
            binding.ivPayWechat.setSelected(true);
            binding.ivPayAlipay.setSelected(false);
            payType = "wechat";

        } else if (id == R.id.rl_pay_wechat) {
            binding.ivPayWechat.setSelected(true);
            binding.ivPayAlipay.setSelected(false);
            payType = "wechat";

        } else if (id == R.id.iv_pay_alipay) {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            payType = "alipay";

        } else if (id == R.id.rl_pay_alipay) {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            payType = "alipay";

        } else if (id == R.id.rl_recharge_btn) {
            // The commodity check comes first, so when nothing is selected the payment-method
            // message is never shown.
            if (TextUtils.isEmpty(commodityId)) {
                myToast("请选择充值商品");
                return;
            }
            if (!TextUtils.isEmpty(payType)) {
                if (payType.equals("wechat")) {
                    // Saving the method here lets the next initData restore the method last used
                    // for an order.
                    SharedUtil.setPayType("wechat");
                    mPresenter.getWechatOrders(access_token, commodityId);
                } else if (payType.equals("alipay")) {
                    SharedUtil.setPayType("alipay");
                    mPresenter.getAlipayOrders(access_token, commodityId);
                }
            } else {
                myToast("请选择支付方式");
            }

        }
    }

  /**
   * Appends without clearing, so it relies on running once per activity. Index 2 is preselected:
   * with five commodities, index 2 is checked and its id becomes commodityId. With two or fewer,
   * nothing is checked and commodityId keeps its old value.
   */
  public void mallGoldCommoditiesResponse(GoldMallCommoditiesBean response) {
    if (response.getData() != null) {
      for (int i = 0; i < response.getData().size(); i++) {
        if (i == 2) {
          list.add(
                  new GoldCommoditiesCheckBean(response.getData().get(i), true));
        } else {
          list.add(
                  new GoldCommoditiesCheckBean(response.getData().get(i), false));
        }
      }
    }
    if (list.size() > 2) {
      commodityId = "" + list.get(2).getDataDTO().getId();
    }
    adapter.notifyDataSetChanged();
  }

    public void getAlipayOrderResponse(AlipayOrderBean response) {
        // Starts the Alipay payment with the order body, then registers result callbacks on the
        // PayMentUtils singleton. Each outcome only shows a toast, and the screen stays open.
        PayMentUtils.aliPayment(this, response.getData().getBody());
        PayMentUtils.getInstance().setPaymentCallBack(new PayMentUtils.PaymentCallBack() {
            @Override
            public void paySuccess(AliResultBean resultBean) {
                myToast(getString(R.string.payment_successful));
            }

            @Override
            public void payCancel(String tradeNo) {
                log.error("支付取消");
                myToast(getString(R.string.order_cancelled));
            }

            @Override
            public void payFailure(String failReason) {
                log.error("支付失败");
                myToast(getString(R.string.payment_error) + failReason);
            }

        });

    }

    public void getWechatOrderResponse(WeChatPayBean response) {
		// Records this screen as the origin of the WeChat payment, and the event handler below
		// checks this flag before closing.
		SharedUtil.setWxtype("RechargeList");
        PayMentUtils.getInstance().weChatPayment(this, response);
    }

    @Subscribe
    public void Event(WXPayResultEvent mWXPayResultEvent) {
        // Only code 0 is acted on. The activity finishes only if the saved flag still reads
        // "RechargeList", so a WeChat result from a payment started elsewhere leaves this screen
        // open.
        if (mWXPayResultEvent.getCode() == 0) {
			String wxtype = SharedUtil.getWxtype();
			if(wxtype.equals("RechargeList")){
				finish();
			}
        }
    }
}
