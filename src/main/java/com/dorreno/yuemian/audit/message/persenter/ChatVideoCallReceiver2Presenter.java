/*
 * Sends two requests for the incoming-call screen and passes the results to
 * ChatVideoCallReceiver2Activity. incomingCallToken fetches call data for a call type, and
 * callRefreshToken asks for a refreshed token for a channel. Both branch on the response code: 200
 * calls the success callback and 4001 is only logged. Other codes from incomingCall go to
 * incomingCallError, while other codes from the refresh go to reponseError, as do transport
 * failures in both.
 */
package com.dorreno.yuemian.audit.message.persenter;

import com.dorreno.yuemian.audit.message.view.ChatVideoCallReceiver2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.IncomingCallBean;
import com.dorreno.yuemian.bean.RefreshCallTokenBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatVideoCallReceiver2Presenter extends BasePresenter<EmptyModel, ChatVideoCallReceiver2Activity> {

    private static final Logger log = LoggerFactory.getLogger(ChatVideoCallReceiver2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * callType is passed to incomingCall unchanged, as a nullable Integer.
     */
    public void incomingCallToken(String token, Integer callType){
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class)
                    .incomingCall(token,callType), new BaseObserver<IncomingCallBean>() {
                @Override
                public void onSuccess(IncomingCallBean incomingCallBean) {
                    switch (incomingCallBean.getCode()){
                        case 200:
                            mView.incomingCallResponse(incomingCallBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---" + "权少参数");
                            break;
                        default:
                            // A server rejection here uses its own callback, so the view can tell
                            // it apart from the transport failures that reach reponseError.
                            mView.incomingCallError(incomingCallBean.getMessage());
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
     * Asks the server for a new call token for the given channel. A valid result reaches the view
     * only on code 200.
     */
    public void callRefreshToken(String token, String channel) {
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
                            // For code 4001 the view gets no callback at all.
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
            // Only exceptions thrown while building the request are caught here, and the view is
            // not told about them.
            e.printStackTrace();
        }
    }
}
