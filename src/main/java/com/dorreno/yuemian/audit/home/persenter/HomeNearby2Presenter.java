/*
 * Loads the nearby-users list page by page, sends greetings and reports the device location for
 * HomeNearby2Fragment. Every method gets HomeApi from IHttpClient and hands the call, with a
 * BaseObserver, to addDisposable. Code 200 goes to a fragment success callback, 4001 is only
 * logged, and other codes pass the server message on. Failures of the list go to reponseListError,
 * while greeting and location failures go to reponseError, which keeps list failures on a callback
 * of their own.
 */
package com.dorreno.yuemian.audit.home.persenter;

import com.dorreno.yuemian.audit.home.view.HomeNearby2Fragment;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.HomeUserBaseBean;
import com.dorreno.yuemian.bean.UpdateLocationBodyBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeNearby2Presenter extends BasePresenter<EmptyModel, HomeNearby2Fragment> {

    private static final Logger log = LoggerFactory.getLogger(HomeNearby2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * page and page_Size go to the server unchanged. The fragment gets the HomeUserBaseBean
     * through getHomeRecommendResponse, even though this is the nearby list.
     */
    public void getHomeNearby(String token, int page, int page_Size) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).getHomeNearby(token, page, page_Size),
                    new BaseObserver<HomeUserBaseBean>() {
                        @Override
                        public void onSuccess(HomeUserBaseBean bean) {
                            switch (bean.getCode()) {
                                case 200:
                                    mView.getHomeRecommendResponse(bean);
                                    break;
                                // Code 4001 ends the request with only a log line; the fragment
                                // sees neither data nor reponseListError.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseListError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String e) {
                            mView.reponseListError(e);
                        }
                    });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * is_hide is passed through as an int, and a 200 reply delivers the GreetingsBean to
     * homeGreetingsResponse.
     */
    public void homeGreetings(String token, int is_hide){
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(token, is_hide),
                    new BaseObserver<GreetingsBean>() {
                        @Override
                        public void onSuccess(GreetingsBean bean) {
                            switch(bean.getCode()){
                                case 200:
                                    mView.homeGreetingsResponse(bean);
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

        /**
         * Posts the location body. Success is silent, while codes other than 200 and 4001, and
         * transport errors, reach reponseError.
         */
        public void updateLocation(String token, UpdateLocationBodyBean body){
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).updateLocation(token, body),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            switch(bean.getCode()){
                                case 200:
                                    // A successful location update needs no fragment callback, so
                                    // this case only leaves the switch.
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
