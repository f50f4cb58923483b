/*
 * Drives the network side of the outgoing video call screen: getting and refreshing a call token,
 * reporting connect, end, cancel and timeout for a call id, and loading gifts, the gold balance
 * and the checks made before a gift is sent. Every method has the same shape. It builds a request
 * from the shared HTTP client with the caller's auth string and registers it through addDisposable
 * with a BaseObserver, then switches on the reply code. Code 200 goes to a method-specific
 * callback on the view, 4001 is only logged, and any other code or a transport error ends in an
 * error callback on the view. The presenter keeps no call state of its own; each call id comes
 * from the caller.
 */
package com.dorreno.yuemian.message.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BeforeSendMessageBean;
import com.dorreno.yuemian.bean.CallReceiverBodyBean;
import com.dorreno.yuemian.bean.CallTokenBean;
import com.dorreno.yuemian.bean.GetUserGoldBean;
import com.dorreno.yuemian.bean.GiftListBean;
import com.dorreno.yuemian.bean.PurchaseBeforeSendMsgBody;
import com.dorreno.yuemian.bean.RefreshCallTokenBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.easeim.event.SendGiftEvent;
import com.dorreno.yuemian.message.view.ChatVideoCallSentActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;
import com.dorreno.yuemian.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ChatVideoCallSentActivity is the view, reached through mView. The model is an EmptyModel, and
 * every request goes straight to IHttpClient.
 */
public class ChatVideoCallSentPresenter extends BasePresenter<EmptyModel, ChatVideoCallSentActivity> {
    /**
     * Shared logger, written at error level for 4001 replies and also for successful 200 replies
     * to the call-event reports.
     */
    private static final Logger log= LoggerFactory.getLogger(ChatVideoCallSentPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Requests a token for a new call described by body. A 200 reply is handed whole to
     * getCallTokenResponse. Other codes except 4001 go to getCallTokenError with the server
     * message instead of the general reponseError, which gives the screen a token-specific failure
     * path. Transport failures still reach reponseError.
     */
    public void getCallToken(String token, CallReceiverBodyBean body) {
        try {

            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).getCallToken(token, body),
                    new BaseObserver<CallTokenBean>() {

                        @Override
                        public void onSuccess(CallTokenBean bean) {
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    mView.getCallTokenResponse(bean);
                                    break;
                                // After logging, 4001 is dropped: the view gets no callback, so a
                                // screen waiting for a token is not told that the request ended.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.getCallTokenError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            // Transport failures end here with the observer's message;
                            // getCallTokenError is never used for them.
                            mView.reponseError(errorMessage);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Renews the token for the existing call identified by callId, with the same split as
     * getCallToken. A 200 reply goes to callRefreshTokenResponse, other non-4001 codes go to
     * callRefreshTokenError, and transport failures go to reponseError.
     */
    public void callRefreshToken(String token, String callId) {
        try {

            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).callRefreshToken(token, callId),
                    new BaseObserver<RefreshCallTokenBean>() {

                        @Override
                        public void onSuccess(RefreshCallTokenBean bean) {
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    mView.callRefreshTokenResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.callRefreshTokenError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reports that the call identified by callId has connected. A 200 reply only writes a log
     * entry and gives the view no callback; any other code except 4001 is shown through
     * reponseError.
     */
    public void callConnected(String token, String callId) {
        try {

            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).callConnected(token, callId),
                    new BaseObserver<BaseResponseBean>() {

                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    log.error("通话成功开始计费");
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    // Uses the general error callback, unlike the token methods,
                                    // which have their own.
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reports the end of the call identified by callId, handled like callConnected: success is
     * only logged and failures go to reponseError.
     */
    public void callOnEnd(String token, String callId) {
        try {

            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).callOnEnd(token, callId),
                    new BaseObserver<BaseResponseBean>() {

                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    log.error("上报通话已结束事件");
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
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Reports the cancel event for callId; success is only logged.
     */
    public void callOnCanceled(String token, String callId) {
        try {

            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).callOnCanceled(token, callId),
                    new BaseObserver<BaseResponseBean>() {

                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    log.error("上报主叫方取消呼叫事件");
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
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Reports the timeout event for callId; success is only logged, as in the other event reports.
     */
    public void callOnTimeout(String token, String callId) {
        try {

            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).callOnTimeout(token, callId),
                    new BaseObserver<BaseResponseBean>() {

                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    log.error("上报主叫方呼叫超时事件");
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
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Loads one page of the gift list. pageNum and pageSize are boxed Integers forwarded
     * unchanged, so null values reach the API call as they are. A 200 reply goes to
     * getGiftListResponse.
     */
    public void getGiftList(String token, Integer pageNum, Integer pageSize) {
        try {

            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).getGiftList(token, pageNum, pageSize),
                    new BaseObserver<GiftListBean>() {

                        @Override
                        public void onSuccess(GiftListBean bean) {
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    mView.getGiftListResponse(bean);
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
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the gold balance for token and passes a 200 reply to getUserGoldResponse, for
     * example so the screen can check it before a gift is sent.
     */
    public void getUserGold(String token) {
        try {

            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).getUserGold(token),
                    new BaseObserver<GetUserGoldBean>() {

                        @Override
                        public void onSuccess(GetUserGoldBean bean) {
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    mView.getUserGoldResponse(bean);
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
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 送礼物前的处理
    public void purchaseBeforeSendMsg(String authorization, PurchaseBeforeSendMsgBody body, SendGiftEvent waitSendGiftMessage) {
        // Sends body to the purchase check. On 200 it hands the reply and waitSendGiftMessage to
        // purchaseBeforeSendMsgResponse. The observer captures that event reference, so the view
        // gets back the very object it passed in and can continue with that pending gift.
        try {

            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).purchaseBeforeSendMsg(authorization, body),
                    new BaseObserver<BeforeSendMessageBean>() {

                        @Override
                        public void onSuccess(BeforeSendMessageBean bean) {
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    mView.purchaseBeforeSendMsgResponse(bean,waitSendGiftMessage);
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
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs a check through HomeApi, not MessageApi, for id and giftId. On 200 it returns the
     * reply, with the same waitSendGiftMessage reference, to unverifiedAstrictResponse. As in
     * purchaseBeforeSendMsg, a 4001 reply leaves the pending event with no callback.
     */
    public void unverifiedAstrict(String authorization, String id, String giftId, SendGiftEvent waitSendGiftMessage) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(authorization, id, giftId),
                    new BaseObserver<UnverifiedAstrictBean>() {

                        @Override
                        public void onSuccess(UnverifiedAstrictBean bean) {
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    mView.unverifiedAstrictResponse(bean,waitSendGiftMessage);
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
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
