/*
 * Drives UpdatePwdActivity through two steps: sendCode asks ProfileApi's loginSendCode endpoint to
 * send a verification code to a mobile number, and updatePassword submits the token, that code and
 * the new password to LoginApi. Each builds its request through IHttpClient and registers it with
 * addDisposable. BaseObserver callbacks route the reply to the activity by response code. The
 * presenter does not check that sendCode ran before updatePassword.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.bean.UpdatePwdBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.UpdatePwdActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdatePwdPresenter extends BasePresenter<EmptyModel, UpdatePwdActivity> {
    private static final Logger log = LoggerFactory.getLogger(UpdatePwdPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Takes only the mobile number; no token is sent for this request.
     */
    public void sendCode(String mobile) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).loginSendCode(mobile),
                    new BaseObserver<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean sendCodeBean) {
                    int code = sendCodeBean.getCode();
                    // 200 calls sendCodeResponse, and 4001 is logged only. Other codes, e.g. 429,
                    // pass the message on after casting it to String, a cast that throws at run
                    // time if the value is not a String.
                    switch (code) {
                        case 200:
                            mView.sendCodeResponse(sendCodeBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError((String) sendCodeBean.getMessage());
                    }

                }

                @Override
                public void onError(String error) {
                    log.error("请求失败" + error);
                    mView.reponseError(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * code here is the verification code the user entered, sent as a String.
     */
    public void updatePassword(String token, String code, String newPassword) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).updatePassword(token, code, newPassword),
                    new BaseObserver<UpdatePwdBean>() {
                        @Override
                        public void onSuccess(UpdatePwdBean bean) {
                            log.error("{} ----请求成功 " + bean.getCode());
                            // Inside this callback code is the int response code, which shadows
                            // the String parameter of updatePassword.
                            int code = bean.getCode();
                            // Only 200 reaches updatePasswordResponse. 4001 is logged without a
                            // view call, and any other code shows bean.getMessage().
                            switch (code) {
                                case 200:
                                    mView.updatePasswordResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String message) {
                            log.error("请求失败" + message);
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // Exceptions while building the request are printed and dropped, so the activity gets
            // no reply.
            e.printStackTrace();
        }

    }
}
