/*
 * Runs the same album request flow as MyImageActPresenter, but delivers results to
 * MyImageFragment: a paged listing, a file pre-upload and adding photos. Each method builds one
 * ProfileApi call from the IHttpClient singleton and hands it with an anonymous BaseObserver to
 * addDisposable. Code 200 reaches the fragment's success callback, 4001 is only logged, and other
 * codes or onError failures reach an error callback. The class keeps no state between calls.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.MyImageFragment;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyImagePresenter extends BasePresenter<EmptyModel, MyImageFragment> {

    /**
     * Every message, success included, is logged through error().
     */
    private static final Logger log = LoggerFactory.getLogger(MyImagePresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // The model is not used by any request below.
        return new EmptyModel(this);
    }

    /**
     * 我的相册——分页获取用户相册
     */
    public void getAtlas(String token, Integer pageNo, String pageSize, Integer pageNum, Integer _t) {
        // Only building the call and passing it to addDisposable is guarded; an exception there is
        // printed and the fragment gets no callback.
        try {
            // All five paging arguments are forwarded unchanged; pageSize is the only one passed
            // as a String.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token, pageNo, pageSize, pageNum, _t),
                    new BaseObserver<UserDepotBean>() {
                        @Override
                        public void onSuccess(UserDepotBean baseBodyBean) {
                            log.error("{获取用户相册}------请求成功");
                            // Code 200 hands the page to getAtlasResponse; 4001 is only logged,
                            // leaving the fragment with neither data nor error; any other code
                            // passes the server message to reponseError.
                            switch (baseBodyBean.getCode()) {
                                case 200:
                                    mView.getAtlasResponse(baseBodyBean);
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

    /**
     * 阿里云文件预上传
     */
    public void ossPreUpload(String token, String type, List<OssPreUploadFileBean> files) {
        try {
            // The files list is sent as given; an empty or null list is not checked here.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, type, files),
                    new BaseObserver<OssPreUploadResultBean>() {
                        // No code check is made, so every successful pre-upload body reaches
                        // ossPreUploadResponse and the fragment must judge the result.
                        @Override
                        public void onSuccess(OssPreUploadResultBean baseBodyBean) {
                            log.error("{阿里云文件预上传}------请求成功");
                            mView.ossPreUploadResponse(baseBodyBean);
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
     * 我的相册——添加图片到相册
     */
    public void approveAddPhoto(String token, List<String> urls) {
        try {
            // The url list is forwarded unchanged to approveAddPhoto.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).approveAddPhoto(token, urls),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean baseBodyBean) {
                            log.error("{上传相册图片}------请求成功");
                            switch (baseBodyBean.getCode()) {
                                case 200:
                                    mView.approveAddPhotoResponse(baseBodyBean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    // Add-photo failures use reponseAddPhotoError, both here and
                                    // in onError, so the fragment can handle them apart from
                                    // listing failures that go to reponseError.
                                    mView.reponseAddPhotoError(baseBodyBean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            mView.reponseAddPhotoError(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
