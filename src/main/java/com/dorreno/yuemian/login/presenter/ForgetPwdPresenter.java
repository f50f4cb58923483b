/*
 * Drives the forgot-password screen. It sends a verification code to a phone number, then resets
 * the password using that number, the new password and the code. Each call takes LoginApi from
 * IHttpClient and registers the request with addDisposable and a BaseObserver. It then routes the
 * server's result code to the ForgetPwdActivity held in mView. Code 200 passes the bean on, 4001
 * is only logged, other codes show the server message, and request failures show the error text.
 */
package com.dorreno.yuemian.login.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.bean.UpdatePwdBean;
import com.dorreno.yuemian.login.view.ForgetPwdActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForgetPwdPresenter extends BasePresenter<EmptyModel, ForgetPwdActivity> {

    /**
     * 使用slf4j进行日志管理
     */
    private static final Logger log = LoggerFactory.getLogger(ForgetPwdPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // An EmptyModel is enough, because both requests here go straight to LoginApi with no
        // model in between.
        return new EmptyModel(this);
    }

    /**
     * 发送验证码
     *
     * @param mobile
     */
    public void sendCode(String mobile) {
        // The try/catch covers only building and subscribing the request. If that throws, the
        // stack trace is printed and the screen gets no callback at all.
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).sendCode(mobile), new BaseObserver<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean bean) {
                    int code = bean.getCode();
                    switch (code) {
                        case 200://成功
                            mView.sendCodeResponse(bean);
                            break;
                        // With 4001 no view method runs, so the screen is never told the request
                        // ended.
                        case 4001://缺少参数
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败" + msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过手机号码,重置密码
     *
     * @param mobile
     * @param password
     * @param code
     */
    public void updatePassword(String mobile, String password, String code) {
        // Same flow as sendCode. The phone number, new password and code are sent as given, with
        // no checks here.
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).updatePassword(mobile, password, code), new BaseObserver<UpdatePwdBean>() {
                @Override
                public void onSuccess(UpdatePwdBean bean) {
                    // Inside onSuccess, code is the server's result code, which hides the
                    // verification code parameter of the same name. For example, a reply with code
                    // 500 falls to default and its message goes to reponseError.
                    int code = bean.getCode();
                    switch (code) {
                        case 200://成功
                            mView.updatePasswordResponse(bean);
                            break;
                        case 4001://缺少参数
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败" + msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
