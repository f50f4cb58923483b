/*
 * Sends the chat screen's four requests through MessageApi: a user profile looked up by hxId, a
 * paged gift list, a call preview and the gold balance. Each result goes to Chat2Activity. Each
 * method passes the request and a BaseObserver to addDisposable. onSuccess branches on the
 * response code: 200 calls the matching view callback, 4001 is only logged, and any other code
 * passes the server message to reponseError. Transport failures reach reponseError through
 * onError. An exception thrown while the request is being built is caught and printed, and in that
 * case no view callback runs.
 */
package com.dorreno.yuemian.audit.message.persenter;

import com.dorreno.yuemian.audit.message.view.Chat2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.CallPreviewBean;
import com.dorreno.yuemian.bean.GetUserGoldBean;
import com.dorreno.yuemian.bean.GiftListBean;
import com.dorreno.yuemian.bean.UserMessageByHxIdBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Chat2Presenter extends BasePresenter<EmptyModel, Chat2Activity> {

    private static final Logger log = LoggerFactory.getLogger(Chat2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // Supplies the EmptyModel that BasePresenter requires, built around this presenter.
        // Requests go straight to MessageApi and do not pass through it.
        return new EmptyModel(this);
    }

    public void getUserMessageByHxId(String hxId, String token){
        try {
            // Hands the request and its observer to addDisposable from BasePresenter, which takes
            // care of the subscription.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class)
                    .getUserMessageByHxId(hxId, token), new BaseObserver<UserMessageByHxIdBean>() {
                @Override
                public void onSuccess(UserMessageByHxIdBean userMessageByHxIdBean) {
                    switch (userMessageByHxIdBean.getCode()){
                        case 200:
                            mView.getUserMessageByHxIdResponse(userMessageByHxIdBean);
                            break;
                        case 4001:
                            // For code 4001 no view callback runs, so the screen gets neither data
                            // nor an error message.
                            log.error("请求失败 ---" + "权少参数");
                            break;
                        default:
                            mView.reponseError(userMessageByHxIdBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    // Gets the failure text that BaseObserver produces for transport or parsing
                    // errors.
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pageNum and pageSize are passed on unchanged, so null values reach the API as null.
     */
    public void getGiftList(String token, Integer pageNum, Integer pageSize){
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class)
                    .getGiftList(token, pageNum,pageSize), new BaseObserver<GiftListBean>() {
                @Override
                public void onSuccess(GiftListBean giftListBean) {
                    switch (giftListBean.getCode()){
                        case 200:
                            mView.getGiftListResponse(giftListBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---" + "权少参数");
                            break;
                        default:
                            mView.reponseError(giftListBean.getMessage());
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
     * callType is not sent to the server. It is only carried through to callPreviewResponse, so
     * the view knows which kind of call it asked to preview.
     */
    public void callPreview(String token, String hxId ,String callType){
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class)
                    .callPreview(token, hxId), new BaseObserver<CallPreviewBean>() {
                @Override
                public void onSuccess(CallPreviewBean callPreviewBean) {
                    switch (callPreviewBean.getCode()){
                        case 200:
                            // callType is captured from the method argument, so each preview
                            // response is paired with the call type of its own request.
                            mView.callPreviewResponse(callPreviewBean ,callType);
                            break;
                        case 4001:
                            log.error("请求失败 ---" + "权少参数");
                            break;
                        default:
                            mView.reponseError(callPreviewBean.getMessage());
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
     * Fetches the gold balance for this token. The balance reaches the view only through
     * getUserGoldResponse on code 200.
     */
    public void getUserGold(String token){
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class)
                    .getUserGold(token), new BaseObserver<GetUserGoldBean>() {
                @Override
                public void onSuccess(GetUserGoldBean getUserGoldBean) {
                    switch (getUserGoldBean.getCode()){
                        case 200:
                            mView.getUserGoldResponse(getUserGoldBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---" + "权少参数");
                            break;
                        default:
                            mView.reponseError(getUserGoldBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building the request are caught here. Errors that come
            // later are handled by onError.
            e.printStackTrace();
        }
    }
}
