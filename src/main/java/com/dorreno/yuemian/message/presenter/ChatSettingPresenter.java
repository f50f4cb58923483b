/*
 * Sends the block-user request for ChatSettingActivity and reports the outcome to it: code 200
 * passes the response bean to disLikeUserIdResponse, 4001 is only logged, and any other code or a
 * failure reported through onError shows as error text.
 */
package com.dorreno.yuemian.message.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.message.view.ChatSettingActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatSettingPresenter extends BasePresenter<EmptyModel, ChatSettingActivity> {
    private static final Logger log = LoggerFactory.getLogger(ChatSettingPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    //公用方法: 拉黑用户
    public void disLikeUserId(String token, final Integer userId) {
        // Only exceptions raised while the request is built and registered are caught and printed;
        // failures of the request itself come through onError.
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).disLikeUserId(token, userId),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(final BaseResponseBean bean) {
                            // Logs on every reply before the code is checked, so it appears even
                            // when the server rejects the block.
                            log.error("{拉黑用户}------请求成功");
                            int intValue = bean.getCode().intValue();
                            if (intValue == 200) {
                                // The view gets the raw BaseResponseBean, and nothing else in it
                                // is read here.
                                mView.disLikeUserIdResponse(bean);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
