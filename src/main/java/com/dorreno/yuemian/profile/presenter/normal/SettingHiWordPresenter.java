/*
 * Reads and saves the user's greeting text for UpdateSettingHiNormalActivity and also offers
 * ossPreUpload. The two greeting methods use the api field and the token from
 * SharedUtil.getAccessToken(), unwrap a ResponseWrapper, and report to mView; ossPreUpload takes
 * its token from the caller and fetches its own ProfileApi. All replies arrive asynchronously
 * through BaseObserver callbacks.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.MyGreetingText;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.ResponseWrapper;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.UpdateSettingHiNormalActivity;
import com.dorreno.yuemian.utils.SharedUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 打招呼语设置
 */
public class SettingHiWordPresenter extends BasePresenter<EmptyModel, UpdateSettingHiNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(SettingHiWordPresenter.class);
    /**
     * Created once, when the presenter is constructed, and shared by fetchMyGreetingText and
     * putGreetingText.
     */
    private final ProfileApi api = IHttpClient.getInstance().getApi(ProfileApi.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * No try/catch here, unlike ossPreUpload, so an exception while building the request
     * propagates to the caller.
     */
    public void fetchMyGreetingText(){
        addDisposable(api.getMyGreetingText(SharedUtil.getAccessToken()),
                new BaseObserver<ResponseWrapper<MyGreetingText>>(){
                    @Override
                    public void onSuccess(ResponseWrapper<MyGreetingText> wrapper) {
                        // isSuccess is not checked here; whatever getData returns goes straight to
                        // onGreetingText.
                        MyGreetingText data = wrapper.getData();
                        mView.onGreetingText(data);
                    }
                    @Override
                    public void onError(String message) {
                        mView.reponseError(message);
                    }
                }
        );
    }

    public void putGreetingText(MyGreetingText myGreetingText){
        addDisposable(api.putMyGreetingText(SharedUtil.getAccessToken(), myGreetingText),
                new BaseObserver<ResponseWrapper<Void>>(){
                    @Override
                    public void onSuccess(ResponseWrapper<Void> wrapper) {
                        // 设置我的打招呼语成功
                        if (wrapper.isSuccess()) {
                            // Only a wrapper reporting success triggers onGreetingTextSuccess; a
                            // failed one shows its message through reponseError, as do observer
                            // errors.
                            mView.onGreetingTextSuccess();
                        } else {
                            mView.reponseError(wrapper.getMessage());
                        }
                    }
                    @Override
                    public void onError(String message) {
                        mView.reponseError(message);
                    }
                }
        );
    }

    /**
     * 阿里云文件预上传
     */
    public void ossPreUpload(String token, String usage, List<OssPreUploadFileBean> files) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, usage, files),
                    new BaseObserver<OssPreUploadResultBean>() {
                        @Override
                        public void onSuccess(OssPreUploadResultBean bean) {
                            log.error("{阿里云文件预上传}------请求成功");
                            // usage is passed back with the bean so the view can tell which upload
                            // the reply belongs to; the bean itself is not checked.
                            mView.ossPreUploadResponse(bean, usage);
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
}
