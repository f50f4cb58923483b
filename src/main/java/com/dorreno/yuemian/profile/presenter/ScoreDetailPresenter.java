/*
 * Loads the score order records for a given token and user number and passes them to
 * ScoreDetailActivity. scoreOrders builds the ProfileApi call via IHttpClient and registers it
 * with addDisposable. The BaseObserver then sorts the reply by its code into the activity's
 * success or error method.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.ScoreDetailBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.ScoreDetailActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreDetailPresenter extends BasePresenter<EmptyModel, ScoreDetailActivity> {
    private static final Logger log = LoggerFactory.getLogger(ScoreDetailPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * userNo is an Integer and is passed to the API call as given, without any check here.
     */
    public void scoreOrders(String token, Integer userNo){
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).scoreOrders(token,userNo),
                    new BaseObserver<ScoreDetailBean>() {
                        @Override
                        public void onSuccess(ScoreDetailBean bean) {
                            // This line is logged whenever a bean arrives, before the code is
                            // checked, so it also appears for 4001 or other failing codes.
                            log.error("请求成功");
                            int code = bean.getCode();
                            // Code 200 calls scoreOrdersResponse, and code 4001 only logs. Every
                            // other code, e.g. 401, sends the server message to reponseError.
                            switch (code) {
                                case 200:
                                    mView.scoreOrdersResponse(bean);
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
                            // The failure message goes straight to the activity with no log line,
                            // unlike the success path.
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // Setup exceptions are printed and not rethrown, so the activity stays waiting with no
            // callback.
            e.printStackTrace();
        }

    }
}
