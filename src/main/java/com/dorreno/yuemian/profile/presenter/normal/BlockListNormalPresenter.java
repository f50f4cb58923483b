/*
 * Backs the block-list screen: it pages through blocked users and removes a user from the list.
 * getBlockList asks ProfileApi for one page of the list, and cancelBanned asks it to unblock one
 * user. Both dispatch the reply on its code field: they send 200 to the matching view callback,
 * only log 4001, and pass any other code or a network error to reponseError. The two calls share
 * no state, and this presenter does not reload the list after an unblock.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.BlockListBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.BlockListNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlockListNormalPresenter extends BasePresenter<EmptyModel, BlockListNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(BlockListNormalPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * page and pageSize are forwarded unchecked; for example, page 1 with pageSize 20 asks for
     * that slice, and how pages are numbered is decided by the server.
     */
    public void getBlockList(String id, Integer page, Integer pageSize) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getBlockList(id,page,pageSize), new BaseObserver<BlockListBean>() {
                @Override
                public void onSuccess(BlockListBean blockListBean) {
                    log.error("{获取黑名单列表}------请求成功");
                    switch (blockListBean.getCode()){
                        case 200:
                            mView.blockListResponse(blockListBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(blockListBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("{获取黑名单列表}------请求失败 "+ msg);
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            // Errors thrown while creating the request are printed and swallowed, with no view
            // callback.
            e.printStackTrace();
        }

    }

    public void cancelBanned(String id, Integer userId) {
        try {
            log.error("---------取消拉黑------");
            // The arguments go to ProfileApi.cancelBanned as (userId, id), the reverse of this
            // method's parameter order.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).cancelBanned(userId,id), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    log.error("{取消拉黑}------请求成功");
                    switch (baseResponseBean.getCode()){
                        case 200:
                            // The view receives only the raw response; the unblocked user's id is
                            // not passed back with it.
                            mView.cancelBannedResponse(baseResponseBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(baseResponseBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String msg) {
                    log.error("{取消拉黑}------请求失败 "+ msg);
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
