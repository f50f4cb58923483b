/*
 * Presenter for the recommended-users screen. It pages through recommended users, sends greetings
 * and queries limits for unverified users, each as a HomeApi call registered with addDisposable
 * and a BaseObserver reporting to HomeRecommendFragment. For the recommend list, both non-200
 * codes and errors go to reponseHomeRecommendError, so the fragment can handle a failed list load
 * apart from the general reponseError used by the other two calls. In each of the three methods,
 * code 4001 is only logged.
 */
package com.dorreno.yuemian.home.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.HomeUserBaseBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.home.view.HomeRecommendFragment;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeRecommendPresenter extends BasePresenter<EmptyModel, HomeRecommendFragment>{
    private static final Logger log = LoggerFactory.getLogger(HomeRecommendPresenter.class);


    /**
     * Returns an EmptyModel bound to this presenter; the request methods call HomeApi directly.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /*
    获取首页推荐用户
     */
    public void getHomeRecommend(String token, int page,  int size) {
        try {
            // Page and size are passed through unchecked; this presenter keeps no paging state of
            // its own, so the caller tracks which page to ask for next.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).getHomeRecommend(token, page, size), new BaseObserver<HomeUserBaseBean>() {
                @Override
                public void onSuccess(HomeUserBaseBean homeUserBaseBean) {

                    int code = homeUserBaseBean.getCode();
                    switch (code) {
                        case 200:
                            mView.getHomeRecommendResponse(homeUserBaseBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            // Unlike the other methods here, a non-200 code on the list goes to
                            // the list-specific error callback instead of reponseError.
                            mView.reponseHomeRecommendError(homeUserBaseBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String errorMsg) {
                    // Request errors also use the list-specific callback, so both failure paths of
                    // a list load end in the same place.
                    mView.reponseHomeRecommendError(errorMsg);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously while setting up the request are caught; they
            // are printed and the view is not notified.
            e.printStackTrace();
        }
    }



    /*
   首页打招呼
    */
    public void homeGreetings(String token, int toUserId) {
        try {
            // Sends a greeting to toUserId; on 200 the GreetingsBean goes to the view, and other
            // codes besides 4001 show the server message.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(token, toUserId), new BaseObserver<GreetingsBean>() {
                @Override
                public void onSuccess(GreetingsBean baseResponseBean) {
                    int code = baseResponseBean.getCode();
                    switch (code) {
                        case 200:
                            mView.homeGreetingsResponse(baseResponseBean);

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
            // Setup exceptions are printed only; the view gets no error callback for them.
            e.printStackTrace();
        }
    }

    /*
   查询未认证用户的限制
    */
    public void unverifiedAstrict(String token, String realName, String idNumber) {

        try {
            // realName and idNumber are forwarded with the token; on 200 the UnverifiedAstrictBean
            // is handed to the view.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict(token, realName, idNumber), new BaseObserver<UnverifiedAstrictBean>() {
                @Override
                public void onSuccess(UnverifiedAstrictBean unverifiedAstrictBean) {
                    int code = unverifiedAstrictBean.getCode();
                    switch (code) {
                        case 200:
                            mView.unverifiedAstrictResponse(unverifiedAstrictBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(unverifiedAstrictBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String errorMsg) {
                    // Errors here use the general reponseError, not the list-specific one.
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
