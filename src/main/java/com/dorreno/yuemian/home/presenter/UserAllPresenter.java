/*
 * Loads pages of a user's depot entries through ProfileApi.userMapDepot and reports them to any
 * host that implements the nested View interface, rather than to a fixed activity class. getAtlas
 * builds the request from the shared IHttpClient and passes it, with an anonymous BaseObserver, to
 * addDisposable. The observer sends code 200 to getAtlasResponse and only logs 4001. Other codes
 * and onError failures go to reponseError.
 */
package com.dorreno.yuemian.home.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.BaseView;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * P-获取用户相册
 */
public class UserAllPresenter extends BasePresenter<EmptyModel, UserAllPresenter.View> {
    private final static Logger log = LoggerFactory.getLogger(UserAllPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    public void getAtlas(String token, Integer userId, String type, Integer pageNum, Integer pageSize) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token, userId, type, pageNum, pageSize), new BaseObserver<UserDepotBean>() {
                @Override
                public void onSuccess(UserDepotBean userDepotResultBean) {
                    switch (userDepotResultBean.getCode()) {
                        case 200:
                            mView.getAtlasResponse(userDepotResultBean);
                            break;
                        // Code 4001 ends with a log line only; neither View callback is invoked.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(userDepotResultBean.getMessage());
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

    /**
     * The view contract this presenter relies on: the two callbacks that getAtlas can invoke, on
     * top of whatever BaseView requires.
     */
    public interface View extends BaseView {
        void getAtlasResponse(UserDepotBean userDepotResultBean);

        void reponseError(String msg);
    }

}
