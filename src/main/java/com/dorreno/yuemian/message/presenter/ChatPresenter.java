/*
 * Turns chat-screen actions into server calls and sends each reply back to ChatActivity. Every
 * public method builds a request from MessageApi or HomeApi through the IHttpClient singleton and
 * hands it, with an anonymous BaseObserver, to addDisposable. The observer sorts the reply by its
 * numeric code: 200 goes to a matching mView method, 4001 is only logged, and any other code or a
 * reported failure reaches the view as error text. No state is kept between calls. Values that a
 * later step needs, such as the message and callback of a send check, travel in final parameters
 * that the observer captures.
 */
package com.dorreno.yuemian.message.presenter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BeforeSendMessageBean;
import com.dorreno.yuemian.bean.BuyUserWXBean;
import com.dorreno.yuemian.bean.CallPreviewBean;
import com.dorreno.yuemian.bean.GetUserGoldBean;
import com.dorreno.yuemian.bean.GiftListBean;
import com.dorreno.yuemian.bean.PurchaseBeforeSendMsgBody;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.bean.UserMessageByHxIdBean;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;
import com.dorreno.yuemian.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bound to ChatActivity through BasePresenter's type parameters, so mView exposes that activity's
 * response methods, and EmptyModel fills the model slot.
 */
public class ChatPresenter extends BasePresenter<EmptyModel, ChatActivity> {
    private static final Logger log = LoggerFactory.getLogger(ChatPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Returns a new EmptyModel tied to this presenter on every call.
        return new EmptyModel(this);
    }

    //获取用户账号信息
    public void getUserMessageByHxId(String token, String targetId) {
        // Unlike most methods here, this call has no try/catch, so an exception thrown while the
        // request is built or registered propagates to the caller.
        addDisposable(IHttpClient.getInstance().getApi(MessageApi.class)
                        .getUserMessageByHxId(token, targetId) // 指定Observable
                , new BaseObserver<UserMessageByHxIdBean>() {
                    @Override
                    public void onSuccess(final UserMessageByHxIdBean bean) {
                        // The code picks the branch: 200 passes the whole bean to the view, 4001
                        // writes a log line and the view hears nothing, and 500 shows
                        // bean.getMessage() through reponseError.
                        int intValue = bean.getCode().intValue();
                        if (intValue == 200) {
                            mView.getUserMessageByHxIdResponse(bean);
                        } else if (intValue == 4001){
                            log.error("请求失败 ---" + "权少参数");
                        }else {
                            mView.reponseError(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Failures reported by BaseObserver arrive here as plain text and share
                        // the view's error display with non-200 codes.
                        mView.reponseError(errorMsg);
                    }
                }
        );
    }

    //礼物列表
    public void getGiftList(String token, Integer type,Integer liveId) {
        // The try only catches exceptions thrown while the request is built and handed to
        // addDisposable, and it just prints them; failures of the request itself come through
        // onError.
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).getGiftList(token, type,liveId), new BaseObserver<GiftListBean>() {
                @Override
                public void onSuccess(GiftListBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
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



    //购买前咨询
    public void callPreview(String token, String targetId, final String type){
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).callPreview(token, targetId), new BaseObserver<CallPreviewBean>() {
                @Override
                public void onSuccess(CallPreviewBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
                        // The type value is not sent to the server; the observer captures it and
                        // hands it back unchanged with the preview result.
                        mView.callPreviewResponse(bean,type);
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
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).getUserGold(token), new BaseObserver<GetUserGoldBean>() {
                @Override
                public void onSuccess(GetUserGoldBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
                        // The balance bean goes to the view as it is, and this presenter keeps no
                        // copy of it.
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



    //消息发送前拦截
    public void purchaseBeforeSendMsg(String token, PurchaseBeforeSendMsgBody body, final EMMessage message, final OnHaveGoldCallBack callBack) {
        // Checks with the server before a chat message is sent. The message and callBack are not
        // sent; they travel through the observer so the view can finish or abandon that exact
        // send.
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).purchaseBeforeSendMsg(token, body), new BaseObserver<BeforeSendMessageBean>() {
                @Override
                public void onSuccess(BeforeSendMessageBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
                        mView.purchaseBeforeSendMsgResponse(bean,message,callBack);
                    } else if (intValue == 4001){
                        log.error("请求失败 ---" + "权少参数");
                    } else {
                        // Unlike the other methods, both a rejected code and a failure in onError
                        // go to purchaseBeforeSendMsgError with the same message and callback, so
                        // the view can settle the pending send either way.
                        mView.purchaseBeforeSendMsgError(bean.getMessage(),message,callBack);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mView.purchaseBeforeSendMsgError(errorMsg,message,callBack);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //免费咨询是否受限
    public void unverifiedAstrict(String token, String userId,String targetId,final EMMessage message,final OnHaveGoldCallBack callBack) {
        try {
            // Asks HomeApi, not MessageApi, whether free consultation is limited between userId
            // and targetId. On 200 the message and callback go on to the view, while errors use
            // the plain reponseError and drop them.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(token, userId,targetId), new BaseObserver<UnverifiedAstrictBean>() {
                @Override
                public void onSuccess(UnverifiedAstrictBean bean) {
                    int intValue = bean.getCode().intValue();
                    if (intValue == 200) {
                        mView.unverifiedAstrictResponse(bean,message,callBack);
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

    //公用方法: 查看微信
    public void BuyUserWX(String token,Integer  userId) {
        // This method also has no try/catch, so setup exceptions reach the caller.
        addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).BuyUserWX(token, userId),
                new BaseObserver<BuyUserWXBean>() {
                    @Override
                    public void onSuccess(final BuyUserWXBean bean) {
                        // Logs at error level on every reply, before the code is checked.
                        log.error("请求用户数据");

                        int intValue = bean.getCode().intValue();
                        if (intValue == 200) {
                            mView.BuyUserWXResponse(bean);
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
                }
        );
    }

}
