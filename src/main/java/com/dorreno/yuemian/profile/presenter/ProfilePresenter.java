/*
 * Loads the logged-in user for the profile fragment. It calls LoginApi.getLoginUser with the token
 * and passes the outcome to ProfileFragment through mView, sorted by the response code.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.profile.view.ProfileFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfilePresenter extends BasePresenter<EmptyModel, ProfileFragment> {
    private static final Logger log = LoggerFactory.getLogger(ProfilePresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel( this);
    }
    /**
     * Code 200 delivers the LoginUserInfoBean to getLoginUserResponse, and 4001 is logged only.
     * Other codes show bean.getMessage() through reponseError, so a response with code 500 reaches
     * the view as its message text.
     */
    public void getLoginUser(String token){

        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class)
                    .getLoginUser(token), new BaseObserver<LoginUserInfoBean>() {

                @Override
                public void onSuccess(LoginUserInfoBean bean) {
                    log.error("请求成功");
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            mView.getLoginUserResponse(bean);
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
                public void onError(String message) {
                    // onError logs before forwarding the message, so each failure leaves a log
                    // line here as well as reaching the fragment.
                    log.error("请求失败");
                    mView.reponseError(message);
                }

            });
        } catch (Exception e) {
            // Exceptions raised while setting up the call are printed only, and the fragment is
            // not notified.
            e.printStackTrace();
        }
    }
}
