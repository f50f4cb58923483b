/*
 * Issues the network requests behind the personal-center screen and routes each reply back to
 * PersonalCenterActivity, which is held as mView from BasePresenter. Every public method builds a
 * call from the shared IHttpClient instance against ProfileApi, HomeApi or MessageApi. It then
 * hands that call, together with an anonymous BaseObserver, to addDisposable. Each observer reads
 * the reply's code: 200 goes to a method-specific view callback, 4001 is only logged, and any
 * other code sends the server's message to an error callback. Failures reported to onError go to
 * reponseError. No state is kept between calls, so the methods can be called in any order.
 */
package com.dorreno.yuemian.home.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BuyUserWXBean;
import com.dorreno.yuemian.bean.CallPreviewBean;
import com.dorreno.yuemian.bean.DynamicPreviewBean;
import com.dorreno.yuemian.bean.GiftReceiverBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.bean.UserDetailInfoBean;
import com.dorreno.yuemian.bean.UserFreeConnectionBean;
import com.dorreno.yuemian.home.view.PersonalCenterActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;
import com.dorreno.yuemian.network.api.MessageApi;
import com.dorreno.yuemian.network.api.ProfileApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * P-获取个人信息
 */
public class PersonalCenterlPresenter extends BasePresenter<EmptyModel, PersonalCenterActivity> {
    /**
     * Shared by all the observers below. It is used for error-level lines on code 4001, for a few
     * success traces and for the failure trace in getUserFreeConnection.
     */
    private final static Logger log = LoggerFactory.getLogger(PersonalCenterlPresenter.class);

    /**
     * Returns a fresh EmptyModel bound to this presenter on each call. No method here reads the
     * model, because every request goes straight through IHttpClient.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * Fetches one user's profile for userId. token and cityAddr are passed to
     * ProfileApi.getUserDetail as given, and the result arrives later through the observer, not as
     * a return value.
     */
    public void getUserDetail(final String token, final Integer userId, final String cityAddr) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getUserDetail(token, userId, cityAddr), new BaseObserver<UserDetailInfoBean>() {
                @Override
                public void onSuccess(UserDetailInfoBean userDetailInfoBean) {
                    // The reply's own code decides the branch, even though the call itself already
                    // succeeded. For example, a reply with code 200 reaches getUserDetailResponse,
                    // while a reply with code 500 would reach reponseError with the server's
                    // message.
                    switch (userDetailInfoBean.getCode()) {
                        case 200:
                            mView.getUserDetailResponse(userDetailInfoBean);
                            break;
                        // Code 4001 gets only a log line. The view receives no callback, so it
                        // hears of neither success nor error for this request.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(userDetailInfoBean.getMessage());
                            break;
                    }
                }

                // Reached for failures reported by BaseObserver rather than by the reply code; the
                // message string is forwarded unchanged.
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
     * Loads one page of the user's dynamic posts. pageNum and pageSize go to
     * HomeApi.dynamicPreview unchanged, so any paging arithmetic is left to the caller and the
     * server.
     */
    public void getDynamicPreview(String token, final Integer pageNum, final Integer pageSize, final Integer userId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).dynamicPreview(token, pageNum, pageSize, userId), new BaseObserver<DynamicPreviewBean>() {
                @Override
                public void onSuccess(DynamicPreviewBean dynamicResultBean) {
                    switch (dynamicResultBean.getCode()) {
                        case 200:
                            mView.dynamicPreviewResponse(dynamicResultBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(dynamicResultBean.getMessage());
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
     * Loads a page of the user's depot entries of the given type from ProfileApi.userMapDepot. The
     * same call with the same branching appears in UserAllPresenter, UserImagePresenter and
     * UserVideoPresenter, but here the result goes to PersonalCenterActivity.
     */
    public void getAtlas(String token, Integer userId, String type, Integer pageNum, Integer pageSize) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token, userId, type, pageNum, pageSize), new BaseObserver<UserDepotBean>() {
                @Override
                public void onSuccess(UserDepotBean userDepotResultBean) {
                    // Logged for every reply that reaches onSuccess, before the code is checked,
                    // so it also appears for 4001 and other non-200 codes.
                    log.error("{获取用户相册}------" + "请求成功");
                    switch (userDepotResultBean.getCode()) {
                        case 200:
                            mView.getAtlasResponse(userDepotResultBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(userDepotResultBean.getMessage());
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
     * Sends the disLikeUserId request for userId. A 200 reply is reported through
     * disLikeUserIdResponse with the whole BaseResponseBean.
     */
    public void disLikeUserId(String token, Integer userId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).disLikeUserId(token, userId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    // As in getAtlas, this line is written before the code check, whatever the
                    // code turns out to be.
                    log.error("{拉黑用户}------" + "请求成功");
                    switch (baseResponseBean.getCode()) {
                        case 200:
                            mView.disLikeUserIdResponse(baseResponseBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(baseResponseBean.getMessage());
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
     * 获取用户收到的礼物
     *
     * @param token
     * @param userId
     */
    public void giftReceived(String token, Integer userId) {
        // Requests the gifts received by userId; a 200 reply goes whole to giftReceivedResponse.
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).giftReceived(token, userId), new BaseObserver<GiftReceiverBean>() {
                @Override
                public void onSuccess(GiftReceiverBean giftReceiverBean) {
                    log.error("{收到的礼物}------" + "请求成功");
                    switch (giftReceiverBean.getCode()) {
                        case 200:
                            mView.giftReceivedResponse(giftReceiverBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(giftReceiverBean.getMessage());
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
     * 获取打招呼数据
     *
     * @param token
     * @param crowdType
     */
    public void homeGreetings(String token, int crowdType) {
        // crowdType is a primitive int, so unlike the boxed ids elsewhere it can never be null
        // when sent to HomeApi.homeGreetings.
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(token, crowdType), new BaseObserver<GreetingsBean>() {
                @Override
                public void onSuccess(GreetingsBean greetingsBean) {
                    switch (greetingsBean.getCode()) {
                        case 200:
                            mView.homeGreetingsResponse(greetingsBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(greetingsBean.getMessage());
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
     * 直接通话
     *
     * @param token
     * @param user_id
     * @param callType
     */
    public void callPreview(final String token, final String user_id, final String callType) {
        // Only token and user_id reach MessageApi.callPreview. callType stays on the client and is
        // captured by the observer, so the view can tell which kind of call a 200 reply belongs
        // to.
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).callPreview(token, user_id), new BaseObserver<CallPreviewBean>() {
                @Override
                public void onSuccess(CallPreviewBean callPreviewBean) {
                    switch (callPreviewBean.getCode()) {
                        case 200:
                            mView.callPreviewResponse(callPreviewBean,callType);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            // A code other than 200 or 4001 goes to callPreviewError rather than
                            // reponseError. Failures in onError below still go to reponseError, so
                            // the view sees these two kinds of failure through different
                            // callbacks.
                            mView.callPreviewError(callPreviewBean.getMessage());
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
     * token, resUserId and isAudio go to HomeApi.unverifiedAstrict. msgType and callType are never
     * sent; they are only handed back to the view with a 200 reply. Because the anonymous observer
     * captures them, they must stay unassigned within this method.
     */
    public void unverifiedAstrict(String token, String resUserId, String isAudio, int msgType, String callType) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(token, resUserId, isAudio),
                    new BaseObserver<UnverifiedAstrictBean>() {
                @Override
                public void onSuccess(UnverifiedAstrictBean unverifiedAstrictBean) {
                    switch (unverifiedAstrictBean.getCode()) {
                        case 200:
                            // 未认证资格展示
                            mView.unverifiedAstrictResponse(unverifiedAstrictBean, msgType, callType);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            // As in callPreview, refusals carried in the reply code use
                            // callPreviewError, while onError failures use reponseError.
                            mView.callPreviewError(unverifiedAstrictBean.getMessage());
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
     * 获取用户免费聊天的次数
     */
    public void getUserFreeConnection(String token) {
        // Unlike the methods above, this call has no try/catch, so an exception thrown while
        // building or registering the request propagates to the caller.
        addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).getUserFreeConnection(token), new BaseObserver<UserFreeConnectionBean>() {
            @Override
            public void onSuccess(UserFreeConnectionBean userFreeConnectionBean) {
                switch (userFreeConnectionBean.getCode()) {
                    case 200:
                        //回调到view中
                        mView.onUserFreeConnection(userFreeConnectionBean);
                        break;
                    case 4001:
                        log.error("请求失败 ---权少参数");
                        break;
                    default:
                        mView.reponseError(userFreeConnectionBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String message) {
                // Failures are logged with their message before being forwarded; this is the only
                // onError in this class that logs.
                log.error("请求失败 " + message);
                mView.reponseError(message);

            }
        });

    }

    /**
     * 获取用户数据
     *
     * @param token
     * @param user_id
     */
    public void BuyUserWX(String token, Integer user_id) {
        // Requests BuyUserWX for user_id, and a 200 reply is passed whole to BuyUserWXResponse.
        // There is no try/catch here either, so exceptions raised while building the request reach
        // the caller.
        addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).BuyUserWX(token, user_id), new BaseObserver<BuyUserWXBean>() {
            @Override
            public void onSuccess(BuyUserWXBean buyUserWXBean) {
                // Written for every reply that reaches onSuccess, before the code is checked.
                log.error("请求用户数据");
                switch (buyUserWXBean.getCode()) {
                    case 200:
                        //回调到view中
                        mView.BuyUserWXResponse(buyUserWXBean);
                        break;
                    case 4001:
                        log.error("请求失败 ---权少参数");
                        break;
                    default:
                        mView.reponseError(buyUserWXBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String message) {
                mView.reponseError(message);
            }
        });
    }
}
