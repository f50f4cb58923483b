/*
 * Backs UpdateUserInfoActivity with three separate requests: loading the signed-in user via
 * LoginApi, asking ProfileApi for an OSS pre-upload result for a list of files, and updating one
 * user field via ProfileApi. Each method builds its call through the IHttpClient singleton and
 * registers it with addDisposable. A BaseObserver forwards the outcome to the activity through
 * mView. getLoginUser and updateUserInfo filter by response code, but ossPreUpload passes every
 * bean through, so the activity must check the pre-upload result itself.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.UpdateUserInfoActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateInfoPresenter extends BasePresenter<EmptyModel, UpdateUserInfoActivity> {

    private static final Logger log = LoggerFactory.getLogger(UpdateInfoPresenter.class);
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }
    /**
     * Uses LoginApi rather than ProfileApi, so the user data comes from the login service's
     * endpoint.
     */
    public void getLoginUser(String token){
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(token),
                    new BaseObserver<LoginUserInfoBean>() {
                        @Override
                        public void onSuccess(LoginUserInfoBean bean) {
                            log.error("请求成功");
                            int code = bean.getCode();
                            // Code 200 fills getLoginUserResponse, and 4001 is only logged. Any
                            // other code, e.g. 401, surfaces the server message via reponseError.
                            switch (code) {
                                case 200:
                                    mView.getLoginUserResponse(bean);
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
                            log.error("请求失败");
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the target dir and file list in one request. The result is not checked against a
     * response code before reaching the view.
     */
    public void ossPreUpload(String token, String dir, List<OssPreUploadFileBean> files) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, dir, files),
                    new BaseObserver<OssPreUploadResultBean>() {
                        @Override
                        public void onSuccess(OssPreUploadResultBean bean) {
                            log.error("{阿里云文件预上传}------请求成功");
                            // Any bean that arrives, whatever its code, goes to
                            // ossPreUploadResponse, so a failing code must be detected by the
                            // activity.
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
     * Updates exactly one key/value pair per call, so changing two fields needs two requests.
     */
    public void updateUserInfo(String token, String key, String value){
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfo(token, key, value),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("请求成功");
                            int code = bean.getCode();
                            // Only 200 calls updateUserInfoResponse. 4001 logs without notifying
                            // the activity, and other codes such as 500 show bean.getMessage().
                            switch (code) {
                                case 200:
                                    mView.updateUserInfoResponse(bean);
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
                            mView.reponseError(message);
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while building any of these calls are printed and swallowed, with
            // no view callback.
            e.printStackTrace();
        }
    }
}
