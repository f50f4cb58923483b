/*
 * Backs the profile-completion step: it fetches a random nickname, pre-uploads files for cloud
 * storage, submits nickname, avatar, birthday, gender and city, and reads back the logged-in user.
 * Each method sends one request with the caller's access token through IHttpClient, using LoginApi
 * or, for the upload, ProfileApi, and reports to the ImproveInfo2Activity in mView. Three of the
 * four replies are filtered by body status: 200 reaches the success callback, 4001 is only logged,
 * and other statuses show the server message through reponseError. The pre-upload result is passed
 * on without a status check. All transport errors go to reponseError.
 */
package com.dorreno.yuemian.audit.login.presenter;

import com.dorreno.yuemian.audit.login.view.ImproveInfo2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.RandomNicknameBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.ProfileApi;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImproveInfo2Presenter extends BasePresenter<EmptyModel, ImproveInfo2Activity> {
    private static final Logger log = LoggerFactory.getLogger(ImproveInfo2Presenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * 随机生成昵称
     *
     * @param accessToken
     * @param period
     */
    public void randomNickname(String accessToken, String period) {
        try {
            // The access token and period are forwarded unchanged, and the activity receives the
            // nickname bean only on a 200 status.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).randomNickname(accessToken, period), new BaseObserver<RandomNicknameBean>() {
                @Override
                public void onSuccess(RandomNicknameBean bean) {
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            mView.randomNicknameResponse(bean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // Unlike the other handlers in this class, this transport failure is shown but
                    // not logged.
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 完善用户信息
     *
     */
    public void completeUserInfo(String accessToken, String nickname, String avatar, String birthday, String gender,
                                 String city) {
        try {
            // After city, two empty strings are always sent for the last two API arguments, so
            // this screen never sets them.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).completeUserInfo(accessToken, nickname, avatar, birthday, gender,
                    city,"",""), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    //注意 成功response!!!!
                    log.error("请求成功");
                    // A transport-level success still has its body status checked; for example,
                    // 4001 ends here with a log line and no view callback.
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            mView.completeUserInfoResponse(bean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    log.error("请求失败");
                    //注意 失败response!!!!
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取用户登录信息
     */
    public void getLoginUser(String accessToken) {
        try {
            // The routing matches completeUserInfo: on 200 the whole LoginUserInfoBean is handed
            // to the activity, and 4001 is only logged.
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(accessToken), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean bean) {
                    //注意 成功response!!!!
                    log.error("请求成功");
                    int code = bean.getCode();
                    switch (code) {
                        case 200:
                            mView.getLoginUserResponse(bean);
                            break;
                        case 4001:
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    log.error("请求失败");
                    //注意 失败response!!!!
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 阿里云文件预上传
     *
     * @param accessToken
     * @param type
     * @param newFiles
     */
    public void ossPreUpload(String accessToken, String type, List<OssPreUploadFileBean> newFiles) {
        try {
            // This call goes through ProfileApi rather than LoginApi, and all entries of newFiles
            // are sent together in one request, with an empty list passed through as it is.
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(accessToken, type, newFiles), new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean ossPreUploadBean) {
                    log.error("{阿里云文件预上传}------请求成功");
                    // There is no status switch here, so any body that reaches onSuccess, whatever
                    // its code, is given to ossPreUploadResponse, and the activity must inspect
                    // the result itself.
                    mView.ossPreUploadResponse( ossPreUploadBean);
                }

                @Override
                public void onError(String errorMsg) {
                    mView.reponseError(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
