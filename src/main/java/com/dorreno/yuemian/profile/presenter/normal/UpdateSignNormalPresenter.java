/*
 * Submits a single profile field change for the signature-edit screen and reports the outcome to
 * that screen. updateUserInfo sends token, type and value through ProfileApi and registers an
 * anonymous BaseObserver with addDisposable. Code 200 reaches updateUserInfoResponse, 4001 is only
 * logged, other codes and transport failures go to reponseError.
 */
package com.dorreno.yuemian.profile.presenter.normal;

import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.UpdateSignNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateSignNormalPresenter extends BasePresenter<EmptyModel, UpdateSignNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(UpdateSignNormalPresenter.class);

    /**
     * Each call yields a new EmptyModel bound to this presenter.
     */
    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * 修改用户信息
     *
     * @param type      修改字段类型
     * @param typeValue 值
     */
    public void updateUserInfo(String token, String type, String typeValue) {
        try {
            // type selects the field and typeValue its new value. Both go out unchanged.
            addDisposable(
                    IHttpClient.getInstance().getApi(ProfileApi.class).updateUserInfo(token, type, typeValue),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.updateUserInfoResponse(bean);
                                    break;

                                // On 4001 no callback reaches the view.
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

                        // Failures are passed to the view without being logged.
                        @Override
                        public void onError(String errorMessage) {
                            mView.reponseError(errorMessage);
                        }
                    }
            );
        } catch (Exception e) {
            // Printed only; the view is not notified.
            e.printStackTrace();
        }
    }
}
