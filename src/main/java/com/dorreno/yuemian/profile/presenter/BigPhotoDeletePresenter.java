/*
 * Deletes one photo from the user's album for BigPhotoDeleteActivity. deleteAtlas sends the token
 * and photo id to ProfileApi.deleteUserPhoto and registers the call with addDisposable. Code 200
 * goes to deleteAtlasResponse, code 4001 is logged with no view callback, and any other code or
 * transport error reaches reponseError.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.BigPhotoDeleteActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 大图删除的P层逻辑处理
 */
public class BigPhotoDeletePresenter extends BasePresenter<EmptyModel, BigPhotoDeleteActivity> {

    private static final Logger log = LoggerFactory.getLogger(BigPhotoDeletePresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 删除相册
     */
    public void deleteAtlas(String token,Integer photoId) {
        // Exceptions thrown while building or registering the request land in this catch; they are
        // printed and the view is not told.
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).deleteUserPhoto(token,photoId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    log.error("{删除相册}------请求成功");

                    switch (bean.getCode()){
                        case 200:
                            mView.deleteAtlasResponse(bean);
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
                    // The transport error text is appended to the log line and then shown through
                    // the same reponseError path as a non-200 code.
                    log.error("{删除相册}------请求失败 "+errorMsg);
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
