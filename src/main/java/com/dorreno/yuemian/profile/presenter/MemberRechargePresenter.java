/*
 * Drives MemberRechargeFragment through a purchase flow: it loads the logged-in user through
 * LoginApi, lists mall commodities, and creates Alipay or WeChat orders through ProfileApi. Each
 * of the four methods passes a request and a BaseObserver to addDisposable. Replies with code 200
 * go to a view callback specific to that request, 4001 is only logged, and other codes or onError
 * failures go to reponseError. Both order requests also send the value from SharedUtil.getOaid
 * alongside the token and commodity id. The presenter keeps no order or commodity state; the
 * fragment chooses what to request and in what order.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.AlipayOrderBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.MallCommoditiesBean;
import com.dorreno.yuemian.bean.WeChatPayBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.MemberRechargeFragment;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberRechargePresenter extends BasePresenter<EmptyModel, MemberRechargeFragment> {

    /**
     * Used for the 4001 branch of every observer, and also in onError of getLoginUser.
     */
    private static final Logger log = LoggerFactory.getLogger(MemberRechargePresenter.class);


    /**
     * The model slot is filled by an EmptyModel bound to this presenter; no model data is kept.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * This is the one request here that goes through LoginApi instead of ProfileApi; success
     * delivers the LoginUserInfoBean to getLoginUserResponse.
     */
    public void getLoginUser(String token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(token),
                    new BaseObserver<LoginUserInfoBean>() {
                        @Override
                        public void onSuccess(LoginUserInfoBean GetUserInfo) {
                            // Codes are compared as ints, so only an exact 200 is success; codes
                            // other than 200 and 4001 surface the bean's message.
                            switch (GetUserInfo.getCode()) {
                                case 200:
                                    mView.getLoginUserResponse(GetUserInfo);

                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(GetUserInfo.getMessage());

                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // Only this onError logs before forwarding the message; the other
                            // three forward it without logging.
                            log.error("请求失败");
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the commodity list for the token; the presenter passes the MallCommoditiesBean on
     * without reading anything but its code.
     */
    public void mallCommodities(String token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).mallCommodities(token),
                    new BaseObserver<MallCommoditiesBean>() {
                        @Override
                        public void onSuccess(MallCommoditiesBean mallCommoditiesBean) {
                            switch (mallCommoditiesBean.getCode()) {
                                case 200:
                                    //会员商城列表响应
                                    mView.mallCommoditiesResponse(mallCommoditiesBean);

                                    break;
                                // For 4001 the fragment gets no callback, so it shows neither the
                                // list nor an error.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(mallCommoditiesBean.getMessage());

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
     * commodityId is sent through as a String without checks; an empty or unknown id is left for
     * the server to reject, which then arrives as a non-200 code or through onError.
     */
    public void getAlipayOrders(String token, String commodityId) {
        try {
            // SharedUtil.getOaid is read each time an order is requested, so a value set later is
            // picked up on the next order.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getAlipayOrders(token, commodityId, SharedUtil.getOaid()),
                    new BaseObserver<AlipayOrderBean>() {
                        @Override
                        public void onSuccess(AlipayOrderBean alipayOrderBean) {
                            switch (alipayOrderBean.getCode()) {
                                case 200:
                                    // The whole order bean is given to the fragment; the presenter
                                    // itself takes no payment step after the order is created.
                                    mView.getAlipayOrderResponse(alipayOrderBean);

                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(alipayOrderBean.getMessage());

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
     * Same flow as getAlipayOrders with the same three arguments, but calls getWechatOrders and
     * returns a WeChatPayBean.
     */
    public void getWechatOrders(String token, String commodityId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getWechatOrders(token, commodityId, SharedUtil.getOaid()),
                    new BaseObserver<WeChatPayBean>() {
                        @Override
                        public void onSuccess(WeChatPayBean weChatPayBean) {
                            switch (weChatPayBean.getCode()) {
                                case 200:
                                    // On 200 the WeChatPayBean goes to getWechatOrderResponse; the
                                    // two order methods report through different callbacks, so the
                                    // fragment can tell which payment route answered.
                                    mView.getWechatOrderResponse(weChatPayBean);

                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(weChatPayBean.getMessage());

                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while the request is built are caught; they are printed, and
            // no callback reaches the fragment.
            e.printStackTrace();
        }
    }


}
