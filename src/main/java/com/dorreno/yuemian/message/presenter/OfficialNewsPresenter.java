/*
 * Loads pages of official system notifications for OfficialNewsActivity. notificationSystem sends
 * the auth string, page number and page size through MessageApi and logs each reply. A 200 reply
 * goes to notificationSystemResponse and 4001 is only logged; other codes and transport errors go
 * to reponseError.
 */
package com.dorreno.yuemian.message.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.NotificationSystemBean;
import com.dorreno.yuemian.message.view.OfficialNewsActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfficialNewsPresenter extends BasePresenter<EmptyModel, OfficialNewsActivity> {
    private static final Logger log= LoggerFactory.getLogger(OfficialNewsPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * The page values are primitive ints passed through unchanged. The method keeps no page
     * counter, so the caller tracks which page to request next.
     */
    public void notificationSystem(String authorization,int pageNum,int pageSize) {
        try {

            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).notificationSystem(authorization,pageNum,pageSize),
                    new BaseObserver<NotificationSystemBean>() {

                        @Override
                        public void onSuccess(NotificationSystemBean bean) {
                            log.error("{查询官方消息}------请求成功");
                            int code = bean.getCode();
                            switch (code) {
                                case 200:
                                    mView.notificationSystemResponse(bean);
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
            // Exceptions thrown while the request is set up are printed here, and the activity
            // gets no error callback for them.
            e.printStackTrace();
        }
    }
}
