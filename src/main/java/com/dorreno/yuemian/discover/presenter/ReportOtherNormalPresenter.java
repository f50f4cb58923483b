/*
 * Drives the report screen with two independent network calls: a file pre-upload through
 * ProfileApi and the report itself through DiscoverApi. Both take the singleton IHttpClient, wrap
 * the call in a BaseObserver registered with addDisposable, and deliver results to the
 * ReportOtherNormalActivity held in mView. The presenter keeps no state of its own, so it does not
 * enforce any order between the two calls; the activity decides it.
 */
package com.dorreno.yuemian.discover.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.ReportBodyBean;
import com.dorreno.yuemian.discover.view.normal.ReportOtherNormalActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;
import com.dorreno.yuemian.network.api.ProfileApi;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportOtherNormalPresenter extends BasePresenter<EmptyModel, ReportOtherNormalActivity> {
    /**
     * Used for the pre-upload success line and the 4001 report reply.
     */
    private static final Logger log = LoggerFactory.getLogger(ReportOtherNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance(){
        // Returns a fresh EmptyModel bound to this presenter; the model is never used here.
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
        // Exceptions raised while building either request are printed and swallowed, leaving the
        // view with no callback.
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class)
                    .ossPreUpload(file_name, file_type, ossUploadFileBeans), new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean data) {
                    // No reply code is checked here: every response reaching onSuccess is handed
                    // to ossPreUploadResponse, so the activity must inspect the result itself.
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
        // The token and report body are forwarded as given to informReport.
        try {
            addDisposable(IHttpClient.getInstance().getApi(DiscoverApi.class)
                    .informReport(token, json), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean data) {
                    // Code 200 alone reaches informReportResponse; e.g. a reply with code 500
                    // delivers its message to reponseError instead.
                    switch (data.getCode()) {
                        case 200:
                            mView.informReportResponse(data);
                            break;
                        // Code 4001 is logged and passed to the view as an error.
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
                    // Transport failures share reponseError with non-200 codes.
                    mView.reponseError(errorMessage);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
