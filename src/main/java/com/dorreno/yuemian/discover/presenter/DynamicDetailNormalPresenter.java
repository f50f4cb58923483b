/*
 * Drives the dynamic detail screen by sending detail, praise, delete, greeting and verification
 * requests and handing the replies to DynamicDetailNormalActivity. Each method builds its call
 * from DiscoverApi or HomeApi through IHttpClient, pairs it with a BaseObserver, and gives both to
 * addDisposable. Replies are sorted by code: 200 reaches the matching response method on mView,
 * while other codes and transport failures reach reponseError. The 4001 code is handled
 * differently from method to method: the detail request reports it to the activity, while the
 * other four methods only log it. The logger is the only field declared here.
 */
package com.dorreno.yuemian.discover.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.DynamicDetailBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.discover.view.normal.DynamicDetailNormalActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 动态详情
 */
public class DynamicDetailNormalPresenter extends BasePresenter<EmptyModel, DynamicDetailNormalActivity> {

    /**
     * The logger is static and shared by every instance, and is written to only in the 4001
     * branches.
     */
    private static final Logger log = LoggerFactory.getLogger(DynamicDetailNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // A new EmptyModel bound to this presenter is built on each call.
        return new EmptyModel(this);
    }


    /**
     * 动态详情
     * @param token
     * @param dynamicId 动态ID
     */
    public void getUserDynamicDetails(String token, Integer dynamicId) {
        // The boxed dynamicId is forwarded without a null check, and the detail bean reaches
        // getDynamicDetailResponse only when its code is 200.
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(DiscoverApi.class)
                            .getUserDynamicDetails(token,dynamicId)
                    , new BaseObserver<DynamicDetailBean>() {
                        @Override
                        public void onSuccess(DynamicDetailBean data) {
                            // For example, a reply with code 404 sends its message to
                            // reponseError, and getDynamicDetailResponse is not called.
                            int code = data.getCode();
                            switch (code) {
                                case 200:
                                    mView.getDynamicDetailResponse(data);
                                    break;
                                // A 4001 reply is logged and also reported to the activity
                                // through reponseError.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    mView.reponseError(data.getMessage());
                                    break;
                                default:
                                    mView.reponseError(data.getMessage());
                            }

                        }

                        @Override
                        public void onError(String msg) {
                            // Transport failures use the same reponseError as bad codes, so the
                            // activity sees a single error path for the detail request.
                            mView.reponseError(msg);
                        }

                    });
        } catch (Exception e) {
            // An exception during setup is only printed, and no view method is called.
            e.printStackTrace();
        }
    }


    /**
     * 动态点赞
     * @param token
     * @param dynamicId
     */
    public void dynamicPraise(String token,Integer dynamicId) {
        // Praise takes the same dynamicId type as the detail request, and its result goes to
        // praiseResponse.
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(DiscoverApi.class)
                            .bbsPraise(token,dynamicId)
                    , new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean data) {
                            int code = data.getCode();
                            // 200 calls praiseResponse, 4001 is only logged, and anything else calls
                            // reponseError.
                            switch (code) {
                                case 200:
                                    mView.praiseResponse(data);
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
     *  删除动态
     * @param token
     * @param dynamicIds
     */
    public void deleteDynamic(String token,String dynamicIds) {
        // The dynamicIds value is one String sent unchanged, and a delete result with code 200
        // goes to deleteDynamicResponse.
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
                                    // Unlike the detail request, a 4001 on delete stays in the log
                                    // and the activity is not told.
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
        try {
            // Greetings come from HomeApi rather than DiscoverApi, with the same code routing as
            // delete.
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
                                    // This case is logged only, so both homeGreetingsResponse and
                                    // reponseError are skipped.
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
        try {
            // The userName and cardNum values are sent as given, with no format check.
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
                                    // As with greetings and delete, a 4001 reply is not passed to
                                    // the activity.
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(data.getMessage());
                            }

                        }

                        @Override
                        public void onError(String msg) {
                            // A failed verification request shows only the failure message,
                            // through reponseError.
                            mView.reponseError(msg);
                        }

                    });
        } catch (Exception e) {
            // Setup exceptions are printed and dropped, as in every method of this class.
            e.printStackTrace();
        }
    }










}
