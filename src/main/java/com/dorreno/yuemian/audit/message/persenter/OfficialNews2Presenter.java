package com.dorreno.yuemian.audit.message.persenter;

import com.dorreno.yuemian.audit.message.view.OfficialNews2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.NotificationSystemBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presenter for the paged official-notice list. pageNum and pageSize are passed to the server
 * unchanged, with no range check here.
 */
public class OfficialNews2Presenter extends BasePresenter<EmptyModel, OfficialNews2Activity> {

    private static final Logger log = LoggerFactory.getLogger(OfficialNews2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 分页查询官方通知列表
     * @param userId
     * @param pageNum
     * @param pageSize
     */
    public void notificationSystem(String userId,int pageNum,int pageSize){
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).notificationSystem(userId, pageNum, pageSize), new BaseObserver<NotificationSystemBean>() {
                @Override
                public void onSuccess(NotificationSystemBean result) {
                    log.error("{查询官方消息}------请求成功");
                    switch (result.getCode()) {
                        case 200:
                            mView.notificationSystemResponse(result);
                            break;
                        // Code 4001 is logged only. The activity gets no callback for that page
                        // request.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(result.getMessage());
                            break;
                    }
                }

                // Observer failures and non-200 codes other than 4001 both end in reponseError.
                @Override
                public void onError(String msg) {
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
