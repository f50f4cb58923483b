/*
 * Submits a single profile field change through ProfileApi for the UpdateSignActivity view and
 * reports the outcome back to it. updateUserInfo takes the API proxy from
 * IHttpClient.getInstance(), registers the call with addDisposable, and lets a BaseObserver sort
 * the reply by code: 200 reaches updateUserInfoResponse, 4001 is only logged, and anything else
 * shows the server message.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.UpdateSignActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateSignPresenter extends BasePresenter<EmptyModel, UpdateSignActivity> {
    private static final Logger log = LoggerFactory.getLogger(UpdateSignPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * userId, field and data are forwarded as given with no checks here, so empty strings reach
     * the server unchanged.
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
                            // Code 4001 triggers no view callback, so a screen waiting on this
                            // result gets neither success nor error.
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

                        // Observer failures carry only a message and go straight to reponseError.
                        @Override
                        public void onError(String msg) {
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Setup exceptions are printed and dropped, and the caller is not told.
            e.printStackTrace();
        }
    }
}
