/*
 * Feeds the charm-level screen from two ProfileApi requests. getLoginUser fetches a profile using
 * both the caller's id and a userId, and charmGroupedLevel fetches grouped level data for the id.
 * Each reply is dispatched on its code field: 200 passes the bean to the matching view callback,
 * and 4001 is only logged. Any other code, or a transport failure, goes to reponseError. The two
 * requests share no state.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.CharmLevelBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.CharmLevelNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CharmLevelNormalPresenter extends BasePresenter<EmptyModel, CharmLevelNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(CharmLevelNormalPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * id and userId are sent together to ProfileApi.getLoginUser, in that order, unlike the
     * single-id login call used by other screens.
     */
    public void getLoginUser(String id, String userId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getLoginUser(id,userId), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                    log.error("请求成功");
                    switch (loginUserInfoBean.getCode()){
                        case 200:
                            mView.getLoginUserResponse(loginUserInfoBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(loginUserInfoBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败");
                    mView.reponseError(msg);

                }
            });
        }catch (Exception e){
            // Exceptions while building the request are printed and swallowed, so the view gets no
            // callback.
            e.printStackTrace();
        }
    }

    //----------查询新手任务完成进度数据------------------
    public void charmGroupedLevel(String id) {
        // The request goes to ProfileApi.charmGroupedLevel, and its CharmLevelBean reply is handed
        // to charmGroupedLevelResponse when the code is 200.
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).charmGroupedLevel(id), new BaseObserver<CharmLevelBean>() {
                @Override
                public void onSuccess(CharmLevelBean charmLevelBean) {
                    log.error("{查询新手任务完成进度}------请求成功");
                    switch (charmLevelBean.getCode()){
                        case 200:
                            mView.charmGroupedLevelResponse(charmLevelBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        // Example: a reply with code 401 shows its message via reponseError, while
                        // 4001 shows nothing on screen.
                        default:
                            mView.reponseError(charmLevelBean.getMessage());
                            break;
                    }


                }

                @Override
                public void onError(String msg) {
                    log.error("{查询新手任务完成进度}------请求失败 "+ msg);
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
