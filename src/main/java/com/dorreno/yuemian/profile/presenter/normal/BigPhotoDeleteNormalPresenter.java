/*
 * Deletes one album photo for the large-photo screen. deleteAtlas sends the access token and album
 * id to ProfileApi.deleteUserPhoto and reports back through the view. Code 200 hands the response
 * to deleteAtlasResponse, and 4001 is logged without a callback. Any other code, or a network
 * error, calls reponseError.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.BigPhotoDeleteNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BigPhotoDeleteNormalPresenter extends BasePresenter<EmptyModel, BigPhotoDeleteNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(BigPhotoDeleteNormalPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Both arguments are forwarded to the API as given; this method performs no checks on the
     * token or on the boxed albumId.
     */
    public void deleteAtlas(String accessToken, Integer albumId) {
        // An exception thrown while the request is being built is printed and swallowed, so
        // neither view callback runs.
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).deleteUserPhoto(accessToken,albumId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    log.error("{删除相册}------请求成功");
                    switch (baseResponseBean.getCode()){
                        case 200:
                            mView.deleteAtlasResponse(baseResponseBean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        // Example: a reply with code 404 shows the server's message through
                        // reponseError, while 4001 shows nothing.
                        default:
                            mView.reponseError(baseResponseBean.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String msg) {
                    log.error("{删除相册}------请求失败 "+ msg);
                    mView.reponseError(msg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
