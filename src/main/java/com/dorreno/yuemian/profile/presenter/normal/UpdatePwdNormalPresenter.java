/*
 * Serves the change-password screen. sendCode asks the server to send a verification code to a
 * phone number, and updatePassword submits a verification code with a new password for the user
 * behind the token. The presenter does not link the two calls or check their order. Both responses
 * are routed by code: 200 goes to the matching view callback, 4001 is only logged, and anything
 * else goes to reponseError. Transport failures are logged and then also passed to reponseError.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.bean.UpdatePwdBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.UpdatePwdNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdatePwdNormalPresenter extends BasePresenter<EmptyModel, UpdatePwdNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(UpdatePwdNormalPresenter.class);

    /**
     * Creates a new EmptyModel bound to this presenter for each call.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
    * 发送验证码
     *
     */
    public void sendCode(String mobilePhone) {
        try {
            // The code request goes through ProfileApi's loginSendCode with only the phone number.
            // No token is sent, and the number is not checked here.
            addDisposable(
                    IHttpClient.getInstance().getApi(ProfileApi.class).loginSendCode(mobilePhone),
                    new BaseObserver<SendCodeBean>() {
                        @Override
                        public void onSuccess(SendCodeBean sendCodeBean) {
                            switch (sendCodeBean.getCode()) {
                                case 200:
                                    mView.sendCodeResponse(sendCodeBean);
                                    break;

                                // On 4001 the view receives no callback.
                                case 4001:
                                    // 缺少参数

                                    log.error("请求失败 ---权少参数");
                                    break;

                                default:
                                    // 错误信息
                                    mView.reponseError((String) sendCodeBean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            log.error("请求失败"+errorMessage);
                            mView.reponseError(errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends token, verifyCode and password through LoginApi exactly as received. No validation or
     * transformation of the password happens in this method.
     */
    public void updatePassword(String token, String verifyCode, String password) {
        try {
            addDisposable(
                    IHttpClient.getInstance().getApi(LoginApi.class).updatePassword(token, verifyCode, password),
                    new BaseObserver<UpdatePwdBean>() {
                        @Override
                        public void onSuccess(UpdatePwdBean bean) {
                            log.error("{} ----请求成功 " + bean.getCode());

                            // On code 200 the UpdatePwdBean is passed to updatePasswordResponse,
                            // and any code other than 4001 becomes an error message for the view.
                            switch (bean.getCode()) {
                                case 200:
                                    // 请求成功
                                    mView.updatePasswordResponse(bean);
                                    break;

                                // A 4001 code is only logged, so the view receives no callback.
                                case 4001:
                                    // 缺少参数

                                    log.error("请求失败 ---权少参数");
                                    break;

                                default:
                                    // 请求错误
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            log.error("请求失败"+errorMessage);
                            mView.reponseError(errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            // Exceptions here are printed and swallowed; the view is not notified.
            e.printStackTrace();
        }
    }
}
