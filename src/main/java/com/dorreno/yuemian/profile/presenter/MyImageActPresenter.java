/*
 * Presenter for MyImageActivity that sends album requests to ProfileApi and reports each result
 * back to the activity through the inherited mView. Each public method gets the API from the
 * IHttpClient singleton, builds one call, and hands it with an anonymous BaseObserver to
 * addDisposable. Observers that check the response code send 200 to the view's success callback
 * and only log 4001, so the view hears nothing in that case. Any other code passes the server
 * message to an error callback, as do failures delivered through onError. The presenter holds no
 * state of its own, so the four requests are independent and can be issued in any order.
 */
package com.dorreno.yuemian.profile.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.MyImageActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyImageActPresenter extends BasePresenter<EmptyModel, MyImageActivity> {

    /**
     * Success and failure messages alike are written through error(), so both show up at error
     * level in the logs.
     */
    private static final Logger log = LoggerFactory.getLogger(MyImageActPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // No request here goes through the model; every call reaches ProfileApi directly.
        return new EmptyModel(this);
    }

    /**
     * 我的相册——分页获取用户相册
     */
    public void getAtlas(String token, Integer pageNo, String pageSize, Integer pageNum, Integer _t) {
        // The try covers only getting the API and handing the call to addDisposable; an exception
        // there is printed and the view gets no callback at all.
        try {
            // pageSize is a String while pageNo and pageNum are Integers; all five values go to
            // userMapDepot exactly as given, with no range or null checks here.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).userMapDepot(token, pageNo, pageSize, pageNum, _t),
                    new BaseObserver<UserDepotBean>() {
                        @Override
                        public void onSuccess(UserDepotBean baseBodyBean) {
                            log.error("{获取用户相册}------请求成功");
                            // For example, code 200 delivers the page to getAtlasResponse, 4001 is
                            // only logged, and a code such as 500 hands the server's message to
                            // reponseError.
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
     * 阿里云文件预上传
     */
    public void ossPreUpload(String token, String type, List<OssPreUploadFileBean> files) {
        try {
            // Unlike the other observers, this one does not check a response code: every
            // successful body is handed to the view, which must inspect the result itself.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(token, type, files),
                    new BaseObserver<OssPreUploadResultBean>() {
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
     * 我的相册——添加图片到相册
     */
    public void approveAddPhoto(String token, List<String> urls) {
        try {
            // The url list is sent as given; an empty list is not filtered out here.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).approveAddPhoto(token, urls),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean baseBodyBean) {
                            log.error("{上传相册图片}------请求成功");
                            // Same routing as the listing request: 200 goes to
                            // approveAddPhotoResponse, 4001 is only logged, and any other code
                            // passes the message on.
                            switch (baseBodyBean.getCode()) {
                                case 200:
                                    mView.approveAddPhotoResponse(baseBodyBean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    // Add-photo failures use reponseAddPhotoError rather than
                                    // reponseError, so the view can handle them apart from listing
                                    // and delete failures; onError below uses the same callback.
                                    mView.reponseAddPhotoError(baseBodyBean.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            mView.reponseAddPhotoError(msg);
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
            // The ids array goes to deleteUserPhotos unchanged; on code 200 the view receives the
            // whole response through deleteAtlasResponse.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).deleteUserPhotos(token, ids),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean baseBodyBean) {
                            log.error("{删除相册}------请求成功");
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
                            // This is the only onError in the class that logs the message before
                            // forwarding it to the view.
                            log.error("{删除相册}------请求失败 " + msg);
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
