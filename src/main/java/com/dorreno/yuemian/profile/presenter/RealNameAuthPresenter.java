/*
 * Submits real-name verification data for the real-name activity. realNameVerify sends the token
 * and a RealNameVerifyBody to ProfileApi. It reports the RealNameVerifyBean, or an error message,
 * back to RealNameAuthActivity through the BaseObserver registered with addDisposable.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.RealNameVerifyBean;
import com.dorreno.yuemian.bean.RealNameVerifyBody;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.RealNameAuthActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealNameAuthPresenter  extends BasePresenter<EmptyModel, RealNameAuthActivity> {
    private static final Logger log = LoggerFactory.getLogger(RealNameAuthPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * The body object is passed through untouched, so checks on its fields rest with the caller.
     * The reply picks the callback by code: 200 goes to realNameVerifyResponse, 4001 is logged
     * only, and any other code goes to reponseError with the server message.
     */
    public void realNameVerify(String token, RealNameVerifyBody realNameVerifyBody){
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .realNameVerify(token, realNameVerifyBody), new BaseObserver<RealNameVerifyBean>() {

                @Override
                public void onSuccess(RealNameVerifyBean bean) {
                    int code = bean.getCode();
                    switch (code) {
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
                    // Failures reported by BaseObserver reach the same reponseError as rejected
                    // codes, so the activity cannot tell the two apart from this call alone.
                    mView.reponseError(message);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
