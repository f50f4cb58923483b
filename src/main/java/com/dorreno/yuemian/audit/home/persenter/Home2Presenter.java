/*
 * Issues home-screen network calls for Home2Fragment and routes each reply to the fragment by its
 * status code. Each public method gets HomeApi from IHttpClient, builds the call and passes it
 * with a BaseObserver to addDisposable. The observer sends code 200 to a fragment callback, logs
 * 4001 only, and passes any other code's server message to reponseError. The try/catch around each
 * call covers only exceptions raised while the request is built and handed over; these are
 * printed, and the fragment hears nothing.
 */
package com.dorreno.yuemian.audit.home.persenter;

import com.dorreno.yuemian.audit.home.view.Home2Fragment;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.HomeBarrageBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Home2Presenter extends BasePresenter<EmptyModel, Home2Fragment> {

    private static final Logger log = LoggerFactory.getLogger(Home2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * Fetches barrage data for the home screen. Only a 200 reply reaches getHomeBarrageResponse,
     * while transport failures surface through reponseError.
     */
    public void getHomeBarrage(String token){
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).getHomeBarrage(token),
                    new BaseObserver<HomeBarrageBean>() {
                        @Override
                        public void onSuccess(HomeBarrageBean bean) {
                            switch(bean.getCode()){
                                case 200:
                                    mView.getHomeBarrageResponse(bean);
                                    break;
                                // Code 4001 is only logged, so the fragment receives neither a
                                // result nor an error for this request.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }
                        @Override
                        public void onError(String e) {
                            mView.reponseError(e);
                        }
                    });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reports a barrage record with is_verify to the server. The outcome is only logged and never
     * reaches the fragment, and the empty onError drops transport failures without a trace.
     */
    public void recordBarrage(String token, Integer is_verify){
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).homeRecordBarrage(token, is_verify),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            // This line is logged for every reply, whatever its code, before the
                            // switch runs.
                            log.error("记录弹幕信息---------");
                            switch(bean.getCode()){
                                case 200:
                                    log.error("记录弹幕信息 --- 成功");
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    break;
                            }
                        }
                        @Override
                        public void onError(String e) {
                        }
                    });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Sends the version code, name and content to the server. A 200 reply triggers nothing on the
     * fragment, but codes other than 200 and 4001, and transport errors, still go to reponseError.
     */
    public void updateVersionInfo(String token, Long versionCode, String versionName, String content) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).updateVersionInfo(token, versionCode, versionName, content),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("更新版本信息---------请求用户数据");
                            switch (bean.getCode()) {
                                case 200:
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String e) {
                            mView.reponseError(e);
                        }
                    });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
