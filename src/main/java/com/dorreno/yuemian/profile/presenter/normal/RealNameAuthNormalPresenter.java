/*
 * Submits real-name verification for RealNameAuthNormalActivity: realNameVerify sends the token
 * and a RealNameVerifyBody to ProfileApi through IHttpClient, and the asynchronous reply is handed
 * to mView through BaseObserver callbacks.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.RealNameVerifyBean;
import com.dorreno.yuemian.bean.RealNameVerifyBody;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.RealNameAuthNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealNameAuthNormalPresenter extends BasePresenter<EmptyModel, RealNameAuthNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(RealNameAuthNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 实名认证
     */
    public void realNameVerify(String token, RealNameVerifyBody realNameBody) {
        try {
            // The body is sent exactly as the caller built it; no field is checked here, and
            // set-up exceptions are only printed in the catch.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).realNameVerify(token, realNameBody),
                    new BaseObserver<RealNameVerifyBean>() {
                        @Override
                        public void onSuccess(RealNameVerifyBean bean) {
                            // Code 200 passes the bean to realNameVerifyResponse; 4001 is only
                            // logged, leaving the view without a callback; any other code, say
                            // 400, shows the bean's message through reponseError.
                            switch (bean.getCode()) {
                                case 200:
                                    mView.realNameVerifyResponse(bean);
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
                            // Failures from the observer use the same reponseError.
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
