/*
 * Handles the two server steps of the release screen for DiscoverReleaseActivity: fetching
 * pre-upload data for files and publishing the post. Each method builds its call from IHttpClient,
 * pairs it with a BaseObserver, and passes both to addDisposable; results come back only through
 * the observer callbacks. The pre-upload reply is forwarded whatever its code. The publish reply
 * reaches bbsIssueResponse only on code 200 and reponseError otherwise. The logic matches
 * DiscoverReleaseNormalPresenter and differs only in the activity type it reports to.
 */
package com.dorreno.yuemian.discover.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.ReleaseBodyBean;
import com.dorreno.yuemian.discover.view.DiscoverReleaseActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;
import com.dorreno.yuemian.network.api.ProfileApi;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Binding the view type to DiscoverReleaseActivity means that activity must provide
 * ossPreUploadResponse, bbsIssueResponse and reponseError.
 */
public class DiscoverReleasePresenter extends BasePresenter<EmptyModel, DiscoverReleaseActivity> {

    private static final Logger log = LoggerFactory.getLogger(DiscoverReleasePresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * 阿里云文件预上传
     * @param token token
     * @param type
     * @param list
     */
    public void ossPreUpload(String token, String type, List<OssPreUploadFileBean> list) {
        // The list is passed through as given, so its size and contents are left to the server.
        try {
            addDisposable(IHttpClient.getInstance()
                            .getApi(ProfileApi.class)
                            .ossPreUpload(token,type,list)
                    , new BaseObserver<OssPreUploadResultBean>() {
                        @Override
                        public void onSuccess(OssPreUploadResultBean data) {
                            log.error("{阿里云文件预上传}------请求成功");
                            // There is no code check here, so whatever bean arrives is handed to
                            // the activity.
                            mView.ossPreUploadResponse(data);
                        }

                        @Override
                        public void onError(String msg) {
                            // Transport failures for pre-upload and publish share reponseError, so
                            // the call alone does not tell the activity which step failed.
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发布动态
     * @param token
     * @param releaseBody
     */
    public void bbsIssue(String token, ReleaseBodyBean releaseBody) {
        try {
            // The releaseBody value goes to DiscoverApi unchanged.
            addDisposable(IHttpClient.getInstance()
                            .getApi(DiscoverApi.class)
                            .bbsIssue(token,releaseBody)
                    , new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean data) {
                            log.error("{上传相册图片}------请求成功");
                            int code = data.getCode();
                            switch (code) {
                                case 200:
                                    mView.bbsIssueResponse(data);
                                    break;
                                // A 4001 reply is logged and then reported to the view as an error.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    mView.reponseError(data.getMessage());
                                    break;
                                default:
                                    // For example, code 500 passes data.getMessage() to
                                    // reponseError, just as 4001 does.
                                    mView.reponseError(data.getMessage());
                            }

                        }

                        @Override
                        public void onError(String msg) {
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions from setting up the call land here; they are printed and the
            // activity is not told.
            e.printStackTrace();
        }
    }


}
