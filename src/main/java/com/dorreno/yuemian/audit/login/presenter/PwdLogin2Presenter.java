/*
 * Performs phone-and-password login, then loads the logged-in user. pwdLogin sends phone,
 * password, device data, signing fields and the OAID from SharedUtil through LoginApi, and
 * getLoginUser takes an access token. Replies go to the PwdLogin2Activity in mView by body status:
 * 200 goes to the success callback, 403 in pwdLogin to the closed-account handler, and 4001 only
 * to the log. Any other status, and every transport error, reaches reponseError after
 * dialogCancel.
 */
package com.dorreno.yuemian.audit.login.presenter;

import com.dorreno.yuemian.audit.login.view.PwdLogin2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PwdLogin2Presenter extends BasePresenter<EmptyModel, PwdLogin2Activity> {
    private static final Logger log = LoggerFactory.getLogger(PwdLogin2Presenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * 账号密码登录
     */
    public void pwdLogin(String phone, String password, String deviceId, String channel, String appVersion,
                         String osVersion, String model, Long timestamp, String brand, String sign,String nonce,String platform) {
        try {
            // Unlike the SMS-code login, timestamp comes before brand here, the parameters are
            // passed through in this method's order, and the OAID is appended last.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).pwdLogin(phone,
                    password, deviceId, channel, appVersion, osVersion, model, timestamp, brand, sign,nonce,platform, SharedUtil.getOaid()), new BaseObserver<AuthTokenBean>() {
                @Override
                public void onSuccess(AuthTokenBean bean) {
                    //注意 成功response!!!!
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            // A successful password login is reported through numberLoginResponse,
                            // not a password-specific callback.
                            mView.numberLoginResponse(bean);
                            break;
                        case 403:
                            mView.dialogCancel();
                            mView.closeAccountResponse();
                            break;
                        // 4001 is logged, but the dialog stays open and the view is not told.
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
                    // The dialog is closed first, and the log line leaves out errorMsg, which goes
                    // only to the view.
                    mView.dialogCancel();
                    log.error("请求失败");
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
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(accessToken), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean bean) {
                    //注意 成功response!!!!
                    log.error("请求成功");
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            // 200 hands the user bean on without closing the dialog, while other
                            // statuses and errors close it.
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
                    mView.dialogCancel();
                    log.error("请求失败");
                    //注意 失败response!!!!
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
