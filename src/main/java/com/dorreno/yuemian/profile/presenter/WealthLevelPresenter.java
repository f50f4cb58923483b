/*
 * Loads two pieces of profile data through ProfileApi for the WealthLevelActivity view: user info
 * for a pair of user ids, and the wealthGroupedLevel data delivered as a CharmLevelBean. Each
 * method takes the API proxy from IHttpClient.getInstance(), registers the call and a BaseObserver
 * through addDisposable, and branches on the reply code in the same way. Code 200 passes the bean
 * to a view callback, 4001 is only logged, and other codes show the server message. The two
 * requests are independent; nothing here orders them or shares their results.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.CharmLevelBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.WealthLevelActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WealthLevelPresenter extends BasePresenter<EmptyModel, WealthLevelActivity> {
    private static final Logger log = LoggerFactory.getLogger(WealthLevelPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Both ids go to ProfileApi.getLoginUser in this order, so swapping them sends a different
     * request; a 200 reply reaches getLoginUserResponse.
     */
    public void getLoginUser(String userId, String currentloginUserId) {
        try {
            //currentloginUserId: 当前登录用户id
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).
                            getLoginUser(userId, currentloginUserId),
                    new BaseObserver<LoginUserInfoBean>() {

                        @Override
                        public void onSuccess(LoginUserInfoBean bean) {
                            log.error("请求成功");
                            int code = bean.getCode();
                            // Example: code 200 hands the LoginUserInfoBean to the view, code 4001
                            // logs and leaves the view untouched, and code 403 sends
                            // bean.getMessage() to reponseError.
                            switch (code) {
                                case 200:
                                    mView.getLoginUserResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        // Failures are logged and then shown through reponseError.
                        @Override
                        public void onError(String msg) {
                            log.error("请求失败");
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply is parsed as a CharmLevelBean and, on code 200, passed to
     * wealthGroupedLevelResponse.
     */
    public void wealthGroupedLevel(String userId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).
                            wealthGroupedLevel(userId),
                    new BaseObserver<CharmLevelBean>() {

                        @Override
                        public void onSuccess(CharmLevelBean bean) {
                            log.error("{查询新手任务完成进度}------请求成功");
                            int code = bean.getCode();
                            // Code 4001 triggers no view callback, so the level screen keeps
                            // whatever it showed before the call.
                            switch (code) {
                                case 200:
                                    mView.wealthGroupedLevelResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        // Errors are logged with msg appended, then shown through reponseError.
                        @Override
                        public void onError(String msg) {
                            log.error("{查询新手任务完成进度}------请求失败 " + msg);
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while setting up either request are printed and swallowed, and no
            // view callback follows.
            e.printStackTrace();
        }
    }
}
