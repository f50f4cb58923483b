/*
 * Sends the token to the ProfileApi withdrawGoldCommodities endpoint and reports the result to
 * ScoreCoinsFragment. The response reuses ScoreCashBean, so the fragment's
 * withdrawCommoditiesResponse gets the same bean type as the cash screen. The observer passed to
 * addDisposable is the only path from network to view.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.ScoreCashBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.ScoreCoinsFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreCoinsPresenter extends BasePresenter<EmptyModel, ScoreCoinsFragment> {

    private static final Logger log = LoggerFactory.getLogger(ScoreCoinsPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }
    /**
     * Although named like the cash presenter's method, this one targets the gold endpoint; callers
     * pick the screen by picking the presenter.
     */
    public void withdrawCommodities(String token){
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).withdrawGoldCommodities(token),
                    new BaseObserver<ScoreCashBean>() {
                        @Override
                        public void onSuccess(ScoreCashBean bean) {
                            int code = bean.getCode();
                            // For code 200 the bean goes to the fragment, and 4001 writes a log
                            // line only. Any other value, e.g. 403, shows bean.getMessage()
                            // through reponseError.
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
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // Catches only exceptions raised while setting up the call; they are printed, and the
            // fragment receives nothing.
            e.printStackTrace();
        }
    }
}
