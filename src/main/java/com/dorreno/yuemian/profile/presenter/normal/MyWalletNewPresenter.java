/*
 * Loads the signed-in user's details for MyWalletNewActivity: getLoginUser sends the token to
 * LoginApi through IHttpClient and passes the reply to mView. The result arrives later through the
 * BaseObserver callbacks, and the presenter holds no state.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.profile.view.MyWalletNewActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyWalletNewPresenter extends BasePresenter<EmptyModel, MyWalletNewActivity> {
    private static final Logger log = LoggerFactory.getLogger(MyWalletNewPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * 获取用户信息
     */
    public void getLoginUser(String token) {
        try {
            // This presenter uses LoginApi, not ProfileApi; exceptions raised while the request is
            // set up are printed in the catch and never reach the view.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(token),
                    new BaseObserver<LoginUserInfoBean>() {
                        @Override
                        public void onSuccess(LoginUserInfoBean bean) {
                            log.error("请求成功");
                            // Code 200 delivers the bean to getLoginUserResponse; 4001 is only
                            // logged; any other code shows the bean's message through
                            // reponseError.
                            switch (bean.getCode()) {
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
                            // Logs, then reports the observer's message through the same
                            // reponseError used for non-200 codes.
                            log.error("请求失败");
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
