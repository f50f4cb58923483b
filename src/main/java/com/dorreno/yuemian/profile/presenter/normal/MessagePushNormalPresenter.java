/*
 * Reads and writes the user's push-notification preferences for the message-push screen.
 * findPreference loads the stored settings from ProfileApi and hands them to
 * findPreferenceResponse on code 200. updatePushPreference sends one change as an on/off flag plus
 * a preference type. Replies are judged by their code: 4001 is only logged, and other non-200
 * codes or transport errors reach reponseError.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.FindPreferenceBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.MessagePushNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagePushNormalPresenter extends BasePresenter<EmptyModel, MessagePushNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(MessagePushNormalPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Each call changes one preference: pushEnabled is true or false for the given preferenceType
     * string, and both are forwarded as given.
     */
    public void updatePushPreference(String id, boolean pushEnabled, String preferenceType) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).updatePushPreference(id,pushEnabled,preferenceType), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    log.error("{修改推送通知偏好 }------请求成功");
                    switch (baseResponseBean.getCode()){
                        // A successful update produces no view callback; only failures are
                        // reported, so the screen learns of success only by the absence of an
                        // error.
                        case 200:
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(baseResponseBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String msg) {
                    // Neither handler in this class logs transport failures; the message goes
                    // straight to the view.
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            // Exceptions while building the request are printed and swallowed, with no view
            // callback.
            e.printStackTrace();
        }

    }

    public void findPreference(String id) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).findPreference(id), new BaseObserver<FindPreferenceBean>() {
                @Override
                public void onSuccess(FindPreferenceBean findPreferenceBean) {
                    switch (findPreferenceBean.getCode()){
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
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
