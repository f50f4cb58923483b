/*
 * Sends the image-album screen's requests: each public method takes the caller's token and
 * arguments, calls the matching ProfileApi endpoint through the shared IHttpClient, and reports
 * back to the MyImageNormalFragment in mView. Replies arrive asynchronously through BaseObserver
 * callbacks registered with addDisposable, not as return values. No state is kept between calls,
 * so the album fetch, the pre-upload and the photo submission can each be made on its own.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.MyImageNormalFragment;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyImageNormalPresenter extends BasePresenter<EmptyModel, MyImageNormalFragment> {
    private static final Logger log = LoggerFactory.getLogger(MyImageNormalPresenter.class);

    /**
     * No method here uses the model, since each request goes straight through IHttpClient; a fresh
     * EmptyModel tied to this presenter satisfies the base class.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取用户相册
     */
    public void getAtlas(String token, Integer page, String orderKey, Integer type,Integer offset) {
        // The catch only sees exceptions thrown while the request is built or registered; a
        // request that fails later is reported through onError.
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token,
                    page, orderKey,  type, offset), new BaseObserver<UserDepotBean>() {
                @Override
                public void onSuccess(UserDepotBean bean) {
                    log.error("{获取用户相册}------请求成功");
                    // The code field picks the route: 200 hands the bean to getAtlasResponse, 4001
                    // is only logged so the view gets no callback, and any other code, say 500,
                    // shows the bean's message via reponseError.
                    switch (bean.getCode()) {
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
            // Only printed: the view gets no callback here.
            e.printStackTrace();
        }
    }

    /**
     * 阿里云文件预上传
     */
    public void ossPreUpload(String token, String usage, List<OssPreUploadFileBean> files) {
        try {
            // The reply's code is not checked, so every bean reaching onSuccess goes to
            // ossPreUploadResponse and the view must judge it itself.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, usage, files),
                    new BaseObserver<OssPreUploadResultBean>() {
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
     * 上传相册图片
     */
    public void approveAddPhoto(String token, List<String> imageApproveStr) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).approveAddPhoto(token, imageApproveStr),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("{上传相册图片}------请求成功");
                            // Routed like getAtlas, but other non-200 codes and onError go to
                            // reponseAddPhotoError, keeping submission failures apart from the
                            // screen's other errors.
                            switch (bean.getCode()) {
                                case 200:
                                    mView.approveAddPhotoResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseAddPhotoError(bean.getMessage());
                                    break;
                            }
                        }
                        @Override
                        public void onError(String message) {
                            mView.reponseAddPhotoError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
