/*
 * Fetches a user's tag options and submits a single profile field change through ProfileApi,
 * reporting each reply to the UpdateUserSelectTagActivity view. Both methods follow the same path:
 * take the API proxy from IHttpClient.getInstance(), issue the call, and hand it to addDisposable
 * together with a BaseObserver. The observer branches on the reply code: 200 passes the bean to a
 * view callback, 4001 is only logged, and any other code shows the server message through
 * reponseError. The two requests are independent, and neither depends on the other's result.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.UserSelectTagBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.UpdateUserSelectTagActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateSelectTagPresenter extends BasePresenter<EmptyModel, UpdateUserSelectTagActivity> {
    private static final Logger log = LoggerFactory.getLogger(UpdateSelectTagPresenter.class);

    /**
     * Returns a new EmptyModel bound to this presenter; the requests below go straight to
     * ProfileApi rather than through the model.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * Loads the tag options for userId; the reply reaches mView.selectTagResponse only when its
     * code is 200.
     */
    public void tagDictionaries(String userId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).
                            tagDictionaries(userId),
                    new BaseObserver<UserSelectTagBean>() {
                        @Override
                        public void onSuccess(UserSelectTagBean bean) {
                            log.error("请求成功");
                            int code = bean.getCode();
                            // There are three outcomes. Code 200 passes the whole bean to the
                            // view. Code 4001 ends in a log line with no view call, so the screen
                            // stays as it was. Every other code, for example 500, forwards
                            // bean.getMessage() to reponseError.
                            switch (code) {
                                case 200:
                                    mView.selectTagResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        // Failures reported by BaseObserver arrive as a message string with no
                        // bean and take the same reponseError path as unexpected codes.
                        @Override
                        public void onError(String msg) {
                            log.error("请求失败");
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building or registering the request are printed and
            // swallowed, so neither the caller nor the view receives any result.
            e.printStackTrace();
        }
    }

    /**
     * Passes userId, field and data through unchanged to ProfileApi.updateUserInfo; a 200 reply
     * goes to updateUserInfoResponse.
     */
    public void updateUserInfo(String userId, String field, String data) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).
                            updateUserInfo(userId, field, data),
                    new BaseObserver<BaseResponseBean>() {

                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("请求成功");
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    mView.updateUserInfoResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        // Unlike tagDictionaries, this error path notifies the view without
                        // logging first.
                        @Override
                        public void onError(String msg) {
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
