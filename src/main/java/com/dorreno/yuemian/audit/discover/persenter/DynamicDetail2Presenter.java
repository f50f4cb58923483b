/*
 * Runs the requests made from the DynamicDetail2Activity post detail screen: fetching one post's
 * details, liking it, deleting it and sending its author a greeting. Each method gets an API
 * interface from the IHttpClient singleton and builds the call with the token and an id. It then
 * registers the call with a BaseObserver through addDisposable, so replies reach mView, which is
 * the activity. Apart from the detail fetch, the methods repeat Discover2Presenter's request code
 * with a different view type.
 */
package com.dorreno.yuemian.audit.discover.persenter;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.audit.discover.view.DynamicDetail2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.DynamicDetailBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presenter for the post detail screen. It follows the same response rule as Discover2Presenter:
 * 200 goes to the view callback, 4001 is only logged (the detail request also reports it), and any
 * other code goes to reponseError with the server message.
 */
public class DynamicDetail2Presenter extends BasePresenter<EmptyModel, DynamicDetail2Activity> {
    private static final Logger log = LoggerFactory.getLogger(DynamicDetail2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // The model is created with this presenter as its argument, but none of the request
        // methods here use it.
        return new EmptyModel(this);
    }
    /**
     * Loads a single post by id; the Integer bbsId is passed as-is to
     * DiscoverApi.getUserDynamicDetails.
     */
    public void getUserDynamicDetails(String accessToken,Integer bbsId)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).getUserDynamicDetails(
                    accessToken,bbsId
            ), new BaseObserver<DynamicDetailBean>() {
                @Override
                public void onSuccess(@NonNull DynamicDetailBean responseBean) {
                    switch (responseBean.getCode())
                    {
                        case 200:
                            // Only a 200 reply hands the DynamicDetailBean to the activity for
                            // display.
                            mView.getDynamicDetailResponse(responseBean);
                            break;
                        // 4001 is logged and also reported to the screen through reponseError.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            mView.reponseError(responseBean.getMessage());
                            break;
                        default:
                            // Together with the 4001 branch, this means every non-200 detail reply
                            // leads to an error callback carrying the server message.
                            mView.reponseError(responseBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    // Failures reported by BaseObserver come in as a plain message and reach the
                    // same error callback as bad response codes.
                    mView.reponseError(message);
                }
            });
        }catch (Exception e)
        {
            // Exceptions thrown while building or registering the request are only printed, so the
            // activity gets no error callback for them.
            e.printStackTrace();
        }
    }

    /**
     * Sends a like request for the post. The request carries no like or unlike direction, so the
     * activity decides what praiseResponse means for its own state.
     */
    public void dynamicPraise(String accessToken,Integer bbsId)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).bbsPraise(
                    accessToken,bbsId
            ), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(@NonNull BaseResponseBean responseBean) {
                    switch (responseBean.getCode())
                    {
                        case 200:
                            mView.praiseResponse(responseBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            // Unlike the detail request, a 4001 reply to a like leaves the
                            // activity without any callback.
                            break;
                        default:
                            mView.reponseError(responseBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    mView.reponseError(message);
                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * The post id is sent as a String here, while the detail and like calls take an Integer.
     */
    public void deleteDynamic(String accessToken,String bbsId)
    {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).deleteDynamic(
                    accessToken,bbsId
            ), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(@NonNull BaseResponseBean responseBean) {
                    switch (responseBean.getCode())
                    {
                        case 200:
                            // The activity is told about the deletion only after the server
                            // confirms it with 200.
                            mView.deleteDynamicResponse(responseBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(responseBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    mView.reponseError(message);
                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Greets the user given by guestId, using HomeApi instead of DiscoverApi.
     */
    public void homeGreetings(String accessToken, int guestId){
        try{
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(
                    accessToken,guestId
            ), new BaseObserver<GreetingsBean>() {
                @Override
                public void onSuccess(@NonNull GreetingsBean greetingsBean) {
                    switch (greetingsBean.getCode()){
                        case 200:
                            mView.homeGreetingsResponse(greetingsBean);
                            break;
                        case 4001:
                            // A 4001 greeting reply is logged and nothing is shown on screen.
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(greetingsBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    mView.reponseError(message);
                }
            });
        }catch (Exception e) {
            // Failures while setting up the greeting request are printed only.
            e.printStackTrace();
        }
    }
}
