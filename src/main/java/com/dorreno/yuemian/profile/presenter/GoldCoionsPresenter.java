/*
 * Loads pages of the user's gold-coin orders for MyGoldCoinsFragment. goldOrders sends the token
 * and page number to ProfileApi and registers the request with addDisposable. It routes the reply
 * by code: 200 to goldOrdersResponse, 4001 to a log line only, anything else to reponseError. The
 * view here is a fragment, while every other presenter in this package binds an activity.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.GoldOrdersBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.MyGoldCoinsFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 我的金币的P层逻辑处理
 */
public class GoldCoionsPresenter extends BasePresenter<EmptyModel, MyGoldCoinsFragment> {

    private static final Logger log = LoggerFactory.getLogger(GoldCoionsPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取金币订单
     */
    public void goldOrders(String token, Integer page) {
        try {
            // Only the page number is sent; no page size is passed from here.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).goldOrders(token, page), new BaseObserver<GoldOrdersBean>() {
                        @Override
                        public void onSuccess(GoldOrdersBean bean) {
                            log.error("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.goldOrdersResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        // Transport errors are passed to reponseError without a log line.
                        @Override
                        public void onError(String errorMsg) {
                            mView.reponseError(errorMsg);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
