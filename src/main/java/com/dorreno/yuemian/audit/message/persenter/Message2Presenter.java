package com.dorreno.yuemian.audit.message.persenter;

import com.dorreno.yuemian.audit.message.view.Message2Fragment;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.ReadUserAvatarBean;
import com.dorreno.yuemian.bean.SystemCountBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Backs the message fragment with two independent queries: the unread official-notice count and
 * the avatars of users who viewed me. Each query has its own success callback, but both share
 * reponseError.
 */
public class Message2Presenter extends BasePresenter<EmptyModel, Message2Fragment> {

    private static final Logger log = LoggerFactory.getLogger(Message2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 查询未读官方消息的数量
     * @param userId
     */
    public void getSystemCount(String userId){
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).getSystemCount(userId), new BaseObserver<SystemCountBean>() {
                @Override
                public void onSuccess(SystemCountBean result) {
                    log.error("{查询未读官方消息的数量}------请求成功");
                    switch (result.getCode()) {
                        case 200:
                            mView.getSystemCountResponse(result);
                            break;
                        // For 4001 the fragment receives no callback at all; the code is only
                        // logged.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        // Any other non-200 code passes the server's message to the view as an
                        // error.
                        default:
                            mView.reponseError(result.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // Only synchronous failures while creating the request land here; later ones go to
            // onError.
            e.printStackTrace();
        }
    }

    /**
     * 获取谁看过我的用户的头像
     * @param userId
     */
    public void readMyUserAvatars(String userId){
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).readMyUserAvatars(userId), new BaseObserver<ReadUserAvatarBean>() {
                @Override
                public void onSuccess(ReadUserAvatarBean result) {
                    log.error("{获取谁看过我的用户的头像}------请求成功");
                    switch (result.getCode()) {
                        case 200:
                            mView.readMyUserAvatarsResponse(result);
                            break;
                        // Same as the count query: code 4001 is logged, and nothing reaches the
                        // fragment.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(result.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    // Failures reported by BaseObserver share this error callback with non-200
                    // server codes.
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
