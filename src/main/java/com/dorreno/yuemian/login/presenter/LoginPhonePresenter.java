/*
 * Implements the phone-number login contract for LoginPhoneFragment. It sends a verification code,
 * logs in with the number and a code or password, and fetches the logged-in user with the invite
 * code included. Each method takes LoginApi from IHttpClient, registers the request with
 * addDisposable and a BaseObserver, and maps the server's result code to a view callback. Login
 * and the user fetch close the view's dialog on every reply except 200 and on request failure,
 * while sendCode never calls dialogCancel. The login request carries the OAID from SharedUtil as
 * its last field.
 */
package com.dorreno.yuemian.login.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.login.contract.NumberLoginContract;
import com.dorreno.yuemian.login.view.LoginPhoneFragment;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginPhonePresenter extends BasePresenter<EmptyModel, LoginPhoneFragment> implements NumberLoginContract.IPresenter {

    private static final Logger log = LoggerFactory.getLogger(LoginPhonePresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    @Override
    public void sendCode(String mobile) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).sendCode(mobile), new BaseObserver<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean bean) {
                    log.error("请求成功");
                    int code = bean.getCode();
                    switch (code){

                        case 200://成功
                            mView.sendCodeResponse(bean);
                            break;
                        case 4001://缺少参数
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError((String) bean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String msg) {
                    // A failed request shows the error and leaves any open dialog as it is.
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void numberLogin(String mobile, String invite_code, String password, String publish_source, String uniqueCode, String system_version, String app_version, String login_channel,Long timestamp, String brand, String model, String systemVersion, String salt) {
        try {
            // The OAID is read fresh from SharedUtil on each login attempt.
            String oaid = SharedUtil.getOaid();
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).numberLogin(mobile, invite_code, password, publish_source, uniqueCode, system_version, app_version, login_channel,timestamp, brand,model,systemVersion,salt,oaid), new BaseObserver<AuthTokenBean>() {
                @Override
                public void onSuccess(AuthTokenBean bean) {
                    log.error("请求成功");
                    int code = bean.getCode();
                    // 403 closes the dialog and calls closeAccountResponse. 4001 logs, closes the
                    // dialog and shows the message. Other codes close the dialog and then show the
                    // message.
                    switch (code){

                        case 200://成功
                            mView.numberLoginResponse(bean);
                            break;
                        case 403:
                            mView.dialogCancel();
                            mView.closeAccountResponse();
                            break;
                        case 4001://缺少参数
                            log.error("请求失败 ---权少参数");
                            mView.dialogCancel();
                            mView.reponseError(bean.getMessage());
                            break;
                        default:
                            mView.dialogCancel();
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.dialogCancel();
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // If building the request throws, the stack trace is printed, no dialogCancel runs,
            // and the screen gets no error.
            e.printStackTrace();
        }

    }

    /**
     * 获取登陆用户信息
     *
     * @param id
     */
    @Override
    public void getLoginUser(String id) {
        try {
            // Asks the server to include inviteCode in the returned user data, as the join screen
            // does.
            String includes = "inviteCode";
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUserIncludes(id,includes), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean bean) {
                    log.error("请求成功");
                    int code = bean.getCode();
                    // Non-200 codes, including 4001, and request failures close the dialog
                    // first.
                    switch (code) {
                        case 200://成功
                            mView.getLoginUserResponse(bean);
                            break;
                        case 4001://缺少参数
                            log.error("请求失败 ---权少参数");
                            mView.dialogCancel();
                            mView.reponseError(bean.getMessage());
                            break;
                        default:
                            mView.dialogCancel();
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    // Unlike numberLogin, a failed request here is also logged with its message,
                    // after the dialog is closed.
                    mView.dialogCancel();
                    log.error("请求失败 " + msg);
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
