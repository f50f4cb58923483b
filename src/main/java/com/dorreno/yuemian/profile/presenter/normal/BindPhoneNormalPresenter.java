/*
 * Drives the phone-binding screen through three server calls that share one reply pattern.
 * sendCode asks ProfileApi to send a verification code for the given id. bindPhone posts a
 * BindPhoneBodyBean to LoginApi, and getLoginUser reloads the user's profile from LoginApi. Each
 * reply is dispatched on its code field: 200 goes to the matching success callback on the view,
 * 4001 is only logged, and other codes or transport errors go to reponseError. The presenter keeps
 * no state between the calls, so the order in which they run is decided by the screen.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BindPhoneBean;
import com.dorreno.yuemian.bean.BindPhoneBodyBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.BindPhoneNormalActivity;
import com.youth.banner.util.LogUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BindPhoneNormalPresenter extends BasePresenter<EmptyModel, BindPhoneNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(BindPhoneNormalPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void sendCode(String id) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).sendCode(id), new BaseObserver<SendCodeBean>() {
                @Override
                public void onSuccess(SendCodeBean sendCodeBean) {
                    switch (sendCodeBean.getCode()){
                        case 200:
                            mView.sendCodeResponse(sendCodeBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            // getMessage is cast to String here so the view receives text; a
                            // message object of another type would make this cast throw
                            // ClassCastException.
                            mView.reponseError((String) sendCodeBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败"+msg);
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            // Exceptions while building the request are printed and swallowed, leaving the view
            // without any callback.
            e.printStackTrace();
        }
    }

    /**
     * The body bean is forwarded together with the id; this method neither reads nor checks its
     * contents.
     */
    public void bindPhone(String id, BindPhoneBodyBean bindPhoneBodyBean) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).bindPhone(id,bindPhoneBodyBean), new BaseObserver<BindPhoneBean>() {
                @Override
                public void onSuccess(BindPhoneBean bindPhoneBean) {
                    log.error("{} ----请求成功 "+bindPhoneBean.getCode());
                    switch (bindPhoneBean.getCode()){
                        case 200:
                            // Only code 200 reaches bindPhoneSuccess; a 4001 reply produces no
                            // view callback, and any other code shows the server message through
                            // reponseError.
                            mView.bindPhoneSuccess(bindPhoneBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bindPhoneBean.getMessage());
                            break;
                    }


                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败"+msg);
                    mView.reponseError(msg);

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void getLoginUser(String id) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(id), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                    // Logging in this method goes through the banner library's LogUtils instead of
                    // the class's slf4j logger.
                    LogUtils.e("请求成功");
                    switch (loginUserInfoBean.getCode()){
                        case 200:
                            mView.getLoginUserResponse(loginUserInfoBean);
                            break;
                        case 4001:
                            LogUtils.e("请求失败 ---权少参数");
                            break;
                        // Code 500 is handled exactly like the default branch: its message goes to
                        // reponseError.
                        case 500:
                            mView.reponseError(loginUserInfoBean.getMessage());
                            break;
                        default:
                            mView.reponseError(loginUserInfoBean.getMessage());
                            break;
                    }


                }

                @Override
                public void onError(String msg) {
                    LogUtils.e("请求失败 "+ msg);
                    mView.reponseError(msg);

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
