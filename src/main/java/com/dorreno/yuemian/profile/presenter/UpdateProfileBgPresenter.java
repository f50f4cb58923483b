/*
 * Supports UpdateProfileBgActivity with two ProfileApi calls: one asks for an OSS pre-upload
 * result for a file list, and one sets the background photo URL. Both build the request through
 * IHttpClient and register it with addDisposable, and results flow back through mView. The
 * presenter does not link the two calls; any sequencing, such as using a pre-upload result to form
 * photoUrl, is up to the activity.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.UpdateProfileBgActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateProfileBgPresenter extends BasePresenter<EmptyModel, UpdateProfileBgActivity> {

    private static final Logger log = LoggerFactory.getLogger(UpdateProfileBgPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }
    /**
     * Sends the token and photoUrl as given; no check on photoUrl is made here.
     */
    public void updateBackgroundPhoto(String token, String photoUrl) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).updateBackgroundPhoto(token, photoUrl),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("{更新背景图片}------请求成功");
                            int code = bean.getCode();
                            // Code 200 calls updateBgResponse, and 4001 produces only a log line.
                            // Any other code, e.g. 500, passes bean.getMessage() to reponseError.
                            switch (code) {
                                case 200:
                                    mView.updateBgResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // The failure text is logged and then shown through the same
                            // reponseError used for non-200 codes.
                            log.error("{更新背景图片}------请求失败 " + message);
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dir and files list go to the API unchanged.
     */
    public void ossPreUpload(String token, String dir, List<OssPreUploadFileBean> files) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, dir, files),
                    new BaseObserver<OssPreUploadResultBean>() {
                        @Override
                        public void onSuccess(OssPreUploadResultBean bean) {
                            log.error("{阿里云文件预上传}------请求成功");
                            // No response-code check is made, so a failing code still arrives at
                            // ossPreUploadResponse.
                            mView.ossPreUploadResponse(bean);
                        }

                        @Override
                        public void onError(String message) {
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // Setup exceptions are printed and swallowed, so the activity gets no callback for
            // this upload.
            e.printStackTrace();
        }

    }
}
