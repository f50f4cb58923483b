/*
 * Drives the password-reset screen: it sends an SMS verification code to a phone number, then
 * submits the phone, the code and the new password. Each method builds a LoginApi call from the
 * IHttpClient singleton, registers it with an observer through addDisposable, and sends the reply
 * to the ForgetPwd2Activity held in mView. A body status of 200 goes to the matching success
 * callback, 4001 is only logged, and any other status or transport error goes to reponseError. The
 * class keeps no fields besides its logger, so the activity must supply the received code when it
 * calls updatePassword.
 */
package com.dorreno.yuemian.audit.login.presenter;

import com.dorreno.yuemian.audit.login.view.ForgetPwd2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.bean.UpdatePwdBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForgetPwd2Presenter extends BasePresenter<EmptyModel, ForgetPwd2Activity> {
    private static final Logger log = LoggerFactory.getLogger(ForgetPwd2Presenter.class);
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
            // The request is built and subscribed inside the try, so an exception thrown while
            // getting the client or the API is caught below rather than reaching the caller.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).sendCode(phone), new BaseObserver<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean bean) {
                    //注意 成功response!!!!
                    int code = bean.getCode();
                    // The status is read from the body, so a reply that arrives as a success can
                    // still fail here; for example, a status of 500 falls to default and the
                    // server message is shown.
                    switch (code) {
                        case 200:
                            mView.sendCodeResponse(bean);
                            break;
                        // 4001 is logged only, and the activity gets no callback, so whatever it
                        // shows while waiting stays as it is.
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
                   log.error("请求失败" + errorMsg);
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更改密码
     *
     */
    public void updatePassword(String phone, String code,String newPassword){
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).updatePassword(phone,code,newPassword), new BaseObserver<UpdatePwdBean>() {
                @Override
                public void onSuccess(UpdatePwdBean bean) {
                    //注意 成功response!!!!
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            mView.updatePasswordResponse(bean);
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
                public void onError(String errorMsg) {
                    log.error("请求失败" + errorMsg);
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
