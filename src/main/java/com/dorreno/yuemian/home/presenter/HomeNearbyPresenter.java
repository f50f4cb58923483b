/*
 * Presenter for the nearby-users screen. Each public method builds one HomeApi request through the
 * shared IHttpClient and passes it, together with a BaseObserver, to addDisposable. The observer
 * then routes the reply to the HomeNearbyFragment held in mView. Every success callback switches
 * on the response code: 200 usually passes the bean to the view, 4001 is only logged, and any
 * other code sends the server message to reponseError. Errors reported to onError use that same
 * reponseError, so the view has one error callback for both cases.
 */
package com.dorreno.yuemian.home.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.HomeUserBaseBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.bean.UpdateLocationBodyBean;
import com.dorreno.yuemian.home.view.HomeNearbyFragment;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeNearbyPresenter extends BasePresenter<EmptyModel, HomeNearbyFragment> {
    private static final Logger log = LoggerFactory.getLogger(HomeNearbyPresenter.class);


    /**
     * Supplies an EmptyModel bound to this presenter; the request methods below call HomeApi
     * directly, not through this model.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /*
    获取附近的用户
     */
    public void getHomeNearby(String token, int page, int size) {
        try {
            // Page and size are forwarded unchanged with the token, and nothing here checks their
            // range, so the caller and the server decide what a valid page is.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).getHomeNearby(token, page, size), new BaseObserver<HomeUserBaseBean>() {
                @Override
                public void onSuccess(HomeUserBaseBean homeUserBaseBean) {
                    int code = homeUserBaseBean.getCode();
                    switch (code) {
                        case 200:
                            // The nearby list goes to the view through getHomeRecommendResponse,
                            // the same callback name HomeRecommendPresenter uses for its list.
                            mView.getHomeRecommendResponse(homeUserBaseBean);
                            break;
                        // For code 4001 the view gets no callback at all; only a log line is
                        // written.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(homeUserBaseBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String errorMsg) {
                    // Errors delivered by BaseObserver as a message string reach the view the same
                    // way as a non-200 code.
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously while building and registering the request land
            // here; they are printed and the view is not told.
            e.printStackTrace();
        }
    }



    /*
   首页打招呼
    */
    public void homeGreetings(String token, int toUserId) {
        try {
            // toUserId is the user being greeted; on 200 the whole GreetingsBean is handed to the
            // view.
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
            e.printStackTrace();
        }
    }

    /*
    更新地理位置
     */
    public void updateLocation(String token, UpdateLocationBodyBean builder) {
        try {
            // The location body bean is sent as given.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).updateLocation(token, builder), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    int code = baseResponseBean.getCode();
                    switch (code) {
                        // A successful location update is silent, because no view callback is
                        // made; only other codes and errors reach the view.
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
            e.printStackTrace();
        }
    }

    /*
    查询未认证用户的限制
     */
    public void unverifiedAstrict(String token, String realName, String idNumber) {
            try {
            // realName and idNumber are forwarded with the token; on 200 the UnverifiedAstrictBean
            // is handed to the view unchanged.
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
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
