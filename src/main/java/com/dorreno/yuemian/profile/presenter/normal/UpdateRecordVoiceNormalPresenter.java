/*
 * Supports the voice-signature screen. getVoiceSignText fetches the signature text, ossPreUpload
 * obtains pre-upload parameters for files, and updateUserInfo saves a field together with a
 * voiceTime value. Each method sends one request through IHttpClient and passes it with an
 * anonymous BaseObserver to addDisposable. Only updateUserInfo branches on the response code,
 * sending 200 to updateUserInfoResponse, logging 4001 only and reporting other codes through
 * reponseError. The other two methods hand any decoded body straight to the view. Transport errors
 * from all three methods reach reponseError.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.VoiceSignTextBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.UpdateRecordVoiceNormalActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateRecordVoiceNormalPresenter extends BasePresenter<EmptyModel, UpdateRecordVoiceNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(UpdateRecordVoiceNormalPresenter.class);

    /**
     * Returns a new EmptyModel bound to this presenter each time.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 获取语音签名文本
     */
    public void getVoiceSignText() {
        try {
            // No token is sent and no response code is checked, so whatever body arrives goes
            // straight to voiceSignTextResponse.
            addDisposable(
                    IHttpClient.getInstance().getApi(ProfileApi.class).getVoiceSignText(),
                    new BaseObserver<VoiceSignTextBean>() {
                        @Override
                        public void onSuccess(VoiceSignTextBean bean) {
                            mView.voiceSignTextResponse(bean);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            log.error("请求失败");
                            mView.reponseError(errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 阿里云文件预上传
     */
    public void ossPreUpload(String token, String type, List<OssPreUploadFileBean> fileBeans) {
        try {
            // fileBeans and type are passed through unchanged, with no check for a null or empty
            // list.
            addDisposable(
                    IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, type, fileBeans),
                    new BaseObserver<OssPreUploadResultBean>() {
                        // The response code is not examined, so an error body still reaches
                        // ossPreUploadResponse, and the view must inspect it.
                        @Override
                        public void onSuccess(OssPreUploadResultBean bean) {
                            log.error("{阿里云文件预上传}------请求成功");
                            mView.ossPreUploadResponse(bean);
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

    /**
     * 修改用户信息
     *
     * @param type      修改字段类型
     * @param typeValue 值
     */
    public void updateUserInfo(String token, String type, String typeValue, int voiceTime) {
        try {
            // This differs from the plain profile update: it calls updateUserInfoVoice and adds
            // voiceTime as a fourth parameter. That int is sent as given, with no range check.
            addDisposable(
                    IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfoVoice(token, type, typeValue, voiceTime),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    // 请求成功
                                    mView.updateUserInfoResponse(bean);
                                    break;

                                // 4001 is logged and the view gets no callback.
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

                        // Nothing is logged on failure; only the view is told.
                        @Override
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            // Only printed; the view is not informed.
            e.printStackTrace();
        }
    }
}
