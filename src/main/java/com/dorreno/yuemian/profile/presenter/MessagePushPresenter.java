/*
 * Reads and writes the user's push-notification preferences for MessagePushActivity through
 * ProfileApi. findPreference fetches the current settings and passes them to
 * findPreferenceResponse, while updatePushPreference sends one change made of an enabled flag and
 * a type string. Both register a request and a BaseObserver with addDisposable. Code 4001 is only
 * logged, codes other than 200 and 4001 and onError failures reach reponseError, and a 200 reply
 * to an update triggers no view call. The presenter stores no preferences, so the activity has to
 * keep its own copy of what it displayed.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.FindPreferenceBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.MessagePushActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagePushPresenter extends BasePresenter<EmptyModel, MessagePushActivity> {

    private static final Logger log = LoggerFactory.getLogger(MessagePushPresenter.class);


    /**
     * EmptyModel fills BasePresenter's model slot; nothing is stored in it.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * enabled and type are sent together as one change; to change two types, call this once per
     * type, and each call gets its own observer.
     */
    public void updatePushPreference(String oauth2Token, boolean enabled, String type) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).updatePushPreference(oauth2Token, enabled, type),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean baseResponse) {
                            log.error("{修改推送通知偏好 }------请求成功");
                            switch (baseResponse.getCode()) {
                                // A successful update calls nothing on the view, so the activity
                                // hears back only when the update fails; it must already show the
                                // value it asked for.
                                case 200:

                                    break;
                                // 4001 also produces no view call, so from the activity's side it
                                // looks the same as success.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                // For any other code the server's message is shown through
                                // reponseError.
                                default:
                                    mView.reponseError(baseResponse.getMessage());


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
     * Takes only the token; the result comes back later through findPreferenceResponse or
     * reponseError.
     */
    public void findPreference(String oauth2Token) {

        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).findPreference(oauth2Token),
                    new BaseObserver<FindPreferenceBean>() {
                        @Override
                        public void onSuccess(FindPreferenceBean findPreferenceBean) {
                            // The whole FindPreferenceBean is passed on when the code is 200; the
                            // presenter does not read the preference values.
                            switch (findPreferenceBean.getCode()) {
                                case 200:
                                    mView.findPreferenceResponse(findPreferenceBean);

                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(findPreferenceBean.getMessage());

                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while the request is set up are caught and printed; the
            // activity is not told about them.
            e.printStackTrace();
        }
    }
}
