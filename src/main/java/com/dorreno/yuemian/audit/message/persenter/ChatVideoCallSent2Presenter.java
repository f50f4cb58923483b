/*
 * Sends two requests for the outgoing-call screen and passes the results to
 * ChatVideoCallSent2Activity. getCallToken posts a CallReceiverBodyBean with the user token to get
 * a call token. callRefreshToken asks for a refreshed token for a channel. Both branch on the
 * response code: 200 calls the success callback and 4001 is only logged. Other codes from
 * getCallToken go to getCallTokenError, while other codes from the refresh go to reponseError, as
 * do transport failures in both.
 */
package com.dorreno.yuemian.audit.message.persenter;

import com.dorreno.yuemian.audit.message.view.ChatVideoCallSent2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.CallReceiverBodyBean;
import com.dorreno.yuemian.bean.CallTokenBean;
import com.dorreno.yuemian.bean.RefreshCallTokenBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatVideoCallSent2Presenter extends BasePresenter<EmptyModel, ChatVideoCallSent2Activity> {

    private static final Logger log = LoggerFactory.getLogger(ChatVideoCallSent2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * The body bean is passed unchanged to getCallToken. Its contents are set by the caller.
     */
    public void getCallToken(String token, CallReceiverBodyBean callReceiverBodyBean){
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class)
                    .getCallToken(token, callReceiverBodyBean), new BaseObserver<CallTokenBean>() {
                @Override
                public void onSuccess(CallTokenBean callTokenBean) {
                    switch (callTokenBean.getCode()){
                        case 200:
                            mView.getCallTokenResponse(callTokenBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---" + "权少参数");
                            break;
                        default:
                            // A server rejection of the call token goes to its own callback,
                            // separate from the transport failures handled in onError.
                            mView.getCallTokenError(callTokenBean.getMessage());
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
     * Sends the same refresh request as the incoming-call side, but the result goes to the
     * outgoing-call screen.
     */
    public void callRefreshToken(String token , String channel){
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class)
                    .callRefreshToken(token,channel), new BaseObserver<RefreshCallTokenBean>() {
                @Override
                public void onSuccess(RefreshCallTokenBean refreshCallTokenBean) {
                    switch (refreshCallTokenBean.getCode()){
                        case 200:
                            mView.callRefreshTokenResponse(refreshCallTokenBean);
                            break;
                        case 4001:
                            // For code 4001 nothing reaches the view. The only trace is the log
                            // line.
                            log.error("请求失败 ---" + "权少参数");
                            break;
                        default:
                            mView.reponseError(refreshCallTokenBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // An exception thrown while building the request is printed, and the view gets no
            // callback.
            e.printStackTrace();
        }
    }
}
