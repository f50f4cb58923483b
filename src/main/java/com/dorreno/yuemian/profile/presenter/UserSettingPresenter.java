/*
 * Issues logout and unsubscribe requests through ProfileApi for the UserSettingActivity view. Both
 * methods register the API call and a BaseObserver through addDisposable. loginOut only logs in
 * both of its callbacks and never calls the view, so the view is not told whether logout went
 * through. unsubscribe reports back: code 200 reaches unsubscribeResponse, 4001 is only logged,
 * and other codes or errors go to reponseError.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.UserSettingActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSettingPresenter extends BasePresenter<EmptyModel, UserSettingActivity> {
    private static final Logger log = LoggerFactory.getLogger(UserSettingPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * The response code is never read; success and error both end in a log line only.
     */
    public void loginOut(String userId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).
                            loginOut(userId),
                    new BaseObserver<BaseResponseBean>() {

                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("退出登录");
                        }

                        @Override
                        public void onError(String msg) {
                            log.error("退出登录 " + msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike loginOut, this method reads the reply code and notifies the view.
     */
    public void unsubscribe(String userId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).
                            unsubscribe(userId),
                    new BaseObserver<BaseResponseBean>() {

                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            int code = bean.getCode();
                            // Example: code 200 passes the bean to unsubscribeResponse, 4001
                            // leaves the view untouched, and 500 shows bean.getMessage().
                            switch (code) {
                                case 200:
                                    mView.unsubscribeResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        // Failures are logged with msg appended and also shown through
                        // reponseError.
                        @Override
                        public void onError(String msg) {
                            log.error("退出登录 " + msg);
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Setup exceptions are printed and swallowed, leaving the view without a callback.
            e.printStackTrace();
        }
    }
}
