/*
 * Loads the signed-in user's profile for the authentication-center screen. getLoginUser sends the
 * id to LoginApi through the first HTTP client and sorts the reply by its code field. Code 200
 * passes the whole bean to getLoginUserResponse, and 4001 is only logged. Every other code, or a
 * transport failure, reaches reponseError with a message.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthenticationCenterNormalPresenter extends BasePresenter<EmptyModel, AuthenticationCenterNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(AuthenticationCenterNormalPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void getLoginUser(String id) {
        // Exceptions raised while creating the request are printed and swallowed, and the view is
        // not told.
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(id), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                    log.error("请求成功");
                    switch (loginUserInfoBean.getCode()){
                        case 200:
                            mView.getLoginUserResponse(loginUserInfoBean);
                            break;
                        // With 4001 the view gets no callback at all, so the screen keeps whatever
                        // it showed before.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(loginUserInfoBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败");
                    mView.reponseError(msg);

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
