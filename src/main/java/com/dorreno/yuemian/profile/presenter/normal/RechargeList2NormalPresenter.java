/*
 * Drives the gold recharge screen, VoucherCenterNormalActivity: it loads the gold commodity list
 * and creates Alipay or WeChat pay orders, each through ProfileApi on the shared IHttpClient.
 * Every method takes the caller's token, sends the request via addDisposable, and routes the
 * asynchronous reply by its code to the matching mView callback or to reponseError. The two order
 * calls also send the value from SharedUtil.getOaid(), read at the moment of the call. No state is
 * kept, so a list fetch and an order can run independently.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.AlipayOrderBean;
import com.dorreno.yuemian.bean.GoldMallCommoditiesBean;
import com.dorreno.yuemian.bean.WeChatPayBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RechargeList2NormalPresenter extends BasePresenter<EmptyModel, VoucherCenterNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(RechargeList2NormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 商品列表
     */
    public void mallCommodities(String token, String appType) {
        try {
            // appType is forwarded unchanged to mallGoldCommodities; exceptions during set-up are
            // only printed in the catch.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).mallGoldCommodities(token, appType),
                    new BaseObserver<GoldMallCommoditiesBean>() {
                        @Override
                        public void onSuccess(GoldMallCommoditiesBean bean) {
                            // Code 200 sends the list to mallGoldCommoditiesResponse; 4001 is only
                            // logged and the view gets nothing; any other code, for example 500,
                            // shows the bean's message through reponseError.
                            switch (bean.getCode()){
                                case 200:
                                    mView.mallGoldCommoditiesResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }
                        @Override
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付订单--支付宝充值
     */
    public void getAlipayOrders(String token, String body) {
        try {
            // body is passed through as given, and SharedUtil.getOaid() is fetched again on each
            // call and sent as the third argument.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getAlipayGoldOrders(token, body, SharedUtil.getOaid()),
                    new BaseObserver<AlipayOrderBean>() {
                        @Override
                        public void onSuccess(AlipayOrderBean bean) {
                            // Same routing as the list: 200 reaches getAlipayOrderResponse, 4001
                            // is logged only, other codes reach reponseError.
                            switch (bean.getCode()){
                                case 200:
                                    mView.getAlipayOrderResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }
                        @Override
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 支付订单--微信充值
     */
    public void getWechatOrders(String token, String body) {
        try {
            // Mirrors getAlipayOrders but calls getWechatGoldOrders; a 200 reply goes to
            // getWechatOrderResponse.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getWechatGoldOrders(token, body, SharedUtil.getOaid()),
                    new BaseObserver<WeChatPayBean>() {
                        @Override
                        public void onSuccess(WeChatPayBean bean) {
                            switch (bean.getCode()){
                                case 200:
                                    mView.getWechatOrderResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }
                        @Override
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
