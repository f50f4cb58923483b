/*
 * Serves the report screen by sending an optional file pre-upload via ProfileApi and the report
 * via DiscoverApi. Each call comes from the singleton IHttpClient and is registered with
 * addDisposable under a BaseObserver, whose callbacks pass results to the ReportOtherActivity in
 * mView. With no fields besides the logger, the presenter leaves the order of the two requests to
 * its view.
 */
package com.dorreno.yuemian.discover.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.ReportBodyBean;
import com.dorreno.yuemian.discover.view.ReportOtherActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;
import com.dorreno.yuemian.network.api.ProfileApi;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportOtherPresenter extends BasePresenter<EmptyModel, ReportOtherActivity> {
    /**
     * Records the pre-upload success line and the 4001 report reply.
     */
    private static final Logger log = LoggerFactory.getLogger(ReportOtherPresenter.class);

    @Override
    public EmptyModel getModelInstance(){
        // Each call yields a new EmptyModel wrapping this presenter; nothing here calls the model.
        return new EmptyModel(this);
    }

    /**
     * 阿里云文件预上传
     *
     * @param file_name
     * @param file_type
     * @param ossUploadFileBeans
     */
    public void ossPreUpload( String file_name, String file_type, List<OssPreUploadFileBean> ossUploadFileBeans){
        // A synchronous failure while preparing the request is only printed; the view is not
        // informed.
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .ossPreUpload(file_name, file_type, ossUploadFileBeans), new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean data) {
                    // The reply is handed to ossPreUploadResponse without looking at its code, so
                    // judging success is left to the activity.
                    log.error("{阿里云文件预上传}" + "------" + "请求成功");
                    mView.ossPreUploadResponse(data);
                }
                @Override
                public void onError(String errorMessage) {
                    mView.reponseError(errorMessage);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 举报
     *
     * @param token
     * @param json
     */
    public void informReport(String token, ReportBodyBean json){
        // informReport forwards the token and the report body without changes.
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .informReport(token, json), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean data) {
                    // Only 200 reaches informReportResponse; a reply with code 403, for example,
                    // shows its message through reponseError.
                    switch (data.getCode()) {
                        case 200:
                            mView.informReportResponse(data);
                            break;
                        // On code 4001 the failure is logged and passed to the view as an error.
                        case 4001:
                            log.error("请求失败 ---权少参数" );
                            mView.reponseError(data.getMessage());
                            break;
                        default:
                            mView.reponseError(data.getMessage());
                            break;
                    }
                }
                @Override
                public void onError(String errorMessage) {
                    // Network errors use the same reponseError path as rejected replies.
                    mView.reponseError(errorMessage);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
