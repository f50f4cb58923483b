/*
 * Drives three login-related network calls for a LoginActivity: fetching the logged-in user, a
 * token login through jiGuangWxLogin, and a guest login. Each method takes the LoginApi from the
 * IHttpClient singleton, builds a request and hands it to addDisposable with a BaseObserver. The
 * observer then maps the response bean's code onto calls on mView. Code 200 goes to the matching
 * success callback. Other codes, and onError, first dismiss the dialog and then report an error,
 * or report account closure for 403 where that case exists. The presenter holds no state of its
 * own beyond what BasePresenter provides.
 */
package com.dorreno.yuemian.login.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.login.view.LoginActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.utils.SharedUtil;
import com.youth.banner.util.LogUtils;

/**
 * Typed with EmptyModel, so there is no model-layer logic and all the work happens in the
 * observers below.
 */
public class LoginPresenter extends BasePresenter<EmptyModel, LoginActivity> {

    /**
     * Supplies the model BasePresenter works with; each call returns a new EmptyModel bound to
     * this presenter.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Uses the plain getLoginUser endpoint, unlike the other presenters, which call
     * getLoginUserIncludes with an extra "inviteCode" argument; includes is forwarded unchanged.
     */
    public void getLoginUser(String includes) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(includes),
                    new BaseObserver<LoginUserInfoBean>() {
                        @Override
                        public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                            LogUtils.e("请求成功");
                            // Routing is on the body's code, not on the transport result. For
                            // example, a bean with code 500 and message "x" leads to
                            // dialogCancel() and then reponseError("x"). There is no 403 case, so
                            // 403 falls to default with the same effect.
                            switch (loginUserInfoBean.getCode()) {
                                case 200:
                                    // The 200 branch is the only one that does not call
                                    // dialogCancel; only the view's response handler is invoked.
                                    mView.getLoginUserResponse(loginUserInfoBean);
                                    break;
                                // Behaves exactly like default; the separate case does not change
                                // the outcome.
                                case 500:
                                    mView.dialogCancel();
                                    mView.reponseError(loginUserInfoBean.getMessage());
                                    break;
                                // Code 4001 is logged, then the dialog is dismissed and the server
                                // message is passed to reponseError.
                                case 4001:
                                    LogUtils.e("请求失败 ---权少参数");
                                    mView.dialogCancel();
                                    mView.reponseError(loginUserInfoBean.getMessage());
                                    break;
                                default:
                                    mView.dialogCancel();
                                    mView.reponseError(loginUserInfoBean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // Failures that arrive as a message string are treated like an error
                            // code: they are logged, the dialog is dismissed and the message is
                            // reported.
                            LogUtils.e("请求失败 " + message);
                            mView.dialogCancel();
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fourteen values are passed positionally to jiGuangWxLogin, so their order must match that
     * method's parameters, and swapping two String arguments still compiles. cpuCoreNum is a boxed
     * Integer and is passed as it is, null included.
     */
    public void getAccessTokenWx(String phone, String smsToken, String name, String avatar, String sex, String birthday,
                                 String city, String province, String country, String openid,
                                 String deviceId, String channel, Integer cpuCoreNum, String network) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).jiGuangWxLogin(phone, smsToken, name, avatar, sex, birthday,
                            city, province, country, openid, deviceId, channel, cpuCoreNum, network),
                    new BaseObserver<AuthTokenBean>() {
                        @Override
                        public void onSuccess(AuthTokenBean authTokenBean) {
                            LogUtils.e("请求成功");
                            switch (authTokenBean.getCode()) {
                                case 200:
                                    // Success is delivered through jiWxLoginResponse, not through
                                    // numberLoginResponse as in guestLogin.
                                    mView.jiWxLoginResponse(authTokenBean);
                                    break;
                                // 403 never reaches reponseError: the dialog is closed and
                                // closeAccountResponse is called with no message, so the server
                                // text is not shown.
                                case 403:
                                    mView.dialogCancel();
                                    mView.closeAccountResponse();
                                    break;
                                case 4001:
                                    LogUtils.e("请求失败 ---权少参数");
                                    mView.dialogCancel();
                                    mView.reponseError(authTokenBean.getMessage());
                                    break;
                                default:
                                    mView.dialogCancel();
                                    mView.reponseError(authTokenBean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            LogUtils.e("请求失败 " + message);
                            mView.dialogCancel();
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike getAccessTokenWx, the API call gets an extra last argument, SharedUtil.getOaid(),
     * which is read when the request is built rather than supplied by the caller.
     */
    public void guestLogin(String deviceId, String channel, String model, String brand, String system, String version,
                             String screen, String type, String imei, Long timestamp, String sign) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).guestLogin(deviceId, channel, model, brand,
                            system, version, screen, type, imei, timestamp, sign, SharedUtil.getOaid()),
                    new BaseObserver<AuthTokenBean>() {
                        @Override
                        public void onSuccess(AuthTokenBean authTokenBean) {
                            // Uses the same code mapping as getAccessTokenWx, but nothing is
                            // logged and success goes to numberLoginResponse.
                            switch (authTokenBean.getCode()) {
                                case 200:
                                    mView.numberLoginResponse(authTokenBean);
                                    break;
                                case 403:
                                    mView.dialogCancel();
                                    mView.closeAccountResponse();
                                    break;
                                // 4001 is not logged here.
                                case 4001:
                                    mView.dialogCancel();
                                    mView.reponseError(authTokenBean.getMessage());
                                    break;
                                default:
                                    mView.dialogCancel();
                                    mView.reponseError(authTokenBean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // Unlike the other onError handlers in this class, this one does not
                            // log the failure before dismissing the dialog.
                            mView.dialogCancel();
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
