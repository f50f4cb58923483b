/*
 * Sends the discover feed's network requests for the Discover2Fragment screen: loading a page of
 * newest posts, liking a post, deleting a post and sending a greeting. Each method builds a call
 * from the IHttpClient singleton, pairs it with a BaseObserver, and registers the pair through
 * addDisposable from BasePresenter. Every onSuccess switches on the response code the same way. A
 * 200 calls the matching fragment callback, a 4001 is only logged, and any other code goes to
 * reponseError, just like a failure reported through onError.
 */
package com.dorreno.yuemian.audit.discover.persenter;

import androidx.annotation.NonNull;

import com.dorreno.yuemian.audit.discover.view.Discover2Fragment;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Discover2Presenter extends BasePresenter<EmptyModel, Discover2Fragment>{
    private static final Logger log = LoggerFactory.getLogger(Discover2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // None of the request methods below read the model; they call the API interfaces directly.
        return new EmptyModel(this);
    }
    /**
     * Requests one page of newest posts. pageNum and pageSize are passed through unchanged, so the
     * paging rules (first page 0, size 20) are set by the fragment.
     */
    public void bbsNewestDynamic(String accessToken,int pageNum,int pageSize)
    {
        try {
            // DiscoverApi is looked up from the shared IHttpClient on every call, and the
            // resulting request is tied to this presenter through addDisposable.
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).bbsNewestDynamic(
                    accessToken,pageNum,pageSize
            ), new BaseObserver<BbsNewestDynamicBean>() {
                @Override
                public void onSuccess(@NonNull BbsNewestDynamicBean bbsNewestDynamicBean) {
                    switch (bbsNewestDynamicBean.getCode())
                    {
                        case 200:
                            mView.bbsNewestDynamicResponse(bbsNewestDynamicBean);
                            break;
                        // A 4001 reply gives the view no callback at all, so the screen shows
                        // neither data nor an error toast for it.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            // Non-200 replies show the server's own message text to the user.
                            mView.reponseError(bbsNewestDynamicBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    // Failures reported by BaseObserver arrive here as a message string and are
                    // shown the same way as non-200 codes.
                    mView.reponseError(message);
                }
            });
        }catch (Exception e)
        {
            // Exceptions thrown inside the try block are only printed; the view receives no
            // callback for them.
            e.printStackTrace();
        }
    }

    /**
     * The request carries only the token and post id, with no like or unlike flag; the fragment
     * flips its local praise state when praiseResponse arrives.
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
     * Unlike dynamicPraise, this method passes the post id as a String.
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
     * Uses HomeApi rather than DiscoverApi. The fragment passes the post author's user id as
     * guestId.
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
                            // On 200 the fragment marks the clicked row as greeted.
                            mView.homeGreetingsResponse(greetingsBean);
                            break;
                        case 4001:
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
            e.printStackTrace();
        }
    }

}
