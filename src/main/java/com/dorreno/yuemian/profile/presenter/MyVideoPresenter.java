/*
 * Runs the network calls behind the my-video fragment. Each public method takes one ProfileApi
 * endpoint from IHttpClient and passes the resulting request, with an anonymous BaseObserver, to
 * addDisposable. The observer then routes the outcome back to the MyVideoFragment held in mView.
 * getAtlas and approveAddVideo inspect the response code before notifying the view, while
 * ossPreUpload forwards every successful response as it is. Results reach the caller only through
 * view callbacks, since no method here returns a value or keeps state of its own.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.AddVideoBodyBean;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.MyVideoFragment;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyVideoPresenter extends BasePresenter<EmptyModel, MyVideoFragment> {
    private static final Logger log = LoggerFactory.getLogger(MyVideoPresenter.class);
    /**
     * A new EmptyModel bound to this presenter is built on every call.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * The five arguments go unchanged and in the same order to userMapDepot, and the UserDepotBean
     * comes back through onSuccess.
     */
    public void getAtlas(String token,Integer page,
                         String type,Integer pageSize,Integer viewType){
    try {
        addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                .userMapDepot(token, page,type,pageSize,viewType), new BaseObserver<UserDepotBean>() {

            @Override
            public void onSuccess(UserDepotBean bean) {

                log.error("{获取用户相册}------请求成功");
                int code = bean.getCode();
                // Code 200 hands the bean to getAtlasResponse. Code 4001 is only logged, so the
                // fragment gets no callback at all. Any other code, for example 500, falls to
                // default and shows the server's message through reponseError.
                switch (code) {
                    case 200:
                        mView.getAtlasResponse(bean);
                        break;
                    case 4001:
                        log.error("请求失败 ---权少参数");
                        break;
                    default:
                        mView.reponseError(bean.getMessage());
                        break;
                }
            }
            @Override
            public void onError(String message) {
                mView.reponseError(message);
            }

        });
    } catch (Exception e) {
        // Exceptions raised while the call is built or handed to addDisposable end here and are
        // only printed, and mView receives no callback for them.
        e.printStackTrace();
    }
}

    /**
     * Any response that reaches onSuccess is passed straight to ossPreUploadResponse, whatever its
     * code, so checking the code is left to the view.
     */
    public void ossPreUpload(String token, String type, List<OssPreUploadFileBean> fileList){
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .ossPreUpload(token, type,fileList ), new BaseObserver<OssPreUploadResultBean>() {

                @Override
                public void onSuccess(OssPreUploadResultBean bean) {

                    log.error("{阿里云文件预上传}------请求成功");
                    mView.ossPreUploadResponse(bean);
                }

                @Override
                public void onError(String message) {
                    mView.reponseError(message);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends bodyBean for the given uuid. Codes other than 200 or 4001, and onError messages, go to
     * reponseAddVideoError rather than reponseError, so the view can handle add-video failures on
     * their own path.
     */
    public void approveAddVideo(String token,String uuid,AddVideoBodyBean bodyBean){
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .approveAddVideo(token,uuid,bodyBean ), new BaseObserver<BaseResponseBean>() {

                @Override
                public void onSuccess(BaseResponseBean bean) {

                    log.error("{上传相册图片}------请求成功");
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            mView.approveAddVideoResponse(bean);

                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");

                            break;
                        default:
                            mView.reponseAddVideoError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    mView.reponseAddVideoError(message);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
