/*
 * Drives the gold-coin withdrawal screen in GoldWithdrawalActivity: reading the user's gold
 * balance and receiving account, submitting a withdrawal through the mall, and fetching exchange
 * records. Each of the four methods builds one ProfileApi request from the IHttpClient singleton
 * and registers it with addDisposable. They share the same reply handling: 4001 is only logged,
 * while other non-200 codes and transport errors go to reponseError. The methods share no state,
 * so the activity decides the order in which they are called.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.CashReceiverBean;
import com.dorreno.yuemian.bean.ExchangeGoldOrdersBean;
import com.dorreno.yuemian.bean.GetGoldNumBean;
import com.dorreno.yuemian.bean.MallWithdrawBody;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.GoldWithdrawalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 金币提现的P层逻辑处理
 */
public class GoldWithdrawalPresenter extends BasePresenter<EmptyModel, GoldWithdrawalActivity> {
    private static final Logger log = LoggerFactory.getLogger(GoldWithdrawalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Returns a new EmptyModel bound to this presenter; no method here uses the model.
        return new EmptyModel(this);
    }

    /**
     * 获取金币数量
     */
    public void getLoginUser(String token) {
        // This method calls getGoldNum and delivers a GetGoldNumBean to getLoginUserResponse, so
        // the view's handler of that name receives the gold balance, not a user profile.
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getGoldNum(token), new BaseObserver<GetGoldNumBean>() {
                        @Override
                        public void onSuccess(GetGoldNumBean bean) {
                            log.error("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.getLoginUserResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            log.error("请求失败");
                            mView.reponseError(errorMsg);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取到账账号
     */
    public void withdrawReceiver(String token) {
        try {
            // The receiving account comes back as a CashReceiverBean and is handed to
            // withdrawReceiverResponse unchanged.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).withdrawReceiver(token), new BaseObserver<CashReceiverBean>() {
                        @Override
                        public void onSuccess(CashReceiverBean bean) {
                            log.error("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.withdrawReceiverResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            log.error("请求失败");
                            mView.reponseError(errorMsg);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 商城提现
     */
    public void goldMallWithdraw(String token, MallWithdrawBody body) {
        try {
            // The MallWithdrawBody is sent as given and none of its fields are checked here; a
            // success reply reaches the view only through goldMallWithdrawResponse, and this
            // presenter does not refresh the balance afterwards.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).goldMallWithdraw(token, body), new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.goldMallWithdrawResponse(bean);
                                    break;
                                // As in the other methods, 4001 gets no view callback, so a
                                // withdrawal answered with that code leaves the view without any
                                // result.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            log.error("请求失败");
                            mView.reponseError(errorMsg);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 兑换记录
     */
    public void exchangeGoldOrders(String token, String nowDate) {
        // Exceptions while the request is built or registered are printed in the catch below and
        // produce no view callback.
        try {
            // nowDate is forwarded as a plain string; its format is whatever the caller provides
            // and is not checked here.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).exchangeGoldOrders(token, nowDate), new BaseObserver<ExchangeGoldOrdersBean>() {
                        @Override
                        public void onSuccess(ExchangeGoldOrdersBean bean) {
                            switch (bean.getCode()) {
                                case 200:
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            log.error("请求失败");
                            mView.reponseError(errorMsg);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
