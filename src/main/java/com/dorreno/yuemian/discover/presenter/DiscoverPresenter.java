/*
 * Sends the discover screen's server requests and routes each reply to DiscoverFragment. Every
 * public method follows one pattern: it builds a call on DiscoverApi or HomeApi obtained from
 * IHttpClient, pairs it with a BaseObserver, and hands both to addDisposable. The observer reads
 * the reply's code: 200 goes to the matching response method on mView, 4001 is only logged, and
 * any other code sends the server message to an error method. A transport failure reaches onError
 * and takes the same error path. No state is kept between calls beyond mView.
 */
package com.dorreno.yuemian.discover.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.discover.view.DiscoverFragment;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The generic arguments tie mView to DiscoverFragment, so every response and error method called
 * below must exist on that fragment.
 */
public class DiscoverPresenter extends BasePresenter<EmptyModel, DiscoverFragment> {

    /**
     * A single static logger is shared by all instances, and in this class it is written to only
     * in the 4001 branches.
     */
    private static final Logger log = LoggerFactory.getLogger(DiscoverPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Each call builds a new EmptyModel bound to this presenter; nothing here caches it.
        return new EmptyModel(this);
    }

    /**
     * 获取最新动态
     * @param token
     * @param page
     * @param pageSize
     */
    public void bbsNewestDynamic(String token, int page, int pageSize) {
        // The page and pageSize values are passed through unchanged, with no range check, so the
        // paging rules are left to the server.
        try {
            // The call built from DiscoverApi and its observer are handed together to
            // addDisposable; results reach the view only through the two callbacks below.
            addDisposable(IHttpClient.getInstance()
                            .getApi(DiscoverApi.class)
                            .bbsNewestDynamic(token,page,pageSize)
                    , new BaseObserver<BbsNewestDynamicBean>() {
                        @Override
                        public void onSuccess(BbsNewestDynamicBean data) {
                            // Reaching onSuccess only means a bean was delivered, and the outcome
                            // is read from its code. For example, a reply with code 200 reaches
                            // bbsNewestDynamicResponse, while code 500 sends its message to
                            // reponseNewestError.
                            int code = data.getCode();
                            switch (code) {
                                case 200:
                                    mView.bbsNewestDynamicResponse(data);
                                    break;
                                // A 4001 reply is logged without any view call, so the fragment
                                // hears nothing in this case.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    // Feed failures use reponseNewestError, which is separate from
                                    // the reponseError used by every other method in this class,
                                    // so the fragment can handle a failed list load on its own.
                                    mView.reponseNewestError(data.getMessage());
                            }

                        }

                        @Override
                        public void onError(String msg) {
                            // A failed request gives only a message string, and it goes to the
                            // same feed error method as a non-200 code.
                            mView.reponseNewestError(msg);
                        }

                    });
        } catch (Exception e) {
            // An exception thrown while the request is built or registered is only printed, and
            // the view gets no callback.
            e.printStackTrace();
        }
    }



    /**
     * 动态点赞
     * @param token
     * @param dynamicId
     */
    public void dynamicPraise(String token,Integer dynamicId) {
        // The boxed dynamicId is forwarded as is, without a null check, and a praise result with
        // code 200 goes to praiseResponse.
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(DiscoverApi.class)
                            .bbsPraise(token,dynamicId)
                    , new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean data) {
                            int code = data.getCode();
                            switch (code) {
                                case 200:
                                    mView.praiseResponse(data);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    // Any code other than 200 or 4001 shows the server message
                                    // through the shared reponseError.
                                    mView.reponseError(data.getMessage());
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
     *  删除动态
     * @param token
     * @param dynamicIds
     */
    public void deleteDynamic(String token,String dynamicIds) {
        // The dynamicIds value is a single String handed to the API unchanged, with no splitting
        // or validation here.
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(DiscoverApi.class)
                            .deleteDynamic(token,dynamicIds)
                    , new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean data) {
                            int code = data.getCode();
                            switch (code) {
                                case 200:
                                    mView.deleteDynamicResponse(data);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(data.getMessage());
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
     * 系统问候语
     *
     * @param token
     * @param type
     */
    public void homeGreetings(String token, int type) {
        // This method uses HomeApi instead of DiscoverApi, but routes the reply by the same 200,
        // 4001 and other-code rule.
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(HomeApi.class)
                            .homeGreetings(token, type)
                    , new BaseObserver<GreetingsBean>() {
                        @Override
                        public void onSuccess(GreetingsBean data) {
                            int code = data.getCode();
                            switch (code) {
                                case 200:
                                    mView.homeGreetingsResponse(data);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(data.getMessage());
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
     * 未实名验证
     *
     * @param token
     * @param userName
     * @param cardNum
     */
    public void unverifiedAstrict(String token, String userName, String cardNum) {
        // The userName and cardNum values are sent straight to the API with no trimming or format
        // check, and code 200 goes to unverifiedAstrictResponse.
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(HomeApi.class)
                            .unverifiedAstrict(token, userName, cardNum)
                    , new BaseObserver<UnverifiedAstrictBean>() {
                        @Override
                        public void onSuccess(UnverifiedAstrictBean data) {
                            int code = data.getCode();
                            switch (code) {
                                case 200:
                                    mView.unverifiedAstrictResponse(data);
                                    break;
                                case 4001:
                                    // As in the other 4001 branches of this class, nothing reaches
                                    // the view here.
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(data.getMessage());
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
