/*
 * Sends the settings screen's two account-ending requests: logout and account cancellation. Both
 * build a ProfileApi call from the token and register an anonymous BaseObserver with
 * addDisposable. loginOut only logs in both callbacks, so the view learns nothing about its
 * outcome. unsubscribe routes by response code: 200 goes to unsubscribeResponse, 4001 is only
 * logged, and other codes and transport failures go to reponseError.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.UserSettingNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSettingNormalPresenter extends BasePresenter<EmptyModel, UserSettingNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(UserSettingNormalPresenter.class);

    /**
     * Creates a new EmptyModel bound to this presenter on each call.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 退出登录
     */
    public void loginOut(String token) {
        try {
            addDisposable(
                    IHttpClient.getInstance().getApi(ProfileApi.class).loginOut(token),
                    new BaseObserver<BaseResponseBean>() {
                        // Whatever code the body carries, success or not, is only logged, and the
                        // view gets no callback.
                        @Override
                        public void onSuccess(BaseResponseBean baseResponseBean) {
                            log.error("退出登录");
                        }

                        // A failed logout is logged only; the view is not told.
                        @Override
                        public void onError(String errorMessage) {
                            log.error("退出登录 " + errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销账号
     */
    public void unsubscribe(String token) {
        try {
            addDisposable(
                    IHttpClient.getInstance().getApi(ProfileApi.class).unsubscribe(token),
                    new BaseObserver<BaseResponseBean>() {
                        // Only code 200 reaches unsubscribeResponse. For 4001 the view receives
                        // nothing.
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            switch (bean.getCode()) {
                                case 200:
                                    mView.unsubscribeResponse(bean);
                                    break;

                                case 4001:
                                    // 缺少参数

                                    log.error("请求失败 ---权少参数");
                                    break;

                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            log.error("退出登录 " + errorMessage);
                            mView.reponseError(errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            // Printed and swallowed; the view is not notified.
            e.printStackTrace();
        }
    }
}
