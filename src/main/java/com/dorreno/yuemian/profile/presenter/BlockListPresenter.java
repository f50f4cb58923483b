/*
 * Loads the user's block list page by page and removes users from it, reporting to
 * BlockListActivity. Both methods call ProfileApi through the IHttpClient singleton, register the
 * request with addDisposable, and branch on the reply code the same way. Code 200 goes to the
 * matching response method, 4001 is only logged, and anything else or a transport error goes to
 * reponseError. The two requests share no state, and nothing here refetches the list after a
 * cancel succeeds.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BlockListBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.BlockListActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 黑名单的P层逻辑处理
 */
public class BlockListPresenter extends BasePresenter<EmptyModel, BlockListActivity> {

    private static final Logger log = LoggerFactory.getLogger(BlockListPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取黑名单列表
     */
    public void getBlockList(String token, Integer page, Integer pageSize) {
        // page and pageSize are passed to the server unchanged; no defaults or bounds are applied
        // here, so a null Integer reaches the API call as is.
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getBlockList(token, page, pageSize), new BaseObserver<BlockListBean>() {
                @Override
                public void onSuccess(BlockListBean bean) {
                    log.error("{获取黑名单列表}------请求成功");

                    switch (bean.getCode()) {
                        case 200:
                            mView.blockListResponse(bean);
                            break;
                        // 4001 produces no view callback, only this log line.
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    log.error("{获取黑名单列表}------请求失败 " + errorMsg);
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消拉黑
     */
    public void cancelBanned(String token, Integer bannedId) {
        try {
            log.error("---------取消拉黑------");
            // The API call takes bannedId first and token second, the reverse of this method's own
            // parameter order.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).cancelBanned(bannedId, token), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    log.error("{取消拉黑}------请求成功");

                    switch (bean.getCode()) {
                        case 200:
                            mView.cancelBannedResponse(bean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bean.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    log.error("{取消拉黑}------请求失败 " + errorMsg);
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
