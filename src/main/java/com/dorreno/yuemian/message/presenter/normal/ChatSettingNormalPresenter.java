/*
 * Sends the block-user request for a chat settings screen and reports the result to the view.
 * disLikeUserId builds the HomeApi call from the shared IHttpClient and registers it with
 * addDisposable and a BaseObserver. The observer sorts the outcome: code 200 goes to
 * disLikeUserIdResponse, and other codes and transport errors go to reponseError.
 */
package com.dorreno.yuemian.message.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.message.view.normal.ChatSettingNormalActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatSettingNormalPresenter extends BasePresenter<EmptyModel, ChatSettingNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(ChatSettingNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void disLikeUserId(String token, Integer userId) {

        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).disLikeUserId(token, userId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    log.error("{拉黑用户}------请求成功");
                    // Code 4001 is only logged, so the view gets no callback and shows nothing.
                    // Any code other than 200 or 4001 shows the server's message text.
                    switch (bean.getCode()) {
                        case 200:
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
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            // If building or subscribing the request throws, the exception is only printed and the
            // view receives no callback.
            e.printStackTrace();
        }
    }
}
