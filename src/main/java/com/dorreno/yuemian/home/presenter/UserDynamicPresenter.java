/*
 * Serves the user-dynamic screen. It pages through a user's posts, praises a post and deletes a
 * post, each through DiscoverApi, and reports the results to UserDynamicActivity, which is held as
 * mView. Each method passes a request built from the shared IHttpClient, together with an
 * anonymous BaseObserver, to addDisposable. Replies with code 200 go to a method-specific callback
 * and 4001 is only logged; other codes and onError failures go to reponseError. The three requests
 * share no state, so the activity may issue them in any order.
 */
package com.dorreno.yuemian.home.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.home.view.UserDynamicActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * P-用户动态
 */
public class UserDynamicPresenter extends BasePresenter<EmptyModel, UserDynamicActivity> {
    private final static Logger log = LoggerFactory.getLogger(UserDynamicPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * pageNum and pageSize are primitive ints, so they are always sent as numbers. user_id is
     * boxed and is passed to DiscoverApi.findUserDynamic as given.
     */
    public void findUserDynamic(String token, Integer user_id, int pageNum, int pageSize) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).findUserDynamic(token,user_id,pageNum,pageSize), new BaseObserver<BbsNewestDynamicBean>() {
                @Override
                public void onSuccess(BbsNewestDynamicBean bbsNewestDynamicBean) {
                    switch (bbsNewestDynamicBean.getCode()) {
                        case 200:
                            mView.findUserDynamicResponse(bbsNewestDynamicBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bbsNewestDynamicBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 动态点赞
     */

    public void dynamicPraise(String token, Integer dynamicId) {

        try {
            // The praise goes through DiscoverApi.bbsPraise, and a 200 reply reaches
            // praiseResponse. dynamicId is not passed along with the reply, so the view gets only
            // the response bean.
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).bbsPraise(token, dynamicId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean dynamicPraiseBean) {
                    switch (dynamicPraiseBean.getCode()) {
                        case 200:
                            mView.praiseResponse(dynamicPraiseBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(dynamicPraiseBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String message) {
                    mView.reponseError(message);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除动态
     *
     * @param token
     */
    public void deleteDynamic(String token, String bbsId) {
        try {
            // bbsId is a String here, while dynamicPraise takes an Integer id. It goes to
            // DiscoverApi.deleteDynamic unchanged, and a 200 reply reaches deleteDynamicResponse.
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).deleteDynamic(token, bbsId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    switch (baseResponseBean.getCode()) {
                        case 200:
                            mView.deleteDynamicResponse(baseResponseBean);
                            break;
                        // As in the other methods, 4001 ends with a log line and no view callback.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(baseResponseBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String message) {
                    mView.reponseError(message);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
