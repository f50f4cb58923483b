/*
 * Backs the message tab fragment with three independent requests: the count of unread official
 * messages, the avatars of users who viewed the current user, and the online status of a list of
 * chat ids. Each sends the auth string through MessageApi, logs the reply and switches on its
 * code. Code 200 goes to a matching fragment callback and 4001 is only logged; anything else, like
 * a transport error, goes to reponseError. The calls share no state, and the presenter imposes no
 * order on them.
 */
package com.dorreno.yuemian.message.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.HxIdOnLineBean;
import com.dorreno.yuemian.bean.ReadUserAvatarBean;
import com.dorreno.yuemian.bean.SystemCountBean;
import com.dorreno.yuemian.message.view.MessageFragment;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.MessageApi;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MessageFragment is the view; the EmptyModel carries no request logic.
 */
public class MessagePresenter extends BasePresenter<EmptyModel, MessageFragment> {
    private static final Logger log= LoggerFactory.getLogger(MessagePresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    //获取 有多少未读官方消息;
    public void getSystemCount(String authorization) {
        try {

            // Only the auth string is sent; the count comes back inside SystemCountBean for
            // getSystemCountResponse to read.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).getSystemCount(authorization),
                    new BaseObserver<SystemCountBean>() {

                        @Override
                        public void onSuccess(SystemCountBean bean) {
                            // Written for every reply that reaches onSuccess, whatever its code.
                            log.error("{查询未读官方消息的数量}------请求成功");
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    mView.getSystemCountResponse(bean);
                                    break;

                                // A 4001 reply ends here with no fragment callback.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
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


    //获取谁看过我的用户的头像
    public void readMyUserAvatars(String authorization) {
        try {

            // Same flow as getSystemCount, with readMyUserAvatarsResponse as the success callback.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).readMyUserAvatars(authorization),
                    new BaseObserver<ReadUserAvatarBean>() {

                        @Override
                        public void onSuccess(ReadUserAvatarBean bean) {
                            log.error("{获取谁看过我的用户的头像}------请求成功");
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    mView.readMyUserAvatarsResponse(bean);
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
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //查询环信id是否在线
    public void getHxIdIsOnline(String authorization, ArrayList<String> hxIds) {
        try {

            // The hxIds list is passed to hxIdIsOnline as given, with no check for empty or null.
            // A 200 reply reaches the fragment through getHxIDStatues.
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).hxIdIsOnline(authorization,hxIds),
                    new BaseObserver<HxIdOnLineBean>() {

                        @Override
                        public void onSuccess(HxIdOnLineBean bean) {
                            log.error("{获取谁看过我的用户的头像}------请求成功");
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    mView.getHxIDStatues(bean);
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
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    });
        }catch (Exception e){
            // Catches only exceptions thrown while the request is built and registered. They are
            // printed, and the fragment gets no error callback for them.
            e.printStackTrace();
        }
    }

}
