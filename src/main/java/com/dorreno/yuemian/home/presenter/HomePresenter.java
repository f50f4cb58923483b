/*
 * Presenter for the home screen that sends three HomeApi requests through IHttpClient: fetching
 * barrage entries, recording that an entry was shown, and reporting the app version. Each request
 * is registered with addDisposable alongside a BaseObserver whose onSuccess switches on the
 * response code. The barrage fetch and the version report send non-200 codes and errors to the
 * HomeFragment's reponseError. recordBarrage only logs, so nothing about recording reaches the
 * view.
 */
package com.dorreno.yuemian.home.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.HomeBarrageBean;
import com.dorreno.yuemian.home.view.HomeFragment;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomePresenter extends BasePresenter<EmptyModel, HomeFragment> {
    private static final Logger log = LoggerFactory.getLogger(HomePresenter.class);


    /**
     * Returns an EmptyModel bound to this presenter; requests go straight to HomeApi instead.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /*
   首页弹幕信息
    */
    public void getHomeBarrage(String token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).getHomeBarrage(token), new BaseObserver<HomeBarrageBean>() {
                @Override
                public void onSuccess(HomeBarrageBean homeBarrageBean) {
                    int code = homeBarrageBean.getCode();
                    switch (code) {
                        case 200:
                            // Only a 200 reply passes the barrage bean to the view; 4001 is logged
                            // and other codes show the server message.
                            mView.getHomeBarrageResponse(homeBarrageBean);

                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(homeBarrageBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while building and registering the request; the view
            // receives no error for these.
            e.printStackTrace();
        }
    }


    /*
   记录弹幕展示信息
    */
    public void recordBarrage(String token, Integer activityId) {
        try {
            // activityId is a boxed Integer passed to the API as is.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).homeRecordBarrage(token, activityId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    // Logged at error level for every reply, before the code is even read.
                    log.error("记录弹幕信息---------");
                    int code = baseResponseBean.getCode();
                    // There is no default branch, so codes other than 200 and 4001 are dropped
                    // without any log or view callback.
                    switch (code) {
                        case 200:
                            log.error("记录弹幕信息 --- 成功");
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;

                    }

                }

                // The empty body means request errors are ignored and the view never learns
                // whether recording failed.
                @Override
                public void onError(String errorMsg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 上报用户版本信息
     * @param token 用户token
     * @param versionCode 版本码
     * @param versionName 版本名称
     * @param channel 渠道名称
     */
    public void updateVersionInfo(String token, Long versionCode, String versionName, String channel) {
        try {
            // versionCode, versionName and channel are forwarded unchanged with the token.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).updateVersionInfo(token, versionCode, versionName, channel), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    log.error("更新版本信息---------请求用户数据");
                    int code = baseResponseBean.getCode();
                    switch (code) {
                        // A 200 reply needs no view update; only 4001 is logged, and other codes
                        // or errors surface through reponseError.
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
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            // Synchronous failures while setting up the report are printed and not passed to the
            // view.
            e.printStackTrace();
        }
    }
}
