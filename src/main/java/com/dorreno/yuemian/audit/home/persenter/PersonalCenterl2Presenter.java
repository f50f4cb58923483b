/*
 * Supplies the data for PersonalCenter2Activity: user detail, a paged dynamic preview, the paged
 * photo album, a disLikeUserId call, received gifts and greetings. User detail and album calls go
 * through ProfileApi and the rest through HomeApi. Each call is built from IHttpClient and passed
 * with a BaseObserver to addDisposable. In each observer, code 200 delivers the bean to a matching
 * activity callback, 4001 is only logged, and any other code or transport error goes to
 * reponseError, so the activity has a single error path for all six requests. The album reply is a
 * UserDepotBean, and its DataDTO items are the type PersonalCenterAtlas2Adapter renders.
 */
package com.dorreno.yuemian.audit.home.persenter;

import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.DynamicPreviewBean;
import com.dorreno.yuemian.bean.GiftReceiverBean;
import com.dorreno.yuemian.bean.GreetingsBean;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.bean.UserDetailInfoBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;
import com.dorreno.yuemian.network.api.ProfileApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalCenterl2Presenter extends BasePresenter<EmptyModel, PersonalCenter2Activity> {

    private static final Logger log = LoggerFactory.getLogger(PersonalCenterl2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * is_hide is a String here, unlike the int used by homeGreetings, and is sent as given along
     * with user_id.
     */
    public void getUserDetail(String token,Integer user_id ,String is_hide){
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getUserDetail(token, user_id, is_hide),
                    new BaseObserver<UserDetailInfoBean>() {
                        @Override
                        public void onSuccess(UserDetailInfoBean bean) {
                            switch(bean.getCode()){
                                case 200:
                                    mView.getUserDetailResponse(bean);
                                    break;
                                // On 4001 neither getUserDetailResponse nor reponseError runs; the
                                // request ends with a log line.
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
     * page and page_size are boxed Integers passed unchanged to dynamicPreview, and a 200 reply
     * goes to dynamicPreviewResponse.
     */
    public void getDynamicPreview(String token,Integer user_id, Integer page, Integer page_size) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).dynamicPreview(token, user_id, page, page_size),
                    new BaseObserver<DynamicPreviewBean>() {
                        @Override
                        public void onSuccess(DynamicPreviewBean bean) {
                            switch(bean.getCode()){
                                case 200:
                                    mView.dynamicPreviewResponse(bean);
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
     * is_real, page and page_size are forwarded unchanged to userMapDepot, and on 200 the whole
     * UserDepotBean reaches getAtlasResponse.
     */
    public void getAtlas(String token,Integer user_id, String is_real, Integer page, Integer page_size) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token, user_id, is_real , page, page_size),
                    new BaseObserver<UserDepotBean>() {
                        @Override
                        public void onSuccess(UserDepotBean bean) {
                            // This line is logged for every reply, including those with codes
                            // other than 200, before the switch decides the outcome.
                            log.error("{获取用户相册}------请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.getAtlasResponse(bean);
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
     * Sends userId to disLikeUserId. Only a 200 reply calls disLikeUserIdResponse, and the
     * activity gets a plain BaseResponseBean with no further payload.
     */
    public void disLikeUserId(String token,Integer userId){
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).disLikeUserId(token, userId),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("{拉黑用户}------请求成功");
                            switch(bean.getCode()){
                                case 200:
                                    mView.disLikeUserIdResponse(bean);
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
     * The request carries only the token and type, with no user_id, and type is forwarded
     * unchanged.
     */
    public void giftReceived(String token,Integer type){
        try {
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).giftReceived(token, type),
                    new BaseObserver<GiftReceiverBean>() {
                        @Override
                        public void onSuccess(GiftReceiverBean bean) {
                            log.error("{收到的礼物}------请求成功");
                            switch(bean.getCode()){
                                case 200:
                                    mView.giftReceivedResponse(bean);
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
     * The request and code handling match homeGreetings in the two home presenters, reporting to
     * this activity instead.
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
