/*
 * Fetches the logged-in user's info for AuthenticationCenterActivity. getLoginUser sends the token
 * to LoginApi through the IHttpClient singleton and registers the request and its observer with
 * addDisposable. The reply's code picks the outcome: 200 delivers the bean to
 * getLoginUserResponse, 4001 is only logged, and any other code or a transport error is passed to
 * reponseError.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.profile.view.AuthenticationCenterActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 认证中心的P层逻辑处理
 */
public class AuthenticationCenterPresenter extends BasePresenter<EmptyModel, AuthenticationCenterActivity> {
    private static final Logger log = LoggerFactory.getLogger(AuthenticationCenterPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Returns a new EmptyModel tied to this presenter; the request goes straight to the HTTP
        // client and never uses it.
        return new EmptyModel(this);
    }

    /**
     * 获取登录用户信息
     */
    public void getLoginUser(String token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(token), new BaseObserver<LoginUserInfoBean>() {
                        @Override
                        public void onSuccess(LoginUserInfoBean bean) {
                            log.error("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.getLoginUserResponse(bean);
                                    break;
                                // Code 4001 is only logged, so for it the view receives neither a
                                // response callback nor an error callback.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            log.error("请求失败");
                            mView.reponseError(errorMsg);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
