/*
 * Presenter for MyVideoActivity that lists the user's album, pre-uploads files, adds a video and
 * deletes album entries, all through ProfileApi. Each method gets the API from the IHttpClient
 * singleton, builds one call and hands it with an anonymous BaseObserver to addDisposable. An
 * exception while doing so is printed, and the view hears nothing. Code 200 goes to the matching
 * success callback on the view and 4001 is only logged. Other codes and onError failures reach an
 * error callback; video additions have an error callback of their own. The class keeps no state of
 * its own.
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
import com.dorreno.yuemian.profile.view.normal.MyVideoActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyVideoActPresenter extends BasePresenter<EmptyModel, MyVideoActivity> {

    /**
     * All messages, including successes, are written through error().
     */
    private static final Logger log = LoggerFactory.getLogger(MyVideoActPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // None of the requests below go through the model.
        return new EmptyModel(this);
    }

    /**
     * 我的相册——分页获取用户相册
     */
    public void getAtlas(String token, Integer pageNo, String pageSize, Integer pageNum, Integer _t) {
        try {
            // All five paging arguments go to userMapDepot exactly as given; pageSize is a String
            // while the others are Integers.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token, pageNo, pageSize, pageNum, _t),
                    new BaseObserver<UserDepotBean>() {
                        @Override
                        public void onSuccess(UserDepotBean baseBodyBean) {
                            log.error("{获取用户相册}------请求成功");
                            // 200 passes the page to getAtlasResponse, 4001 is only logged so the
                            // view gets neither data nor an error, and any other code hands the
                            // server message to reponseError.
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
     * 我的相册——添加视频到相册
     */
    public void approveAddVideo(String token, String path, AddVideoBodyBean addVideoBodyBean) {
        try {
            // path and the body bean are forwarded unchanged to approveAddVideo; neither is
            // checked here.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).approveAddVideo(token, path, addVideoBodyBean),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean baseBodyBean) {
                            log.error("{上传相册图片}------请求成功");
                            // 200 reaches approveAddVideoResponse and 4001 is only logged. Any
                            // other code, like onError below, goes to reponseAddVideoError rather
                            // than reponseError, so the view can treat add failures apart from
                            // listing or delete failures.
                            switch (baseBodyBean.getCode()) {
                                case 200:
                                    mView.approveAddVideoResponse(baseBodyBean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseAddVideoError(baseBodyBean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            mView.reponseAddVideoError(msg);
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
            // The file list is sent as given; an empty list is not filtered here.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, type, files),
                    new BaseObserver<OssPreUploadResultBean>() {
                        // No response code is checked, so every successful pre-upload body reaches
                        // ossPreUploadResponse and the view must judge it.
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
     * 我的相册——删除照片
     */
    public void deleteAtlas(String token, String[] ids) {
        try {
            // The ids array is forwarded unchanged to deleteUserPhotos, the same endpoint the
            // photo presenter uses.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).deleteUserPhotos(token, ids),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean baseBodyBean) {
                            log.error("{删除相册}------请求成功");
                            // 200 passes the whole response to deleteAtlasResponse, 4001 is only
                            // logged, and any other code hands the message to reponseError.
                            switch (baseBodyBean.getCode()) {
                                case 200:
                                    mView.deleteAtlasResponse(baseBodyBean);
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
                            // Only the delete request logs the failure message before forwarding
                            // it to the view.
                            log.error("{删除相册}------请求失败 " + msg);
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
