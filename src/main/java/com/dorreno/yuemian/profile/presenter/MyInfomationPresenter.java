/*
 * Presenter for MyInformationFragment that fetches the gifts the user has received through HomeApi
 * and passes the result to the fragment. It holds no state; each call is handed with an anonymous
 * BaseObserver to addDisposable.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.GiftReceiverBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;
import com.dorreno.yuemian.profile.view.normal.MyInformationFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyInfomationPresenter extends BasePresenter<EmptyModel, MyInformationFragment> {

    private static final Logger log = LoggerFactory.getLogger(MyInfomationPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 发送和接收礼物——获取收到的礼物
     */
    public void giftReceived(String token , Integer _t) {
        try {
            // token and _t are passed through unchanged; an exception thrown while building the
            // call is only printed, and the fragment gets no callback.
            addDisposable(IHttpClient.getInstance().getApi(HomeApi.class).giftReceived(token , _t), new BaseObserver<GiftReceiverBean>() {
                @Override
                public void onSuccess(GiftReceiverBean baseBodyBean) {
                    log.error("{收到的礼物}------请求成功");
                    // Code 200 hands the gift data to giftReceivedResponse, 4001 is only logged,
                    // and any other code passes the server message to reponseError.
                    switch (baseBodyBean.getCode()) {
                        case 200:
                            mView.giftReceivedResponse(baseBodyBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(baseBodyBean.getMessage());
                            break;
                    }
                }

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
