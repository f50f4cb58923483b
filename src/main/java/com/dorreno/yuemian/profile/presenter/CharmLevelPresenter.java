/*
 * Loads data for CharmLevelActivity: a user's info and the charm levels grouped on the server.
 * getLoginUser and charmGroupedLevel each call ProfileApi through the IHttpClient singleton and
 * register the request with addDisposable. They share no state and may be called in any order.
 * Replies with code 200 go to getLoginUserResponse or charmGroupedLevelResponse, code 4001 is only
 * logged, and any other code or a transport error goes to reponseError.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.CharmLevelBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.CharmLevelActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 魅力等级的P层逻辑处理
 */
public class CharmLevelPresenter extends BasePresenter<EmptyModel, CharmLevelActivity> {

    private static final Logger log = LoggerFactory.getLogger(CharmLevelPresenter.class);


    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取登录用户信息
     */
    public void getLoginUser(String token,String userId) {
        try {
            // This sends userId along with the token to ProfileApi.getLoginUser, unlike the
            // token-only LoginApi call used by the authentication center.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getLoginUser(token,userId), new BaseObserver<LoginUserInfoBean>() {
                        @Override
                        public void onSuccess(LoginUserInfoBean bean) {
                            log.error("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.getLoginUserResponse(bean);
                                    break;
                                // 4001 leaves the view without any callback; only the log line is
                                // written.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            log.error("请求失败");
                            mView.reponseError(errorMsg);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询魅力等级分组
     */
    public void charmGroupedLevel(String token) {
        try {
            // The grouped levels arrive in a CharmLevelBean and are passed to the view whole,
            // without any reshaping here.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).charmGroupedLevel(token), new BaseObserver<CharmLevelBean>() {
                @Override
                public void onSuccess(CharmLevelBean bean) {
                    log.error("{查询新手任务完成进度}------请求成功");

                    switch (bean.getCode()) {
                        case 200:
                            mView.charmGroupedLevelResponse(bean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    log.error("{查询新手任务完成进度}------请求失败 " + errorMsg);
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
