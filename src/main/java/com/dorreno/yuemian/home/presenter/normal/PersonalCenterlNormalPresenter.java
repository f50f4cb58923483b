/*
 * Drives the normal-user profile screen through five network calls: user detail, blocking a user,
 * a greeting, a call preview and a non-VIP call-permission check. Each reply is routed to the
 * matching callback on PersonalCenterNormalActivity, held in mView. Every method follows one
 * pattern: it gets an API interface from the IHttpClient singleton and passes the request and a
 * BaseObserver to addDisposable from BasePresenter. The observer then switches on the response
 * code. Code 200 hands the bean to the view's success callback, 4001 is only logged, and any other
 * code, like an onError failure, becomes an error message for the view.
 */
package com.dorreno.yuemian.home.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.CallPreviewBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.bean.UserDetailInfoBean;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;
import com.dorreno.yuemian.network.api.MessageApi;
import com.dorreno.yuemian.network.api.ProfileApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EmptyModel is enough here because every request below goes straight to an API interface from
 * IHttpClient, not through a model.
 */
public class PersonalCenterlNormalPresenter extends BasePresenter<EmptyModel, PersonalCenterNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(PersonalCenterlNormalPresenter.class);



    @Override
    public EmptyModel getModelInstance() {
        // Hands this presenter to the model; none of the request methods in this class call into
        // the model afterwards.
        return new EmptyModel(this);
    }


    /**
     * 获取用户详细信息
     *
     * @param token
     * @param targetId
     */
    public void getUserDetail(String userId, Integer targetId, String token) {
        // This catch covers only exceptions thrown synchronously while the request is built and
        // registered, such as from getApi. It just prints them, so the view gets no callback in
        // that case.
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(ProfileApi.class).getUserDetail(userId, targetId, token)
                    , new BaseObserver<UserDetailInfoBean>() {
                        @Override
                        public void onSuccess(UserDetailInfoBean bean) {
                            // For example, a reply with code 200 reaches getUserDetailResponse,
                            // 4001 stops at the log, and 500 shows bean.getMessage() through
                            // reponseError.
                            switch (bean.getCode()) {
                                case 200:
                                    mView.getUserDetailResponse(bean);
                                    break;

                                // A 4001 reply is logged and dropped, so the view receives neither
                                // data nor an error for this request.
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
                            // Failures reported by BaseObserver reach the same reponseError
                            // callback as non-200 server codes, so the view receives both as a
                            // plain message.
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 拉黑用户
     *
     * @param targetId
     */
    public void disLikeUserId(String userId, Integer targetId) {
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(HomeApi.class).disLikeUserId(userId, targetId)
                    , new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            // This logs at error level for every reply, whatever its code, before
                            // the switch runs.
                            log.error("{拉黑用户}------请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    // Only a 200 reply tells the view that the block was accepted,
                                    // and it passes the whole response bean.
                                    mView.disLikeUserIdResponse(bean);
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
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 获取首页推荐打招呼 （发送信息打招呼）
     *
     * @param userId
     */
    public void homeGreetings(String userId, int targetId) {
        // targetId is a primitive int here, so a caller cannot pass null for it, unlike
        // getUserDetail and disLikeUserId.
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(HomeApi.class).homeGreetings(userId, targetId)
                    , new BaseObserver<GreetingsBean>() {
                        @Override
                        public void onSuccess(GreetingsBean bean) {
                            switch (bean.getCode()) {
                                case 200:
                                    mView.homeGreetingsResponse(bean);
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
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 拨打限制
     * @param callType
     */
    public void callPreview(String userId, String targetId, String callType) {
        // callType is not sent to the server. The observer captures it and hands it back with the
        // preview, so the view gets it alongside the result of this check.
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(MessageApi.class).callPreview(userId, targetId)
                    , new BaseObserver<CallPreviewBean>() {
                        @Override
                        public void onSuccess(CallPreviewBean bean) {
                            switch (bean.getCode()) {
                                case 200:
                                    mView.callPreviewResponse(bean, callType);
                                    break;

                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;

                                default:
                                    // Unlike the three methods above, a code other than 200 or
                                    // 4001 goes to callPreviewError instead of reponseError.
                                    // onError still uses reponseError.
                                    mView.callPreviewError(bean.getMessage());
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
     * 非VIP 验证拨打权限 1文本消息 2语音 3视频
     *
     * @param userId
     * @param targetId
     */
    public void unverifiedAstrict(String userId, String targetId, String blindBoxAmount, int type,
                                  String callType) {
        try {
            // Only userId, targetId and blindBoxAmount reach the server. On a 200 reply, type and
            // callType are passed back to unverifiedAstrictResponse unchanged.
            addDisposable(IHttpClient.getInstance()
                            .getApi(HomeApi.class).unverifiedAstrict(userId, targetId, blindBoxAmount)
                    , new BaseObserver<UnverifiedAstrictBean>() {
                        @Override
                        public void onSuccess(UnverifiedAstrictBean bean) {
                            switch (bean.getCode()) {
                                case 200:
                                    mView.unverifiedAstrictResponse(bean, type, callType);
                                    break;

                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;

                                default:
                                    // Refusals from this check use callPreviewError, the same
                                    // callback as callPreview, so both checks report server
                                    // messages through one view method.
                                    mView.callPreviewError(bean.getMessage());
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
