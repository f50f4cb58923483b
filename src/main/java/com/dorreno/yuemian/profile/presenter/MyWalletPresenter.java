/*
 * Backs the wallet activity with four independent requests. One loads the logged-in user through
 * LoginApi, and three use ProfileApi to fetch the withdraw receiver, place a withdraw order and
 * exchange money for gold. Every method follows the same path: it builds the call and registers it
 * with a BaseObserver through addDisposable. On success it switches on the bean's code. Code 200
 * reaches the matching MyWalletActivity callback, 4001 is only logged, and any other code, like
 * every onError message, goes to reponseError. None of the methods depends on another having run
 * first.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.CashReceiverBean;
import com.dorreno.yuemian.bean.ExchangeGoldOrdersBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.WithdrawBodyBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.MyWalletActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyWalletPresenter extends BasePresenter<EmptyModel, MyWalletActivity> {
    private static final Logger log = LoggerFactory.getLogger(MyWalletPresenter.class);
    /**
     * A new EmptyModel tied to this presenter is returned on each call.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * This is the same user lookup as in the profile presenter, but the LoginUserInfoBean is
     * delivered to the wallet activity's getLoginUserResponse.
     */
    public void getLoginUser(String token){

        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class)
                    .getLoginUser(token), new BaseObserver<LoginUserInfoBean>() {

                @Override
                public void onSuccess(LoginUserInfoBean bean) {
                    log.error("请求成功");
                    int code = bean.getCode();
                    // For a bean with code 4001, neither getLoginUserResponse nor reponseError
                    // runs, so the activity sees no reaction. A code such as 401 falls to default
                    // and shows the server message.
                    switch (code) {
                        case 200:
                            mView.getLoginUserResponse(bean);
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
                    // A failure reported by BaseObserver arrives as a message string. It is logged
                    // and then shown through the same reponseError used for rejected codes.
                    log.error("请求失败");
                    mView.reponseError(message);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the token is sent, and the receiver details come back in a CashReceiverBean that
     * reaches withdrawReceiverResponse when the code is 200.
     */
    public void withdrawReceiver(String token){

        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .withdrawReceiver(token), new BaseObserver<CashReceiverBean>() {

                @Override
                public void onSuccess(CashReceiverBean bean) {
                    log.error("请求成功");
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            mView.withdrawReceiverResponse(bean);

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
                    log.error("请求失败");
                    mView.reponseError(message);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * withdrawBodyBean is sent beside the token without being read or changed here, so any checks
     * on its fields rest with the caller or the server.
     */
    public void withdrawOrders(String token, WithdrawBodyBean withdrawBodyBean){

        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .withdrawOrders(token,withdrawBodyBean), new BaseObserver<BaseResponseBean>() {

                @Override
                public void onSuccess(BaseResponseBean bean) {
                    log.error("请求成功");
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            mView.withdrawOrdersResponse(bean);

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
                    log.error("请求失败");
                    mView.reponseError(message);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * money is sent exactly as the caller formats it, so a value of "10.00" goes out unchanged. No
     * parsing or range check happens in this method.
     */
    public void exchangeGoldOrders(String token, String money){

        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .exchangeGoldOrders(token, money), new BaseObserver<ExchangeGoldOrdersBean>() {

                @Override
                public void onSuccess(ExchangeGoldOrdersBean bean) {
                    // Unlike the other three handlers, this one writes no log line before
                    // branching on the code.
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            mView.exchangeGoldOrdersResponse(bean);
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
                    log.error("请求失败");
                    mView.reponseError(message);
                }

            });
        } catch (Exception e) {
            // As in the other methods, an exception while setting up the call is printed only, and
            // the activity gets no callback.
            e.printStackTrace();
        }
    }
}
