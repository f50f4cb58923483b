/*
 * Sends the token to the ProfileApi withdrawCommodities endpoint and reports the resulting
 * ScoreCashBean to ScoreCashFragment. The request is built through the IHttpClient singleton and
 * handed with a BaseObserver to the inherited addDisposable, and results reach the fragment only
 * through mView.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.ScoreCashBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.ScoreCashFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreCashPresenter extends BasePresenter<EmptyModel, ScoreCashFragment> {

    private static final Logger log = LoggerFactory.getLogger(ScoreCashPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void withdrawCommodities(String token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).withdrawCommodities(token),
                    new BaseObserver<ScoreCashBean>() {
                        @Override
                        public void onSuccess(ScoreCashBean bean) {
                            int code = bean.getCode();
                            // 200 hands the bean to withdrawCommoditiesResponse, and 4001 is only
                            // logged, so the fragment gets no callback. Any other code, such as
                            // 500, passes bean.getMessage() to reponseError.
                            switch (code) {
                                case 200:
                                    mView.withdrawCommoditiesResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // A failure reported by BaseObserver arrives as a plain message and
                            // reaches the same reponseError as a non-200 code.
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while the request is built or handed off land here; they are
            // printed and swallowed, and the fragment is not told.
            e.printStackTrace();
        }

    }
}
