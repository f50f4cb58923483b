/*
 * Sends the video screen's requests to ProfileApi through the shared IHttpClient and reports each
 * reply to the MyVideoNormalFragment in mView. It fetches the userMapDepot list, runs
 * ossPreUpload, and submits a video given a photo string and an AddVideoBodyBean. Replies come
 * back asynchronously through BaseObserver callbacks registered with addDisposable. The presenter
 * keeps no state between calls.
 */
package com.dorreno.yuemian.profile.presenter.normal;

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
import com.dorreno.yuemian.profile.view.normal.MyVideoNormalFragment;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyVideoNormalPresenter extends BasePresenter<EmptyModel, MyVideoNormalFragment> {
    private static final Logger log = LoggerFactory.getLogger(MyVideoNormalPresenter.class);

    /**
     * The requests below bypass the model and use IHttpClient directly, so an EmptyModel bound to
     * this presenter is all the base class needs.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取用户相册
     */
    public void getAtlas(String token, Integer page, String orderKey, Integer type,Integer offset) {
        // Arguments go to userMapDepot unchanged, with no null or range checks on page, offset or
        // type. Exceptions thrown while the request is set up are only printed below.
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token, page, orderKey,
                    type, offset), new BaseObserver<UserDepotBean>() {
                @Override
                public void onSuccess(UserDepotBean bean) {
                    log.error("{获取用户相册}------请求成功");
                    // Code 200 hands the bean to getAtlasResponse; 4001 is only logged and the
                    // view hears nothing; any other code, for example 403, passes the bean's
                    // message to reponseError.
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
            e.printStackTrace();
        }
    }

    /**
     * 阿里云文件预上传
     */
    public void ossPreUpload(String token, String usage, List<OssPreUploadFileBean> files) {
        try {
            // No code check: whatever bean reaches onSuccess is passed to ossPreUploadResponse,
            // and failures share reponseError with the album fetch.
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
     * 上传视频
     */
    public void approveAddVideo(String token, String photo, AddVideoBodyBean video) {
        try {
            // The photo string and the video body are forwarded as given; their contents are not
            // validated here.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).approveAddVideo(token, photo, video),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("{上传相册图片}------请求成功");
                            // A 200 goes to approveAddVideoResponse, 4001 is logged only, and
                            // every other code, like onError below, goes to reponseAddVideoError
                            // so the view can tell a failed video submission from other failures.
                            switch (bean.getCode()) {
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
