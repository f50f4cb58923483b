/*
 * Runs the same gold-coin recharge flow as RechargeListActivity, inside a fragment: a three-column
 * commodity grid, preselection of index 2, a WeChat/Alipay choice and order requests through the
 * presenter. It uses requireActivity() wherever a Context is needed and has no back button. The
 * fragment instance outlives its view, so onCreateView resets the list and the selection before it
 * requests the commodities again. The binding is released in onDestroyView and recreated on the
 * next onCreateView. Order responses start the payment through the PayMentUtils singleton, and
 * Alipay outcomes are shown as toasts.
 */
package com.dorreno.yuemian.profile.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.AliResultBean;
import com.dorreno.yuemian.bean.AlipayOrderBean;
import com.dorreno.yuemian.bean.GoldCommoditiesCheckBean;
import com.dorreno.yuemian.bean.GoldMallCommoditiesBean;
import com.dorreno.yuemian.bean.WeChatPayBean;
import com.dorreno.yuemian.databinding.FragmentRechargeListBinding;
import com.dorreno.yuemian.event.WXPayResultEvent;
import com.dorreno.yuemian.profile.adapter.RechargeListAdapter;
import com.dorreno.yuemian.profile.presenter.RechargeList2Presenter;
import com.dorreno.yuemian.utils.PayMentUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RechargeListFragment extends BaseFragment<RechargeList2Presenter> implements View.OnClickListener {
    private FragmentRechargeListBinding binding;

    private RechargeListAdapter adapter;
    /**
     * Kept as a field, so it survives view recreation, and onCreateView clears it before
     * refilling.
     */
    private final List<GoldCommoditiesCheckBean> list = new ArrayList<>();
    private String payType = null;
    private String access_token;
    /**
     * Holds the selected commodity id. It is reset to null for each new view and set again by the
     * response or a tap.
     */
    private String commodityId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Listeners go on the two payment icons and the recharge button, and the fragment
        // implements View.OnClickListener itself.
        binding = FragmentRechargeListBinding.inflate(inflater, container, false);
        binding.ivPayAlipay.setOnClickListener(this);
        binding.ivPayWechat.setOnClickListener(this);
        binding.rlRechargeBtn.setOnClickListener(this);
        // The token is read again each time the view is created.
        access_token = SharedUtil.getAccessToken();
        initAdapter();

        /* 数据回显 */
        String payType = SharedUtil.getPayType();
        // The local payType shadows the field. A stored value other than the two known ones leaves
        // the field null, and nothing stored defaults to Alipay.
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

        // Because the list field survives view recreation, this reset is needed. Without it, a
        // second onCreateView would append a second copy of the commodities and keep an id from
        // the old selection.
        list.clear();
        commodityId = null;
        mPresenter.mallCommodities(access_token, "android");
        return binding.getRoot();
    }


    private void initAdapter() {
        // requireActivity() throws IllegalStateException when the fragment is not attached. It is
        // safe here because it runs from onCreateView.
        GridLayoutManager manager = new GridLayoutManager(requireActivity(), 3);
        binding.rechargeRv.setLayoutManager(manager);
        adapter = new RechargeListAdapter(requireActivity(), R.layout.item_member_buy_gold, list);
        binding.rechargeRv.setAdapter(adapter);
        // Rebuilds every entry so that only the tapped position is checked. For example, tapping
        // index 0 of three items unchecks indices 1 and 2.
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
            // The tapped item's id becomes the order target.
            commodityId = "" + list.get(i).getDataDTO().getId();
            adapter.notifyDataSetChanged();
        });
    }

    public void reponseError(String message) {
        myToast(message);
    }

    private void myToast(String message) {
        // Needs the fragment to be attached, because requireActivity() throws
        // IllegalStateException otherwise.
        ToastUtil.showShort(requireActivity(), message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding, which stays null until the next onCreateView inflates a new one.
        binding = null;
    }

    @Override
    public RechargeList2Presenter getmPresenterInstance() {
        return new RechargeList2Presenter();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_pay_wechat) {
            // Changing the method only updates the icons and the field. It is persisted only when
            // an order is placed.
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
            // Without a selected commodity, the toast is shown and no order request is made.
            if (TextUtils.isEmpty(commodityId)) {
                myToast("请选择充值商品");
                return;
            }
            if (!TextUtils.isEmpty(payType)) {
                if (payType.equals("wechat")) {
                    // Persisting the method here is what the restore block in onCreateView reads
                    // back.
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
     * Appends to the list that onCreateView just cleared, and checks index 2 by default. For
     * example, four commodities leave index 2 checked and its id in commodityId. Two or fewer
     * leave commodityId null, so the button asks for a selection.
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
        // Launches Alipay with the order body, then sets the result callbacks on the shared
        // PayMentUtils instance. Each outcome only shows a toast.
        PayMentUtils.aliPayment(requireActivity(), response.getData().getBody());
        PayMentUtils.getInstance().setPaymentCallBack(new PayMentUtils.PaymentCallBack() {
            @Override
            public void paySuccess(AliResultBean resultBean) {
                myToast(getString(R.string.payment_successful));
            }

            @Override
            public void payCancel(String tradeNo) {
                myToast(getString(R.string.order_cancelled));
            }

            @Override
            public void payFailure(String failReason) {
                myToast(getString(R.string.payment_error) + failReason);
            }

        });

    }


    public void getWechatOrderResponse(WeChatPayBean response) {
        // Stores the origin flag that the WeChat result handler compares against.
        SharedUtil.setWxtype("RechargeList");
        PayMentUtils.getInstance().weChatPayment(requireActivity(), response);
    }

    @Subscribe
    public void Event(WXPayResultEvent mWXPayResultEvent) {
        if (mWXPayResultEvent.getCode() == 0) {
            String wxtype = SharedUtil.getWxtype();
            if (wxtype.equals("RechargeList")) {
            }
        }
    }

}
