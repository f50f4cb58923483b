/*
 * Backs the profile step after sign-up. It submits the user's profile fields, fetches the
 * logged-in user, sends a file pre-upload request through ProfileApi, and fetches a random
 * nickname. Each method builds its request through IHttpClient, subscribes a BaseObserver via
 * addDisposable, and hands the result to the ImproveInfoActivity in mView. Three of the four calls
 * check the server's result code, while ossPreUpload passes its bean on unchecked.
 */
package com.dorreno.yuemian.login.presenter;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.RandomNicknameBean;
import com.dorreno.yuemian.login.view.ImproveInfoActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.ProfileApi;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImproveInfoPresenter extends BasePresenter<EmptyModel, ImproveInfoActivity> {

    /**
     * 使用slf4j进行日志管理
     */
    private static final Logger log = LoggerFactory.getLogger(ImproveInfoPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 用户注册， 补全个人资料
     *
     */
    public void completeUserInfo(String nickname, String gender, String birthday, String cityCode, String coverImg, String signature, String hobbies, String job) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).completeUserInfo(nickname, gender, birthday,cityCode,coverImg,signature,hobbies,job), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean bean) {
                    // Reaching onSuccess only means a reply arrived; the result code below decides
                    // whether the screen treats it as done.
                    log.error("请求成功");
                    int code = bean.getCode();
                    switch (code) {
                        case 200://成功
                            mView.completeUserInfoResponse(bean);
                            break;
                        case 4001://缺少参数
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败");
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            // If building the request throws, only the stack trace is printed and the screen hears
            // nothing.
            e.printStackTrace();
        }
    }

    /**
     * 获取登陆用户信息
     *
     * @param id
     */
    public void getLoginUser(String id) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(id), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean bean) {
                    log.error("请求成功");
                    int code = bean.getCode();
                    switch (code) {
                        case 200://成功
                            mView.getLoginUserResponse(bean);
                            break;
                        case 4001://缺少参数
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("请求失败");
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 阿里云文件预上传
     *
     * @param bucket
     * @param folderName
     * @param files
     */
    public void ossPreUpload(String bucket, String folderName, List<OssPreUploadFileBean> files) {

        // The bucket, folder name and file list are forwarded unchanged to ProfileApi.
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(bucket, folderName, files), new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean bean) {
                    log.error("{阿里云文件预上传}------请求成功");
                    // The bean reaches the screen whatever its result code, since no code is
                    // checked here, so the screen has to judge it.
                    mView.ossPreUploadResponse(bean);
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
     * 随机昵称
     * @param gender
     * @param token
     */
    public void randomNickname(String gender, String token) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(LoginApi.class).randomNickname(gender,token), new BaseObserver<RandomNicknameBean>() {
                @Override
                public void onSuccess(RandomNicknameBean bean) {
                    int code = bean.getCode();
                    switch (code) {
                        case 200://成功
                            mView.randomNicknameResponse(bean);
                            break;
                        case 4001://缺少参数
                            log.error("请求失败 ---权少参数");
                            break;
                        default:
                            mView.reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    // Failures here are not logged, unlike completeUserInfo and getLoginUser; only
                    // the screen receives the message.
                    mView.reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
