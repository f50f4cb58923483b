/*
 * Runs SMS-code login: it sends a verification code to a phone, logs in with that phone and code
 * plus device and signing data, and fetches the logged-in user. Each method builds one LoginApi
 * request from IHttpClient, registers it through addDisposable, and routes the reply to the
 * NumberLogin2Activity in mView by body status: 200 goes to the success callback, 4001 only to the
 * log, and other statuses to reponseError. numberLogin and getLoginUser also dismiss the view's
 * dialog on their error paths, and numberLogin treats 403 as a closed account. sendCode never
 * touches the dialog.
 */
package com.dorreno.yuemian.audit.login.presenter;

import com.dorreno.yuemian.audit.login.view.NumberLogin2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NumberLogin2Presenter extends BasePresenter<EmptyModel, NumberLogin2Activity> {
    private static final Logger log = LoggerFactory.getLogger(NumberLogin2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }



    /**
     * 发送验证码
     *
     */
    public void sendCode(String phone){
        try {
            // Neither failure branch of sendCode calls dialogCancel, unlike the two calls below.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).sendCode(phone),
                    new BaseObserver<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean bean) {
                    //注意 成功response!!!!
                    log.error("请求成功");
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            mView.sendCodeResponse(bean);

                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");

                            break;
                        default:
                            mView.reponseError((String) bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证码登录
     *
     */
    public void numberLogin(String phone, String code, String deviceId, String channel, String appVersion, String osVersion, String model, String brand, Long timestamp, String sign, String nonce,String platform,String extra) {
        try {
            // Arguments go to the API in the declared order, with brand before timestamp, followed
            // by extra and then the OAID read from SharedUtil at call time.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).numberLogin(phone,
                    code, deviceId, channel, appVersion, osVersion, model, brand, timestamp, sign,nonce,platform,extra, SharedUtil.getOaid()),
                    new BaseObserver<AuthTokenBean>() {
                @Override
                public void onSuccess(AuthTokenBean bean) {
                    //注意 成功response!!!!
                    log.error("请求成功");
                    // resCode holds the response status, and its name keeps it apart from the
                    // parameter code, which here still means the verification code.
                    int resCode = bean.getCode();
                    switch (resCode) {
                        case 200:
                            mView.numberLoginResponse(bean);

                            break;
                        // 403 closes the dialog and hands off to closeAccountResponse, and the
                        // server message is not shown.
                        case 403:
                            mView.dialogCancel();
                            mView.closeAccountResponse();
                            break;
                        // 4001 leaves the dialog open, since only the 403 and default branches
                        // call dialogCancel.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.dialogCancel();
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mView.dialogCancel();
                    //注意 失败response!!!!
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
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(accessToken),
                    new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean bean) {
                    //注意 成功response!!!!
                    log.error("请求成功");
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            // On 200 the dialog is not cancelled here, so closing it is left to
                            // getLoginUserResponse.
                            mView.getLoginUserResponse(bean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.dialogCancel();
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // Transport failures dismiss the dialog and log the error text before passing
                    // the same text to the view.
                    mView.dialogCancel();
                    log.error("请求失败 " + errorMsg);
                    //注意 失败response!!!!
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
