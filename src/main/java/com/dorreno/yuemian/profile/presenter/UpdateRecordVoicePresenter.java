/*
 * Supports UpdateRecordVoiceActivity with three ProfileApi requests: fetching the text to read for
 * a voice signature, asking for an OSS pre-upload result for a file list, and updating a user
 * field together with a voice duration. Each builds its call through the IHttpClient singleton and
 * registers it with addDisposable. A BaseObserver forwards the outcome through mView. Only
 * updateUserInfo filters by response code; getVoiceSignText and ossPreUpload pass any bean they
 * receive to the activity.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.VoiceSignTextBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.UpdateRecordVoiceActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateRecordVoicePresenter extends BasePresenter<EmptyModel, UpdateRecordVoiceActivity> {

    private static final Logger log = LoggerFactory.getLogger(UpdateRecordVoicePresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * Takes no token, unlike the other requests in this presenter.
     */
    public void getVoiceSignText(){
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getVoiceSignText(),
                    new BaseObserver<VoiceSignTextBean>() {
                        @Override
                        public void onSuccess(VoiceSignTextBean bean) {
                            // The bean is forwarded without checking its code, so the activity
                            // sees failing replies here too.
                            mView.voiceSignTextResponse(bean);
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
     * dir and files go to the API unchanged. The outcome reaches the view only through
     * ossPreUploadResponse or reponseError.
     */
    public void ossPreUpload(String token, String dir, List<OssPreUploadFileBean> files) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, dir, files),
                    new BaseObserver<OssPreUploadResultBean>() {
                        @Override
                        public void onSuccess(OssPreUploadResultBean bean) {
                            log.error("{阿里云文件预上传}------请求成功");
                            // Every arriving bean goes to ossPreUploadResponse regardless of its
                            // code.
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
     * Unlike UpdateInfoPresenter, this calls updateUserInfoVoice, which also carries voiceTime.
     * The reply goes to a view method with the same name, updateUserInfoResponse.
     */
    public void updateUserInfo(String token, String key, String value, int voiceTime){
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .updateUserInfoVoice(token, key, value, voiceTime),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("请求成功");
                            int code = bean.getCode();
                            // Code 200 calls updateUserInfoResponse, and 4001 is only logged. Any
                            // other code, e.g. 500, sends bean.getMessage() to reponseError.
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
            // Exceptions during setup of this call are printed and swallowed, and the activity
            // gets no callback.
            e.printStackTrace();
        }

    }
}
