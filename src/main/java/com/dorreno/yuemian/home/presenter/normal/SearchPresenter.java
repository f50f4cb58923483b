/*
 * Backs the search screen by running paged nickname searches, sending a greeting and checking
 * non-VIP call permission. Each reply is forwarded to SearchActivity, held in mView. Each method
 * gets HomeApi from the IHttpClient singleton and registers the request with its BaseObserver
 * through addDisposable. The observer sends code 200 to a view success callback and logs 4001
 * without telling the view. Any other code, or an onError failure, becomes a reponseError message.
 */
package com.dorreno.yuemian.home.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.HomeUserBaseBean;
import com.dorreno.yuemian.bean.UnverifiedAstrictBean;
import com.dorreno.yuemian.home.view.normal.SearchActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchPresenter extends BasePresenter<EmptyModel, SearchActivity> {
    // 日志工具
    private static final Logger log = LoggerFactory.getLogger(SearchPresenter.class);



    @Override
    public EmptyModel getModelInstance() {
        // No request in this class uses the model; every call goes to HomeApi directly.
        return new EmptyModel(this);
    }

    /**
     * 按昵称搜索用户
     * @param token
     * @param pageNum
     * @param pageSize
     */
    public void findUserByNickName(String nickName, Integer pageNum ,Integer pageSize ,String token){
        // No validation happens here: nickName, pageNum, pageSize and token go to the server
        // exactly as given.
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(HomeApi.class)
                            .findUserByNickName(nickName , pageNum , pageSize,token)
                    , new BaseObserver<HomeUserBaseBean>() {
                        @Override
                        public void onSuccess(HomeUserBaseBean bean) {
                            // Logs at error level on every reply, before its code is checked.
                            log.error("{获取用户相册}------请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    // On 200 the whole bean goes to getUserByNickName. The
                                    // presenter keeps no results between pages, so any merging of
                                    // pages happens outside this class.
                                    mView.getUserByNickName(bean);
                                    break;
                                // A 4001 reply is logged only, so the view is not told that the
                                // search failed.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * 获取首页推荐打招呼 （发送信息打招呼）
     * @param userId
     */
    public void homeGreetings(String userId, int targetId ) {
        // This makes the same greeting request as the profile presenter, but the reply goes to
        // SearchActivity's homeGreetingsResponse.
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(HomeApi.class).homeGreetings(userId ,targetId)
                    , new BaseObserver<GreetingsBean>() {
                        @Override
                        public void onSuccess(GreetingsBean bean) {
                            switch (bean.getCode()){
                                case 200:
                                    mView.homeGreetingsResponse(bean ) ;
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
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 非VIP 验证拨打权限
     * @param userId
     * @param targetId
     */
    public void unverifiedAstrict(String userId , String targetId ,String blindBoxAmount){
        // Unlike the profile presenter's version, no type or callType is carried through, so
        // unverifiedAstrictResponse receives only the bean. Refusals also go to reponseError
        // instead of callPreviewError.
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(HomeApi.class)
                            .unverifiedAstrict(userId , targetId ,
                                    blindBoxAmount)
                    , new BaseObserver<UnverifiedAstrictBean>() {
                        @Override
                        public void onSuccess(UnverifiedAstrictBean bean) {
                            switch (bean.getCode()){
                                case 200:
                                    mView.unverifiedAstrictResponse(bean );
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
                        public void onError(String message) {
                            // Failures reported by BaseObserver reach the same reponseError
                            // callback as non-200 codes, so the view sees both only as a message.
                            mView.reponseError(message);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
