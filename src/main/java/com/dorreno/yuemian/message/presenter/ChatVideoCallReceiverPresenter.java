/*
 * Makes the server calls for ChatVideoCallReceiverActivity: a call preview, a call token refresh,
 * reports of connect, end and refusal, and gift loading, balance and the checks before a gift is
 * sent. Each method sends one request through the IHttpClient singleton and an anonymous
 * BaseObserver registered with addDisposable. It then routes the reply by code: 200 to a view
 * method or a log line, 4001 to a log line only, and anything else to error text. The three call
 * reports only log on success, so the view hears from them only on failure. Gift sends carry a
 * SendGiftEvent through the two check methods so the view can act on the right gift.
 */
package com.dorreno.yuemian.message.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BeforeSendMessageBean;
import com.dorreno.yuemian.bean.CallPreviewBean;
import com.dorreno.yuemian.bean.GetUserGoldBean;
import com.dorreno.yuemian.bean.GiftListBean;
import com.dorreno.yuemian.bean.PurchaseBeforeSendMsgBody;
import com.dorreno.yuemian.bean.RefreshCallTokenBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.easeim.event.SendGiftEvent;
import com.dorreno.yuemian.message.view.ChatVideoCallReceiverActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;
import com.dorreno.yuemian.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mView is ChatVideoCallReceiverActivity, so these callbacks differ in signature from the chat
 * presenter's even where the request names match.
 */
public class ChatVideoCallReceiverPresenter extends BasePresenter<EmptyModel, ChatVideoCallReceiverActivity> {
    private static final Logger log = LoggerFactory.getLogger(ChatVideoCallReceiverPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Creates a new EmptyModel bound to this presenter each time it is asked.
        return new EmptyModel(this);
    }

    //通话咨询前
    public void callPreview(String token, String targetId){
        // Uses the same preview endpoint as the chat screen but echoes no extra value back; the
        // view receives only the bean.
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).callPreview(token, targetId), new BaseObserver<CallPreviewBean>() {
                @Override
                public void onSuccess(CallPreviewBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
                        mView.callPreviewResponse(bean);
                    } else if (intValue == 4001){
                        log.error("请求失败 ---" + "权少参数");
                    } else {
                        mView.reponseError(bean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            // printStackTrace is the only handling of setup exceptions, and neither the caller nor
            // the view is told.
            e.printStackTrace();
        }
    }

    //刷新Token
    public void callRefreshToken(String token, String channelId){
        try {
            // Logged at error level on every call, before the request is made, whether or not the
            // refresh succeeds.
            log.error("--------通话过程中刷新声网--token-------");
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).callRefreshToken(token, channelId), new BaseObserver<RefreshCallTokenBean>() {
                @Override
                public void onSuccess(RefreshCallTokenBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
                        mView.callRefreshTokenResponse(bean);
                    } else if (intValue == 4001){
                        log.error("请求失败 ---" + "权少参数");
                    } else {
                        // A rejected refresh uses callRefreshTokenError, while a failure in
                        // onError uses the general reponseError, so the two kinds of failure reach
                        // different view methods.
                        mView.callRefreshTokenError(bean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上报通话成功开始
    public void callConnected(String token, String channelId){
        try {
            // Reports the connect on channelId. On 200 nothing reaches the view, and only a log
            // line is written.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).callConnected(token, channelId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
                        // No view method is called on success, so the activity cannot observe that
                        // the connect report went through.
                        log.error("通话成功开始计费");
                    } else if (intValue == 4001){
                        log.error("请求失败 ---" + "权少参数");
                    } else {
                        mView.reponseError(bean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上报通话成功结束事件
    public void callOnEnd(String token, String channelId){
        try {
            // Reports the end on channelId; as with the connect report, success is only logged.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).callOnEnd(token, channelId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
                        log.error("上报通话已结束事件");
                    } else if (intValue == 4001){
                        log.error("请求失败 ---" + "权少参数");
                    } else {
                        mView.reponseError(bean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上报被叫方拒绝通话事件
    public void callOnRefused(String token, String channelId){
        try {
            // Reports the refusal on channelId; success is only logged, and failures show as error
            // text.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).callOnRefused(token, channelId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
                        log.error("上报被叫方拒绝通话事件");
                    } else if (intValue == 4001){
                        log.error("请求失败 ---" + "权少参数");
                    } else {
                        mView.reponseError(bean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //礼物列表
    public void getGiftList(String token, Integer type,Integer liveId) {
        // Matches the chat presenter's gift list call in request and routing; type and liveId pass
        // through unchanged.
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).getGiftList(token, type,liveId), new BaseObserver<GiftListBean>() {
                @Override
                public void onSuccess(GiftListBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
                        // On 200 the whole gift list bean is handed over, and this presenter reads
                        // only its code.
                        mView.getGiftListResponse(bean);
                    } else if (intValue == 4001){
                        log.error("请求失败 ---" + "权少参数");
                    } else {
                        mView.reponseError(bean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //获取余额
    public void getUserGold(String token) {
        try {
            // The balance bean goes straight to the view, and a 4001 reply leaves the view without
            // a balance update.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).getUserGold(token), new BaseObserver<GetUserGoldBean>() {
                @Override
                public void onSuccess(GetUserGoldBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
                        mView.getUserGoldResponse(bean);
                    } else if (intValue == 4001){
                        log.error("请求失败 ---" + "权少参数");
                    } else {
                        mView.reponseError(bean.getMessage());
                    }
                }
                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //礼物发送前拦截
    public void purchaseBeforeSendMsg(String token, PurchaseBeforeSendMsgBody body, final SendGiftEvent sendGiftEvent) {
        // The body is sent for the server's pre-send check. The sendGiftEvent is not sent but is
        // captured, so a 200 reply reaches the view together with the gift it concerns.
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).purchaseBeforeSendMsg(token, body), new BaseObserver<BeforeSendMessageBean>() {
                @Override
                public void onSuccess(BeforeSendMessageBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
                        mView.purchaseBeforeSendMsgResponse(bean,sendGiftEvent);
                    } else if (intValue == 4001){
                        log.error("请求失败 ---" + "权少参数");
                    } else {
                        // Here a rejected check goes to reponseError and the sendGiftEvent is
                        // dropped, unlike the chat presenter, which returns the pending item with
                        // the error.
                        mView.reponseError(bean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //公用受限情况
    public void unverifiedAstrict(String token, String userId,String targetId,final SendGiftEvent sendGiftEvent) {
        try {
            // Uses HomeApi for the limit check between userId and targetId, and only a 200 reply
            // forwards the sendGiftEvent to the view.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(token, userId,targetId), new BaseObserver<UnverifiedAstrictBean>() {
                @Override
                public void onSuccess(UnverifiedAstrictBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
                        mView.unverifiedAstrictResponse(bean,sendGiftEvent);
                    } else if (intValue == 4001){
                        log.error("请求失败 ---" + "权少参数");
                    } else {
                        mView.reponseError(bean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // Failures of the limit check reach the view only as text, without the gift
                    // event.
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
