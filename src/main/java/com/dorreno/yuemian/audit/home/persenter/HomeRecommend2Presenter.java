/*
 * Loads the recommended-users list in pages and sends greetings for HomeRecommend2Fragment. Both
 * methods follow the same flow as their counterparts in the nearby presenter: a HomeApi call built
 * through IHttpClient, a BaseObserver registered through addDisposable, 200 to a success callback,
 * 4001 only logged, and other codes and transport errors forwarded with their message.
 */
package com.dorreno.yuemian.audit.home.persenter;

import com.dorreno.yuemian.audit.home.view.HomeRecommend2Fragment;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.HomeUserBaseBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeRecommend2Presenter extends BasePresenter<EmptyModel, HomeRecommend2Fragment> {

    private static final Logger log = LoggerFactory.getLogger(HomeRecommend2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * page and page_Size are forwarded unchanged. Outcomes go to getHomeRecommendResponse or
     * reponseListError, which keeps list failures apart from the reponseError that homeGreetings
     * uses.
     */
    public void getHomeRecommend(String token, int page, int page_Size) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).getHomeRecommend(token, page, page_Size),
                    new BaseObserver<HomeUserBaseBean>() {
                        @Override
                        public void onSuccess(HomeUserBaseBean bean) {
                            switch (bean.getCode()) {
                                case 200:
                                    mView.getHomeRecommendResponse(bean);
                                    break;
                                // Neither callback fires on 4001, so for that page the fragment
                                // receives no result and no error.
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
     * The request and code handling match homeGreetings in the nearby presenter; only the target
     * fragment differs.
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
}
