/*
 * Backs MyDynamicFragment with three DiscoverApi operations on a user's posted dynamics: a paged
 * list for one user, a praise on a dynamic, and deleting a dynamic. Each call passes its request
 * and a BaseObserver to addDisposable. On code 200 the bean goes to findUserDynamicResponse,
 * praiseResponse or deleteDynamicResponse, 4001 is only logged, and other codes or onError
 * failures go to reponseError. The presenter holds no list or page state, so after a delete or
 * praise it is up to the fragment to update its items or ask for the list again.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;
import com.dorreno.yuemian.profile.view.MyDynamicFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyDynamicPresenter extends BasePresenter<EmptyModel, MyDynamicFragment> {

    private static final Logger log = LoggerFactory.getLogger(MyDynamicPresenter.class);


    /**
     * The EmptyModel only fills BasePresenter's model type; it holds no data.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * userId is a boxed Integer passed through unchanged; the page and pageSize ints go to the API
     * as given, so with pageSize 20, for example, page alone picks which block of 20 is returned.
     */
    public void findUserDynamic(String token, Integer userId, int page, int pageSize) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).findUserDynamic(token,userId,page,pageSize),
                    new BaseObserver<BbsNewestDynamicBean>() {
                        @Override
                        public void onSuccess(BbsNewestDynamicBean bbsNewestDynamicBean) {
                            // Only code 200 delivers the list; any code other than 200 and 4001
                            // shows the bean's message.
                            switch (bbsNewestDynamicBean.getCode()) {
                                case 200:
                                    mView.findUserDynamicResponse(bbsNewestDynamicBean);

                                    break;
                                // For 4001 the fragment gets no callback, so a pending refresh or
                                // load is not ended from here.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bbsNewestDynamicBean.getMessage());

                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request goes to DiscoverApi.bbsPraise with the Integer dynamicId; the presenter does not
     * track whether the item was already praised.
     */
    public void dynamicPraise(String oauth2Token, Integer dynamicId) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).bbsPraise(oauth2Token,dynamicId),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean baseResponseBean) {
                            switch (baseResponseBean.getCode()) {
                                case 200:
                                    // Only a BaseResponseBean comes back, so the fragment must
                                    // update the praise state of its item itself.
                                    mView.praiseResponse(baseResponseBean);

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
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method takes the dynamic's id as a String, while dynamicPraise takes an Integer;
     * callers must convert the id to match each one.
     */
    public void deleteDynamic(String oauth2Token, String id) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class).deleteDynamic(oauth2Token, id),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean baseResponseBean) {
                            switch (baseResponseBean.getCode()) {
                                case 200:
                                    // On 200 the fragment is told the delete succeeded; the
                                    // presenter does not remove the item from any list itself.
                                    mView.deleteDynamicResponse(baseResponseBean);

                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    // A rejected delete shows the server's message, and the item
                                    // is left for the fragment to keep.
                                    mView.reponseError(baseResponseBean.getMessage());

                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while the request is set up are caught here; they are printed
            // and nothing is sent to the view.
            e.printStackTrace();
        }
    }
}
