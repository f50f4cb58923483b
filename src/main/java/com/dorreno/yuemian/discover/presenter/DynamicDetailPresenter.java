/*
 * Builds each detail-screen request from the singleton IHttpClient, picking DiscoverApi for the
 * detail, praise and delete calls and HomeApi for the greeting and unverified-user calls. Each
 * request is wrapped in an anonymous BaseObserver and passed to addDisposable together with it.
 * The observer's outcome is pushed back to mView, the DynamicDetailActivity. No state is kept here
 * beyond the inherited view reference, so the calls are independent and may be issued in any
 * order.
 */
package com.dorreno.yuemian.discover.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.DynamicDetailBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.discover.view.DynamicDetailActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presenter for the dynamic detail screen. It has no model logic, so the model is an EmptyModel
 * bound to this presenter. Every request here follows one pattern: code 200 goes to its own view
 * callback, code 4001 is only logged (the detail request also reports it), and any other code
 * passes the server message to reponseError.
 */
public class DynamicDetailPresenter extends BasePresenter<EmptyModel, DynamicDetailActivity> {
    /**
     * Shared by all five observers; it only records code 4001 replies.
     */
    private static final Logger log = LoggerFactory.getLogger(DynamicDetailPresenter.class);

    @Override
    public EmptyModel getModelInstance(){
        // A new EmptyModel is built around this presenter on each call; no method in this class
        // calls into the model.
        return new EmptyModel(this);
    }

    /**
     * 社区动态详情
     *
     * @param dynamicId
     * @param userId
     */
    public void getUserDynamicDetails(String dynamicId, Integer userId){
        // Anything thrown while getting the client or building the call is printed and swallowed,
        // so in that case the view gets neither a success nor an error callback.
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .getUserDynamicDetails(dynamicId, userId), new BaseObserver<DynamicDetailBean>() {
                @Override
                public void onSuccess(DynamicDetailBean data) {
                    // The reply code picks the view callback: for example 200 goes to
                    // getDynamicDetailResponse, while 500 sends the server's message to
                    // reponseError.
                    switch (data.getCode()) {
                        case 200:
                            mView.getDynamicDetailResponse(data);
                            break;
                        // Code 4001 is logged and also reported to the view through reponseError.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            mView.reponseError(data.getMessage());
                            break;
                        default:
                            mView.reponseError(data.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    // Transport failures arrive as a plain string and reach the same reponseError
                    // as non-200 codes, so the view cannot tell the two apart.
                    mView.reponseError(errorMessage);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 用户动态点赞点赞功能（取消）
     *
     * @param dynamicId
     * @param type
     */
    public void dynamicPraise(String dynamicId, Integer type){
        // The type value is forwarded to bbsPraise unchanged; this method gives it no meaning of
        // its own.
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .bbsPraise(dynamicId, type), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean data) {
                    switch (data.getCode()) {
                        case 200:
                            mView.praiseResponse(data);
                            break;
                        // Unlike the detail request, a 4001 reply here is only logged: the view
                        // receives no callback at all for it.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(data.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    mView.reponseError(errorMessage);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 用户删除动态
     *
     * @param userId
     * @param dynamicId
     */
    public void deleteDynamic(String userId, String dynamicId){
        try {
            // The argument order is userId then dynamicId, the reverse of getUserDynamicDetails,
            // and userId is a String here rather than an Integer.
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .deleteDynamic(userId, dynamicId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean data) {
                    switch (data.getCode()) {
                        case 200:
                            mView.deleteDynamicResponse(data);
                            break;
                        // Only logged, so the view is not told that the delete did not go through.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(data.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    mView.reponseError(errorMessage);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取招呼语
     *
     * @param userId
     */
    public void homeGreetings(String userId, int location){
        try {
            // Goes through HomeApi rather than DiscoverApi; location is forwarded as given.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).homeGreetings(userId, location),
                    new BaseObserver<GreetingsBean>() {
                @Override
                public void onSuccess(GreetingsBean data) {
                    switch (data.getCode()) {
                        case 200:
                            mView.homeGreetingsResponse(data);
                            break;
                        // Again silent toward the view; only 200 and other non-4001 codes produce
                        // a callback.
                        case 4001:
                            log.error("请求失败 ---权少参数" );
                            break;
                        default:
                            mView.reponseError(data.getMessage());
                            break;
                    }
                }
                @Override
                public void onError(String errorMessage) {
                    mView.reponseError(errorMessage);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 未认证用户单条
     * @param mobile
     * @param smsCode
     * @param userId
     */
    public void unverifiedAstrict(String mobile, String smsCode, String userId){
        try{
            // The mobile number, SMS code and user id are passed to HomeApi in that order.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class)
                    .unverifiedAstrict(mobile, smsCode, userId), new BaseObserver<UnverifiedAstrictBean>() {
                @Override
                public void onSuccess(UnverifiedAstrictBean data) {
                    switch (data.getCode()) {
                        case 200:
                            mView.unverifiedAstrictResponse(data);
                            break;
                        // A 4001 reply here leaves the view without any callback, the same as the
                        // praise, delete and greeting requests.
                        case 4001:
                            log.error("请求失败 ---权少参数" );
                            break;
                        default:
                            mView.reponseError(data.getMessage());
                            break;
                    }
                }
                @Override
                public void onError(String errorMessage) {
                    // Network or parsing failures reported by BaseObserver go straight to the view
                    // as text.
                    mView.reponseError(errorMessage);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
