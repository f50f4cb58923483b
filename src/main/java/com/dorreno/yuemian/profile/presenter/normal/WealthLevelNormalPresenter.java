/*
 * Feeds the wealth-level screen with the signed-in user's details and the grouped wealth levels.
 * Each method builds a ProfileApi call through IHttpClient and hands it, with an anonymous
 * BaseObserver, to addDisposable. Both route by response code: 200 goes to the matching view
 * callback, 4001 is only logged, and anything else goes to reponseError with the server message.
 * Transport failures are logged and then also reported through reponseError. The two calls share
 * no state, so their order does not matter.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.CharmLevelBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.WealthLevelNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WealthLevelNormalPresenter extends BasePresenter<EmptyModel, WealthLevelNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(WealthLevelNormalPresenter.class);
    /**
     * Builds a new EmptyModel bound to this presenter on every call.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取登录用户信息
     */
    public void getLoginUser(String appId,String token) {
        try {
            // This lookup goes through ProfileApi and sends an appId ahead of the token. The
            // LoginApi version in UpdateInfoNormalPresenter takes only the token.
            addDisposable(
                    IHttpClient.getInstance().getApi(ProfileApi.class).getLoginUser(appId,token),
                    new BaseObserver<LoginUserInfoBean>() {
                        @Override
                        public void onSuccess(LoginUserInfoBean bean) {
                            log.error("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.getLoginUserResponse(bean);
                                    break;

                                // For 4001 the view gets no callback.
                                case 4001:
                                    // 缺少参数

                                    log.error("请求失败 ---权少参数");
                                    break;

                                default:
                                    // 请求错误
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            log.error("请求失败");
                            mView.reponseError(errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The response is parsed as CharmLevelBean. On code 200 the bean is passed whole to
     * wealthGroupedLevelResponse.
     */
    public void wealthGroupedLevel(String token) {
        try {
            addDisposable(
                    IHttpClient.getInstance().getApi(ProfileApi.class).wealthGroupedLevel(token),
                    new BaseObserver<CharmLevelBean>() {
                        @Override
                        public void onSuccess(CharmLevelBean bean) {
                            log.error("{查询新手任务完成进度}------请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.wealthGroupedLevelResponse(bean);
                                    break;

                                // This branch only logs, so the view is not notified.
                                case 4001:
                                    // 缺少参数

                                    log.error("请求失败 ---权少参数");
                                    break;

                                default:
                                    // 请求错误
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            log.error("{查询新手任务完成进度}------请求失败 " + errorMessage);
                            mView.reponseError(errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            // Exceptions from building or registering the request are printed only.
            e.printStackTrace();
        }
    }

}
