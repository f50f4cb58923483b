/*
 * Fetches pages of a user's depot entries for UserVideoFragment through ProfileApi.userMapDepot,
 * with the same reply branching as UserImagePresenter. The fragment receives a 200 reply through
 * getAtlasResponse and nothing for 4001 beyond a log line. Other codes and onError failures reach
 * reponseError.
 */
package com.dorreno.yuemian.home.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.home.view.UserVideoFragment;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * P-获取用户相册
 */
public class UserVideoPresenter extends BasePresenter<EmptyModel, UserVideoFragment> {
    private final static Logger log = LoggerFactory.getLogger(UserVideoPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * token, userId, type, pageNum and pageSize are all sent as given, so the fragment alone
     * decides which kind of entry is requested.
     */
    public void getAtlas(String token, Integer userId, String type, Integer pageNum, Integer pageSize) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token, userId, type, pageNum, pageSize), new BaseObserver<UserDepotBean>() {
                @Override
                public void onSuccess(UserDepotBean userDepotResultBean) {
                    switch (userDepotResultBean.getCode()) {
                        case 200:
                            mView.getAtlasResponse(userDepotResultBean);
                            break;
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

}
