/*
 * Handles the one-tap login screen: it exchanges a login token plus device and signing data for an
 * access token, then loads the logged-in user with an access token. getAccessToken and
 * getLoginUser each send one LoginApi request through IHttpClient and report to the
 * JoinYueMian2Activity in mView. Failure paths call dialogCancel before reporting, while a 200
 * status leaves the dialog to the activity's success callback. The class has no logger, so a 4001
 * status is dropped silently.
 */
package com.dorreno.yuemian.audit.login.presenter;

import com.dorreno.yuemian.audit.login.view.JoinYueMian2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.utils.SharedUtil;

public class JoinYueMian2Presenter extends BasePresenter<EmptyModel, JoinYueMian2Activity> {
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }





    /**
     * 极光登录
     */
    public void getAccessToken(String loginToken, String deviceId, String channel,
                               String appVersion,  String osVersion, String model, Long timestamp, String brand, String sign,String nonce,String platform) {
        try {
            // The device OAID is read from SharedUtil at call time and appended as the last API
            // argument, and sign, nonce and timestamp from the caller are forwarded untouched.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).jiGuangLogin(loginToken,
                    deviceId, channel, appVersion, osVersion, model, timestamp, brand, sign,nonce,platform, SharedUtil.getOaid()), new BaseObserver<AuthTokenBean>() {
                @Override
                public void onSuccess(AuthTokenBean bean) {
                    //注意 成功response!!!!
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            mView.jiLoginResponse(bean);
                            break;
                        // 403 closes the dialog and sends the view to its account-closed handling
                        // instead of showing the server message.
                        case 403:
                            mView.dialogCancel();
                            mView.closeAccountResponse();
                            break;
                        // 4001 does nothing at all: no log, no dialogCancel and no callback, so
                        // the dialog stays open.
                        case 4001:
                            break;
                        default:
                            mView.dialogCancel();
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    //注意 失败response!!!!
                    mView.dialogCancel();
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户登录信息
     */
    public void getLoginUser(String accessToken) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(accessToken), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean bean) {
                    //注意 成功response!!!!
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            mView.getLoginUserResponse(bean);
                            break;
                        // Here too 4001 leaves the dialog open and the view uninformed, while
                        // every other non-200 status cancels the dialog and shows the message.
                        case 4001:
                            break;
                        default:
                            mView.dialogCancel();
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    //注意 失败response!!!!
                    mView.dialogCancel();
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
