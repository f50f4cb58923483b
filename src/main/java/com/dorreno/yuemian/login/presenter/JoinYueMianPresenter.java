/*
 * Handles the entry screen's sign-in paths: a code-based login sent through jiGuangLogin, a guest
 * login, and a user fetch that asks for the invite code. Both login calls read the OAID from
 * SharedUtil and append it as the last request field. Results reach JoinYueMianActivity through
 * mView. Code 200 passes the bean on, 403 closes the dialog and calls closeAccountResponse, and
 * 4001 is ignored. Other codes and request failures close the dialog and show a message.
 */
package com.dorreno.yuemian.login.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.login.view.JoinYueMianActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.utils.SharedUtil;

public class JoinYueMianPresenter extends BasePresenter<EmptyModel, JoinYueMianActivity> {

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * The code parameter is the login code from the caller. Inside onSuccess it is hidden by the
     * server's result code of the same name.
     */
    public void getAccessToken(String code,String loginMethod,String inviteCode,String publishSource,String uniqueCode,String osVer,Long timeStamp,String appVersion,String channel,String brand,String model) {
        try {
            // The OAID is read again on each call, so whatever value SharedUtil holds at that
            // moment goes with the request.
            String oaid = SharedUtil.getOaid();
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).jiGuangLogin(code,loginMethod,inviteCode,publishSource,uniqueCode,osVer,timeStamp,appVersion,channel,brand,model,oaid), new BaseObserver<AuthTokenBean>() {
                @Override
                public void onSuccess(AuthTokenBean bean) {
                    int code = bean.getCode();
                    switch (code){
                        case 200:
                            mView.jiLoginResponse(bean);
                            break;
                        // With 4001 no view method runs, so dialogCancel is never called and any
                        // dialog the screen opened stays up.
                        case 4001://缺少参数，不做处理
                            break;
                        // A 403 closes the dialog before calling closeAccountResponse, so that
                        // handler starts with no dialog showing.
                        case 403:
                            mView.dialogCancel();
                            mView.closeAccountResponse();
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
            e.printStackTrace();
        }
    }

    /**
     * 获取登陆用户信息
     * @param id
     */
    public void getLoginUser(String id) {
        try {
            // Sent as the includes field so that the server adds the user's inviteCode to the
            // returned data.
            String includes = "inviteCode";
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUserIncludes(id,includes), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean bean) {
                    int code = bean.getCode();
                    switch (code) {
                        case 200://成功
                            mView.getLoginUserResponse(bean);
                            break;
                        // As in getAccessToken, 4001 leaves the screen without a callback and the
                        // dialog open.
                        case 4001://缺少参数，不做处理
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
            e.printStackTrace();
        }
    }

    /**
     * 游客登陆
     *
     * @param inviteCode            受邀码
     * @param publishSource         平台
     * @param uniqueCode            设备Id
     * @param systemVersion         系统版本号
     * @param appVersion            运行App版本号
     * @param loginChannel          App渠道
     * @param brand                 设备品牌
     * @param model                 设备型号
     * @param salt                  签名
     * @param timestamp             时间戳
     * @param deviceId
     */
    public void guestLogin(String inviteCode, String publishSource, String uniqueCode, String systemVersion, String appVersion, String loginChannel, String brand, String model, String salt,Long timestamp,String deviceId) {
        try {
            String oaid = SharedUtil.getOaid();
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).guestLogin(inviteCode, publishSource, uniqueCode, systemVersion, appVersion, loginChannel, brand, model, salt, timestamp,deviceId,oaid), new BaseObserver<AuthTokenBean>() {
                @Override
                public void onSuccess(AuthTokenBean bean) {
                    int code = bean.getCode();
                    switch (code) {
                        case 200://成功
                            // A successful guest login is reported through numberLoginResponse,
                            // not jiLoginResponse.
                            mView.numberLoginResponse(bean);
                            break;
                        case 403:
                            mView.dialogCancel();
                            mView.closeAccountResponse();
                            break;
                        case 4001://缺少参数，不做处理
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
            e.printStackTrace();
        }
    }
}
