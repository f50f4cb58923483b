package com.dorreno.yuemian.audit.message.persenter;

import com.dorreno.yuemian.audit.message.view.LookMine2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.SelectReadMyBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.MessageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presenter for the who-viewed-me list. It keeps no model state, so the model is an EmptyModel.
 */
public class LookMine2Presenter extends BasePresenter<EmptyModel,LookMine2Activity> {

    private static final Logger log = LoggerFactory.getLogger(LookMine2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     *  查询 谁看过我列表
     * @param userId
     * @param pageNum
     * @param pageSize
     */
    public void selectReadMy(String userId,int pageNum,int pageSize){
        try {
            addDisposable(IHttpClient.getInstance().getApi(MessageApi.class).selectReadMy(userId, pageNum, pageSize), new BaseObserver<SelectReadMyBean>() {
                @Override
                public void onSuccess(SelectReadMyBean result) {
                    log.error("{查询谁看过我列表}------请求成功");
                    switch (result.getCode()) {
                        case 200:
                            mView.selectReadMyResponse(result);
                            break;
                        // Code 4001 is only logged. No view method is called, so the activity gets
                        // neither a result nor an error.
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
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // This catches only exceptions thrown while building and subscribing the request.
            // Failures after the request is sent arrive in onError instead.
            e.printStackTrace();
        }
    }
}
