/*
 * Drives gold recharge for the RechargeListActivity. mallCommodities loads the gold items on
 * offer, and getAlipayOrders or getWechatOrders ask the server for a payment order for a given
 * amount. Every method builds a ProfileApi call, pairs it with a BaseObserver through
 * addDisposable, and on success branches on the bean's code before calling the activity through
 * mView. The order requests also carry the result of SharedUtil.getOaid(), read anew each time.
 * The requests and dispatch are the same as in RechargeList2Presenter, with an activity in place
 * of a fragment.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.AlipayOrderBean;
import com.dorreno.yuemian.bean.GoldMallCommoditiesBean;
import com.dorreno.yuemian.bean.WeChatPayBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.RechargeListActivity;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RechargeListPresenter extends BasePresenter<EmptyModel, RechargeListActivity> {
    private static final Logger log = LoggerFactory.getLogger(RechargeListPresenter.class);

    /**
     * Each call returns a new EmptyModel bound to this presenter.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * goodsType passes unchanged to mallGoldCommodities, and the GoldMallCommoditiesBean reaches
     * mallGoldCommoditiesResponse only on code 200.
     */
    public void mallCommodities(String token, String goodsType) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .mallGoldCommodities(token, goodsType), new BaseObserver<GoldMallCommoditiesBean>() {

                @Override
                public void onSuccess(GoldMallCommoditiesBean bean) {
                    int code = bean.getCode();
                    // Code 4001 is logged and nothing else happens, so the activity gets no
                    // callback. A code such as 500 falls to default and shows bean.getMessage()
                    // through reponseError.
                    switch (code) {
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
     * Requests an Alipay gold order for money, sent as the caller formats it, plus the value
     * SharedUtil.getOaid() gives at this call.
     */
    public void getAlipayOrders(String token, String money) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                            .getAlipayGoldOrders(token, money, SharedUtil.getOaid())
                    , new BaseObserver<AlipayOrderBean>() {

                        @Override
                        public void onSuccess(AlipayOrderBean bean) {
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    // The bean is handed on unchanged, and beyond its code this
                                    // presenter does not inspect it.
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
     * The WeChat counterpart of getAlipayOrders uses the same arguments and code handling, but
     * calls getWechatGoldOrders and returns a WeChatPayBean to getWechatOrderResponse.
     */
    public void getWechatOrders(String token, String money) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                            .getWechatGoldOrders(token, money, SharedUtil.getOaid())
                    , new BaseObserver<WeChatPayBean>() {

                        @Override
                        public void onSuccess(WeChatPayBean bean) {
                            int code = bean.getCode();
                            switch (code) {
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

                        // BaseObserver failures end in the same reponseError as rejected codes.
                        @Override
                        public void onError(String message) {
                            mView.reponseError(message);
                        }

                    });
        } catch (Exception e) {
            // An exception while the call is built or registered is printed only, and the activity
            // receives neither an order nor an error.
            e.printStackTrace();
        }
    }
}
