/*
 * Sends one profile field change through ProfileApi and reports it to any screen that implements
 * the nested View interface rather than to one concrete activity. The single request method takes
 * the API proxy, registers the call and its BaseObserver through addDisposable, and then maps the
 * reply code. Code 200 goes to updateUserInfoResponse and 4001 only to a log line; other codes and
 * observer errors go to reponseError.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.BaseView;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateUserInfoPresenter extends BasePresenter<EmptyModel, UpdateUserInfoPresenter.View> {
    private static final Logger log = LoggerFactory.getLogger(UpdateUserInfoPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * This is the contract a hosting screen implements: updateUserInfoResponse for code 200, and
     * reponseError for other codes and for failures. It extends BaseView, as the presenter's view
     * type.
     */
    public interface View extends BaseView {

        void updateUserInfoResponse(BaseResponseBean bean);

        void reponseError(String msg);
    }

    /**
     * Forwards the three strings unchanged to ProfileApi.updateUserInfo.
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
                            // For example, a reply with code 4001 produces only the log entry and
                            // no View call, while code 200 hands the full bean to the view.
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

                        @Override
                        public void onError(String msg) {
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while creating or registering the request are printed and
            // swallowed.
            e.printStackTrace();
        }
    }
}
