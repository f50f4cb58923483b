/*
 * Lets the user pick a membership product from a three-column grid and pay for it by WeChat or
 * Alipay. When the view is created it reads the stored access token and asks the presenter for the
 * logged-in user and the product list. The presenter answers through the public response methods,
 * which fill the header and the shared list. Purchase opens a payment dialog, whose choice decides
 * which order request is sent, and the order response starts the payment. A successful Alipay
 * callback, or a WXPayResultEvent with code 0 while the WeChat tag is "MemberRecharge", reloads
 * the user so the membership expiry is refreshed.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.AliResultBean;
import com.dorreno.yuemian.bean.AlipayOrderBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.MallCommoditiesBean;
import com.dorreno.yuemian.bean.MallCommoditiesCheckBean;
import com.dorreno.yuemian.bean.WeChatPayBean;
import com.dorreno.yuemian.databinding.FragmentMemberRechargeBinding;
import com.dorreno.yuemian.event.WXPayResultEvent;
import com.dorreno.yuemian.profile.adapter.MemberRechargeAdapter;
import com.dorreno.yuemian.profile.presenter.MemberRechargePresenter;
import com.dorreno.yuemian.profile.widget.ChoosePaymentDialog;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.PayMentUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberRechargeFragment extends BaseFragment<MemberRechargePresenter> {

    private static final Logger log = LoggerFactory.getLogger(MemberRechargeFragment.class);

    private FragmentMemberRechargeBinding binding;

    /**
     * Product the purchase button will buy. It is set to the first product when the list loads and
     * replaced on each tap, and while it is null purchase shows a toast instead of the dialog.
     */
    private MallCommoditiesBean.DataDTO selectVip;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same instance.
     */
    private final List<MallCommoditiesCheckBean> list = new ArrayList<>();

    private MemberRechargeAdapter adapter;

    private String access_token;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered from attach to detach rather than with the view, so WeChat result events are
        // delivered across view re-creation.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMemberRechargeBinding.inflate(inflater, container, false);

        access_token = SharedUtil.getAccessToken();
        // The two requests are independent, and their responses may come back in either order.
        mPresenter.getLoginUser(access_token);

        mPresenter.mallCommodities(access_token);

        // The adapter must exist before a product response arrives, because
        // mallCommoditiesResponse notifies it.
        initAdapter();

        binding.purchase.setOnClickListener(view -> {
            if (selectVip == null) {
                myToast("请先选中想要的会员商品");
                return;
            }
            ChoosePaymentDialog dialog = new ChoosePaymentDialog(view.getContext(), selectVip.getPrice());
            dialog.setPaymentClickListener((v, paymentType) -> {
                // The id is read when a payment type is picked, so it follows any selection change
                // made before that.
                String id = String.valueOf(selectVip.getId());

                // Type 1 selects WeChat, and every other value falls through to Alipay.
                if (paymentType == 1) {
                    // 微信支付
                    mPresenter.getWechatOrders(access_token, id);
                } else {
                    mPresenter.getAlipayOrders(access_token, id);
                }
            });
            dialog.show();
        });

        return binding.getRoot();
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        binding.memberRv.setLayoutManager(manager);
        adapter = new MemberRechargeAdapter(list);
        binding.memberRv.setAdapter(adapter);

        // Each row gets a new check bean, so only the tapped position is flagged: tapping position
        // 1 of three gives false, true, false. The whole list is refreshed because the old and new
        // checked rows can both change.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            for (int i = 0; i < list.size(); i++) {
                if (position == i)
                    list.set(i, new MallCommoditiesCheckBean(list.get(i).getDataDTO(), true));
                else
                    list.set(i, new MallCommoditiesCheckBean(list.get(i).getDataDTO(), false));
            }
            selectVip = list.get(position).getDataDTO();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public MemberRechargePresenter getmPresenterInstance() {
        return new MemberRechargePresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    public void reponseError(String message) {
        myToast(message);
    }

    private void myToast(String text) {
        ToastUtil.showShort(requireActivity(), text);
    }

    public void getLoginUserResponse(LoginUserInfoBean bean) {
        // With no data the header keeps its current avatar, name and expiry.
        if (bean.getData() == null) return;

        LoginUserInfoBean.DataDTO.UserMessageDTO userMessage = bean.getData().getUserMessage();

        Glide.with(this).load(userMessage.getAvatar())
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(binding.ivMemberHead);

        binding.tvNickname.setText(userMessage.getNickName());

        // A null or empty VIP time leaves the crown and the expiry text as they were and stores
        // nothing.
        if (!TextUtils.isEmpty(userMessage.getVipTime())) {
            SharedUtil.setVipTime(userMessage.getVipTime());

            Date dd = new Date(System.currentTimeMillis());   
            Date time = HelperUtils.ConverToDate(userMessage.getVipTime());
            // An unparseable time changes nothing. Membership counts as active only while now is
            // before the expiry; an expired one hides the crown but leaves the old expiry text.
            if (time != null) {
                if (dd.getTime() < time.getTime()) {
                    binding.ivMemberKing.setVisibility(View.VISIBLE);
                    //格式化显示时间
                    Date date = HelperUtils.timeFormatToDate(userMessage.getVipTime());
                    // Only the date part is shown, for example 2024-05-01 for any time on that
                    // day.
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                    binding.tvMemberExptime.setText("到期时间: " + f.format(date));
                } else {
                    binding.ivMemberKing.setVisibility(View.GONE);
                }
            }
        }
    }

    public void mallCommoditiesResponse(MallCommoditiesBean bean) {
        // Each response replaces what is already listed.
        list.clear();
        // The guard only skips the loop, so an empty response still clears the grid through the
        // notify below.
        if (bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                list.add(new MallCommoditiesCheckBean(bean.getData().get(i), false));
            }
        }
        adapter.notifyDataSetChanged();

        // The first product is chosen so purchase works without a tap, but every row stays
        // unchecked, so the grid shows no selection for it.
        if (!list.isEmpty()) {
            selectVip = list.get(0).getDataDTO();
        }
    }

    public void getAlipayOrderResponse(AlipayOrderBean bean) {
        // The callback is set on the shared PayMentUtils instance after payment starts, and it
        // replaces whatever callback was set before.
        PayMentUtils.aliPayment(requireActivity(), bean.getData().getBody());
        PayMentUtils.getInstance().setPaymentCallBack(new PayMentUtils.PaymentCallBack() {
            @Override
            public void paySuccess(AliResultBean aliResult) {
                log.error("支付成功");
                myToast(getString(R.string.payment_successful));
                // Reloading the user refreshes the crown and expiry date to reflect the new
                // membership.
                mPresenter.getLoginUser(access_token);
            }

            @Override
            public void payCancel(String status) {
                log.error("支付取消");
                myToast(getString(R.string.order_cancelled));
            }

            @Override
            public void payFailure(String status) {
                log.error("支付失败");
                myToast(getString(R.string.payment_error) + status);
            }
        });
    }

    public void getWechatOrderResponse(WeChatPayBean bean) {
        // Event acts on a WeChat result only while this tag is stored.
        SharedUtil.setWxtype("MemberRecharge");
        PayMentUtils.getInstance().weChatPayment(requireActivity(), bean);
    }

    @Subscribe
    public void Event(WXPayResultEvent event) {
        // Code 0 is treated as success, and the tag check keeps results from other WeChat payment
        // flows from triggering a reload.
        if (event.getCode() == 0 && SharedUtil.getWxtype().equals("MemberRecharge")) {
            mPresenter.getLoginUser(access_token);
        }
    }
}
