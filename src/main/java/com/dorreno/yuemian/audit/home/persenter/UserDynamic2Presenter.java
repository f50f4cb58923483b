/*
 * Sends requests to DiscoverApi for a user's dynamic feed, for praising a dynamic and for deleting
 * one, and routes each result back to UserDynamic2Activity. Each request method builds its call
 * from IHttpClient and hands it, with a BaseObserver, to addDisposable. The observer turns the
 * response code into a view callback: 200 goes to the matching success method, 4001 is only
 * logged, and any other code or reported failure goes to reponseError. EmptyModel serves as the
 * model, so these requests share no model state.
 */
package com.dorreno.yuemian.audit.home.persenter;

import com.dorreno.yuemian.audit.home.view.UserDynamic2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserDynamic2Presenter extends BasePresenter<EmptyModel, UserDynamic2Activity> {
    private static final Logger log = LoggerFactory.getLogger(UserDynamic2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // The model is built around this presenter, but none of the request methods below use it.
        return new EmptyModel(this);
    }

    public void findUserDynamic(String token, Integer userId, int pageNum, int pageSize) {
        try {
            // The try only covers building the call and handing it to addDisposable. Failures
            // after that reach the observer's onError instead. pageNum and pageSize pass through
            // unchanged.
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).findUserDynamic(token,userId, pageNum, pageSize),
                    new BaseObserver<BbsNewestDynamicBean>() {
                        @Override
                        public void onSuccess(BbsNewestDynamicBean bbsNewestDynamicBean) {
                            // Only the body's code picks the branch. A 4001 gives the view no
                            // callback at all, so the screen gets neither data nor an error
                            // message.
                            switch (bbsNewestDynamicBean.getCode()) {
                                case 200:
                                    mView.findUserDynamicResponse(bbsNewestDynamicBean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    // For any code other than 200 or 4001, the server's own
                                    // message text becomes the view's error text.
                                    mView.reponseError(bbsNewestDynamicBean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // Failures that BaseObserver reports arrive here as a message and
                            // reach the same view method as non-200 codes.
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the bbsPraise endpoint with the same code handling. A 200 hands the whole response bean
     * to praiseResponse.
     */
    public void dynamicPraise(String token, Integer dynamicId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).bbsPraise(token, dynamicId),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            switch (bean.getCode()) {
                                case 200:
                                    mView.praiseResponse(bean);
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
                        public void onError(String msg) {
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * dynamicId is a String here, unlike the Integer id in dynamicPraise, and goes straight to
     * DiscoverApi.deleteDynamic.
     */
    public void deleteDynamic(String token, String dynamicId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).deleteDynamic(token, dynamicId),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            switch (bean.getCode()) {
                                case 200:
                                    mView.deleteDynamicResponse(bean);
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
                        public void onError(String msg) {
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
