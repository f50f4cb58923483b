/*
 * Fetches the logged-in user's info for Profile2Fragment using the access token. A 200 code
 * delivers the bean to the fragment's getLoginUserResponse. Code 4001 is only logged. Any other
 * code, and any transport error reported to onError, reaches the fragment's reponseError with the
 * server or error message.
 */
package com.dorreno.yuemian.audit.profile.persenter;

import com.dorreno.yuemian.audit.profile.view.Profile2Fragment;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Profile2Presenter extends BasePresenter<EmptyModel, Profile2Fragment> {
    private final static Logger log = LoggerFactory.getLogger(Profile2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void getLoginUser(String accessToken){
        try {
            // The request and its observer are registered through addDisposable. Exceptions thrown
            // while building the call are caught below and only printed.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(accessToken), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean protocolBean) {
                    log.error("请求成功");
                    // The business result comes from the body's code field, separate from the
                    // transport outcome, so a successful call can still end in reponseError.
                    switch (protocolBean.getCode()){
                        case 200:
                            mView.getLoginUserResponse(protocolBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            // With code 4001 the view receives neither a response nor an error
                            // callback.
                            break;
                        default:
                            mView.reponseError(protocolBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    log.error("请求失败");
                    mView.reponseError(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
