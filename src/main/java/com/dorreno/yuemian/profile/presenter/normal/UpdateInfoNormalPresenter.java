/*
 * Backs the edit-profile screen. It loads the signed-in user's details, requests pre-upload
 * parameters for files to be stored in cloud storage, and submits single-field profile changes.
 * Every method sends one request through IHttpClient and passes it, with an anonymous
 * BaseObserver, to addDisposable. getLoginUser and updateUserInfo branch on the response code: 200
 * goes to the success callback, 4001 is only logged, and any other code goes to reponseError.
 * ossPreUpload forwards whatever body arrives without checking its code. The presenter does not
 * tie the upload and update calls together.
 */
package com.dorreno.yuemian.profile.presenter.normal;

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
import com.dorreno.yuemian.profile.view.normal.UpdateUserInfoNormalActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateInfoNormalPresenter extends BasePresenter<EmptyModel, UpdateUserInfoNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(UpdateInfoNormalPresenter.class);

    /**
     * Returns a fresh EmptyModel bound to this presenter on every call.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取登录用户信息
     */
    public void getLoginUser(String token) {
        try {
            // This request goes through LoginApi with only the token, unlike the ProfileApi calls
            // elsewhere in this class. On code 200 the whole LoginUserInfoBean is passed to
            // getLoginUserResponse.
            addDisposable(
                    IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(token),
                    new BaseObserver<LoginUserInfoBean>() {
                        @Override
                        public void onSuccess(LoginUserInfoBean bean) {
                            log.error("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.getLoginUserResponse(bean);
                                    break;

                                // A 4001 code leaves the view without any callback.
                                case 4001:
                                    // 缺少参数

                                    log.error("请求失败 ---权少参数");
                                    break;

                                default:
                                    // 请求错误
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            log.error("请求失败");
                            mView.reponseError(errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            // Printed only; the view hears nothing about exceptions raised here.
            e.printStackTrace();
        }
    }

    /**
     * 阿里云文件预上传
     */
    public void ossPreUpload(String token, String type, List<OssPreUploadFileBean> fileBeans) {
        try {
            // type and fileBeans are forwarded unchanged, with no check here for a null or empty
            // list.
            addDisposable(
                    IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, type, fileBeans),
                    new BaseObserver<OssPreUploadResultBean>() {
                        // There is no response-code check. Any body that decodes, including one
                        // carrying an error code, goes straight to ossPreUploadResponse, so the
                        // view has to inspect it.
                        @Override
                        public void onSuccess(OssPreUploadResultBean bean) {
                            log.error("{阿里云文件预上传}------请求成功");
                            mView.ossPreUploadResponse(bean);
                        }

                        // Nothing is logged on this path; only the view is told.
                        @Override
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改用户信息
     *
     * @param type      修改字段类型
     * @param typeValue 值
     */
    public void updateUserInfo(String token, String type, String typeValue) {
        try {
            // Each call sends one type/value pair, so changing several fields takes several calls.
            addDisposable(
                    IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfo(token, type, typeValue),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    // 请求成功
                                    mView.updateUserInfoResponse(bean);
                                    break;

                                // 4001 is only logged, and the view gets no callback.
                                case 4001:
                                    // 缺少参数

                                    log.error("请求失败 ---权少参数");
                                    break;

                                default:
                                    // 请求错误
                                    mView.reponseError(bean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
